package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Pinned card images under cache/anki-pins: acquire renders a screenshot through a bitmap transform
 * into a new pinned file and pins the screenshot until the matching release.
 */
public abstract class PinStore {
    public static final AtomicInteger counter = new AtomicInteger();
    public static final AtomicInteger pendingCount = counter;
    public static final HashMap pins = new HashMap();

    public static String acquire(Context context, String path, Transformer transform) {
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return null;
        }
        Object transformed = transform.transform(source);
        // The crop transform (ListMapper kind 0) gives the text region of the screenshot, which is
        // cut out here; null when it found none.
        android.graphics.Rect region = transformed instanceof android.graphics.Rect ? (android.graphics.Rect) transformed : null;
        Bitmap rendered = region != null ? Bitmap.createBitmap(source, region.left, region.top, region.width(), region.height()) : (Bitmap) (transformed instanceof android.graphics.Rect ? null : transformed);
        if (rendered == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "anki-pins");
        dir.mkdirs();
        File out = new File(dir, "pin_" + System.currentTimeMillis() + "_" + counter.incrementAndGet() + ".jpg");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            rendered.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (Exception e) {
            return null;
        }
        synchronized (pins) {
            Integer count = (Integer) pins.get(path);
            pins.put(path, count == null ? 1 : count + 1);
        }
        return out.getAbsolutePath();
    }

    public static void release(Context context, String path) {
        synchronized (pins) {
            Integer count = (Integer) pins.get(path);
            if (count == null || count <= 1) {
                pins.remove(path);
            } else {
                pins.put(path, count - 1);
            }
        }
    }

    public static boolean deleteTree(File dir) {
        return kotlin.io.FilesKt.deleteRecursively(dir);
    }
}
