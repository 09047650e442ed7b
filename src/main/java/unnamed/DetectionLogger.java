package unnamed;

import android.util.Log;

/**
 * Writes the capture and OCR pipeline's trace lines under the log tag "DetectionLog".
 */
public final class DetectionLogger {
    public static final DetectionLogger INSTANCE = new DetectionLogger();

    public final void log(String message) {
        Log.d("DetectionLog", message);
    }
}
