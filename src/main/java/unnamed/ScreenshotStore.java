package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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

    /** Deletes the session's copy of the screenshot, and its cropped picture, once the session is released. */
    public static void detachScreenshot(Context context, String screenshotId) {
        if (screenshotId == null) {
            return;
        }
        new File(screenshotId).delete();
        new File(screenshotId + ".crop.jpg").delete();
    }

    /**
     * The session's picture as a note takes it: its copy, or with a crop the copy cut to the crop
     * (ActionHandler2 6 resolves it against the picture's size), written beside it; null once removed.
     */
    public static String croppedScreenshot(ScreenshotCropSession session) {
        CropState state = session.cropState;
        if (state == null || state.crop == null) {
            return state == null ? null : state.name;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(state.name);
        if (bitmap == null) {
            return state.name;
        }
        Rect rect = (Rect) new ActionHandler2(6, state.crop).transform(bitmap);
        File file = new File(state.name + ".crop.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height()).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return state.name;
        }
        return file.getPath();
    }
}
