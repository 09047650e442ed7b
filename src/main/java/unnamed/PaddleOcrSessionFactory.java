/*
 * Builds a MnnTextRecognizer from a detection model, a recognition model and a key list read by
 * FileLines.readLines. Before loading anything it initializes OpenCV, guarded by
 * MnnTextRecognizer.openCvInitialized and a lock on MnnTextRecognizer.factory, until one
 * initialization succeeds.
 */
package unnamed;

import android.util.Log;

import com.lorvirix.mnn.MnnInterpreter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Creates MnnTextRecognizer sessions from detection, recognition
 * and key files, initializing OpenCV once on first use.
 */
public final class PaddleOcrSessionFactory {
    public static MnnTextRecognizer createSession(
            int flags, String detPath, String recPath, String keysPath) throws IOException {
        PaddleOcrSessionFactory lock = MnnTextRecognizer.factory;
        int mode;
        // Example: flags 0x50 sets bits 0x10 and 0x40, giving mode 0 and side limit 1920; flags 0
        // gives mode 2 and limit 960.
        if ((flags & 0x10) != 0) {
            mode = 0;
        } else {
            mode = 2;
        }
        int sideLimit = (flags & 0x40) != 0 ? 1920 : 960;
        // Double-checked so OpenCV is loaded only once
        if (!MnnTextRecognizer.openCvInitialized) {
            synchronized (lock) {
                if (!MnnTextRecognizer.openCvInitialized) {
                    // A failed jx5.a() throws before the flag is set, so a later call tries again.
                    if (!jx5.a()) {
                        throw new IllegalStateException("OpenCV initLocal() failed");
                    }
                    MnnTextRecognizer.openCvInitialized = true;
                    Log.i("PaddleOcrSession", "OpenCV initialized: 4.13.0");
                }
            }
        }
        ArrayList keys = FileLines.readLines(new File(keysPath));
        MnnInterpreter.Companion companion = MnnInterpreter.Companion;
        MnnInterpreter detector = companion.fromFile(detPath, 4, mode);
        MnnInterpreter recognizer;
        try {
            recognizer = companion.fromFile(recPath, 4, mode);
        } catch (Throwable t) {
            detector.close();
            throw t;
        }
        int size = keys.size();
        Log.i("PaddleOcrSession", SessionStateNames.builderOf("PaddleOcrSession: det=", detPath, " rec=", recPath, " keys=").append(size).toString());
        return new MnnTextRecognizer(detector, recognizer, keys, sideLimit);
    }
}
