package unnamed;

import android.content.Context;

import java.io.File;

/**
 * The screenshots of capture sessions, kept as JPEG files in the cache's screenshots folder; a
 * session is keyed by the file's path.
 */
public final class ScreenshotStore {

    /** Deletes the screenshot file of a released session. */
    public static void detachScreenshot(Context context, String screenshotId) {
        if (screenshotId == null) {
            return;
        }
        new File(screenshotId).delete();
    }
}
