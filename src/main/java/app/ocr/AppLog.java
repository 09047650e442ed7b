package app.ocr;

import android.util.Log;

/** The capture pipeline's log: one line a call, under the capture service's tag. */
public final class AppLog {
    public static void log(String message) {
        Log.d("CaptureService", message);
    }
}
