package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves raw screenshots (JPEG) to a cache
 * directory. Returns the absolute path of the saved file, or null on failure.
 */
public abstract class CaptureCache {

    /**
     * Save the bitmap as a JPEG screenshot.
     *
     * @param context     Android context for accessing cache dir
     * @param bitmap      the captured bitmap
     * @param captureIndex index used in the filename
     * @return absolute path of the saved file, or null on failure
     */
    public static String saveScreenshot(Context context, Bitmap bitmap, int captureIndex) {
        try {
            File dir = new File(context.getCacheDir(), "screenshots");
            // If the directory is missing and cannot be made, opening the stream fails and null is
            // returned.
            dir.mkdirs();
            // The same index overwrites its earlier file; index 3 always writes capture-d3.jpg.
            File file = new File(dir, "capture-d" + captureIndex + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // JPEG at quality 90 of 100; any alpha channel is dropped.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            Log.e("CaptureCache", "save failed: " + e.getMessage());
            return null;
        }
    }
}
