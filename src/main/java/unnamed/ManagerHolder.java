package unnamed;

import java.io.Closeable;

/**
 * The manga OCR model loaded at start (null when its pack is not installed), and whether it ran
 * once to warm up.
 */
public final class ManagerHolder {
    public static Object model;
    public static boolean warmedUp;

    /**
     * Frees the model; the next use loads it again.
     */
    public static void release() {
        Object current = model;
        model = null;
        warmedUp = false;
        if (current instanceof Closeable) {
            try {
                ((Closeable) current).close();
            } catch (Exception ignored) {
            }
        }
    }
}
