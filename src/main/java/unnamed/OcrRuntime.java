package unnamed;

import org.opencv.android.OpenCVLoader;

/**
 * The native side of on-device OCR (OpenCV), loaded once per process before a recognition runs.
 */
public final class OcrRuntime {
    public static volatile boolean initialized;

    /**
     * Double-checked under the class lock; if the load fails it throws, the flag stays false and the
     * next call retries.
     */
    public static void ensureInitialized() {
        if (!initialized) {
            synchronized (OcrRuntime.class) {
                if (!initialized) {
                    if (!OpenCVLoader.initLocal()) {
                        throw new IllegalStateException("OpenCV initLocal() failed");
                    }
                    initialized = true;
                }
            }
        }
    }
}
