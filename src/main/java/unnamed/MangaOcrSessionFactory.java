/*
 * Builds a MangaOcrSession from an encoder model, a decoder model and a vocabulary file. It first
 * makes sure OpenCV is initialized once, using the flag and lock held on MangaOcrSession. It then
 * reads the vocabulary as lines and loads both models with MnnInterpreter. Finally it logs the
 * paths and vocabulary size and hands both interpreters and the vocabulary to the session.
 */
package unnamed;

import android.util.Log;

import com.lorvirix.mnn.MnnInterpreter;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public final class MangaOcrSessionFactory {
    public static MangaOcrSession createSession(String encoderModelPath, String decoderModelPath, String vocabPath) throws IOException {
        // One-time OpenCV initialization with double-checked locking
        MangaOcrSessionFactory lock = MangaOcrSession.factory;
        if (!MangaOcrSession.openCvInitialized) {
            synchronized (lock) {
                if (!MangaOcrSession.openCvInitialized) {
                    // A failed init throws before the flag is set, so a later call tries again.
                    if (!OpenCvInitializer.initLocal()) {
                        throw new IllegalStateException("OpenCV initLocal() failed");
                    }
                    MangaOcrSession.openCvInitialized = true;
                    Log.i("MangaOcrSession", "OpenCV initialized: 4.13.0");
                }
            }
        }
        ArrayList vocab = FileUtils.readLines(new File(vocabPath));
        MnnInterpreter encoder = MnnInterpreter.Companion.fromFile(encoderModelPath, 4, 0);
        MnnInterpreter decoder;
        try {
            decoder = MnnInterpreter.Companion.fromFile(decoderModelPath, 4, 0);
        } catch (Throwable t) {
            encoder.close();
            throw t;
        }
        int size = vocab.size();
        // Builds a message such as "MangaOcrSession: enc=a.mnn dec=b.mnn vocab=" and then appends
        // the line count.
        StringBuilder message = FormatUtils.buildConcatFive("MangaOcrSession: enc=", encoderModelPath, " dec=", decoderModelPath, " vocab=");
        message.append(size);
        Log.i("MangaOcrSession", message.toString());
        return new MangaOcrSession(encoder, decoder, vocab);
    }
}
