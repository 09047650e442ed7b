package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The screenshots of capture sessions, kept as JPEG files in the cache's screenshots folder; a
 * session is keyed by its copy's path.
 */
public final class ScreenshotStore {

    /**
     * A copy of the screenshot a session is opened with, its own in the store: the picture stays with
     * the result that holds it (an import keeps its page for the next card). Null when it can't be read.
     */
    public static String attachScreenshot(Context context, String path) {
        File dir = new File(context.getCacheDir(), "screenshots");
        dir.mkdirs();
        File copy = new File(dir, "session-" + System.nanoTime() + ".jpg");
        try {
            java.nio.file.Files.copy(new File(path).toPath(), copy.toPath());
            return copy.getPath();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** Deletes the session's copy of the screenshot once the session is released. */
    public static void detachScreenshot(Context context, String screenshotId) {
        if (screenshotId == null) {
            return;
        }
        new File(screenshotId).delete();
    }
}
