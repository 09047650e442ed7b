/*
 * Stores images for the translation history. It copies or downscales captures into JPEG files
 * under the app's no-backup directory, builds their paths from sanitized names, and removes images
 * whose session no longer appears in the history database. A single-thread executor backs a shared
 * dispatcher that is joined into a shared coroutine scope, and a state flow starting at 0 is kept
 * alongside them.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.database.Cursor;
import kotlin.Unit;
import java.util.HashSet;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TranslationImageStore {
    public static final TranslationImageStore INSTANCE = new TranslationImageStore();

    public static final CoroutineDispatcher dispatcher;

    public static final CoroutineScope scope;

    public static final MutableStateFlow stateFlow;

    static {
        // The executor has one worker thread, so tasks sent straight to this dispatcher run one
        // after another.
        ExecutorService executorService = Executors.newSingleThreadExecutor(new NamedThreadFactory2(2));
        executorService.getClass();
        dispatcher = ExecutorsKt.from(executorService);
        scope = ScopeFactory.createScope(ContextUtils.plus(DispatcherHolder.get(), dispatcher));
        stateFlow = StateFlowKt.MutableStateFlow(0L);
    }

    // Copies the image unchanged when its longer side is at most 2560 px, else writes a downsampled JPEG.
    public static final boolean downscaleToJpeg(File target, String sourcePath) {
        File source = new File(sourcePath);
        if (!source.exists()) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode reads the dimensions without allocating pixels. A non-positive
        // width or height means the file could not be decoded, and the method returns false.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, options);
        int width = options.outWidth;
        if (width <= 0) {
            return false;
        }
        int height = options.outHeight;
        if (height <= 0) {
            return false;
        }
        if (Math.max(width, height) <= 2560) {
            StringResult.copyFile(source, target);
            return true;
        }
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        int longerSide = Math.max(options.outWidth, options.outHeight);
        int sampleSize = 1;
        // The sample size doubles until the longer side fits. For 6000 px it goes 1, 2, 4, because
        // 6000/2 = 3000 is still over 2560 and 6000/4 = 1500 is not.
        while (longerSide / sampleSize > 2560) {
            sampleSize *= 2;
        }
        decodeOptions.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, decodeOptions);
        if (bitmap == null) {
            return false;
        }
        // recycle runs in finally, so the pixels are freed even when writing throws.
        try {
            return writeJpeg(bitmap, target);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Behaves exactly like writeJpeg.
     */
    public static boolean saveJpeg(Bitmap bitmap, File file) {
        return writeJpeg(bitmap, file);
    }

    public static boolean writeJpeg(Bitmap bitmap, File file) {
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            boolean compressed;
            try {
                // Uses quality 88; the return value reports whether compression succeeded.
                compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 88, fileOutputStream);
            } catch (Throwable error) {
                // If compress throws, the stream is closed with any close failure added as
                // suppressed, and then the original error is rethrown.
                try {
                    throw error;
                } finally {
                    CloseableUtils.closeAndSuppress(fileOutputStream, error);
                }
            }
            fileOutputStream.close();
            return compressed;
        } catch (Throwable thrown) {
            // Any throwable, including a checked IOException from opening or closing, leaves this
            // method unchecked.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Deletes the stored capture images that no history entry's session uses any more; images are
     * named after their session ids.
     */
    public static final void sweepHistoryImages(Context context) {
        HashSet sessionIds = new HashSet();
        // Collects each distinct session id referenced by any entry. The cursor is closed in
        // finally even if reading fails.
        Cursor cursor = EntriesDatabase.open(context).rawQuery("SELECT DISTINCT session_id FROM entries", null);
        try {
            while (cursor.moveToNext()) {
                sessionIds.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        // invokeSuspend is called directly, so the job's work starts on the calling thread with
        // the collected ids.
        new AppBackgroundJob(sessionIds, context, null, 9).invokeSuspend(Unit.INSTANCE);
    }

    public static final File getImageDir(Context context) {
        context.getClass();
        // Images live in translationlog/images under the app's no-backup files directory.
        return new File(new File(context.getApplicationContext().getNoBackupFilesDir(), "translationlog"), "images");
    }

    public static final File getDirectory(Context context) {
        return getImageDir(context);
    }

    public static final File getImageFile(Context context, String name) {
        context.getClass();
        name.getClass();
        // Uses the sanitized name plus .jpg, so a name like "a b/c" maps to a_b_c.jpg.
        return new File(getImageDir(context), sanitizeFileName(name) + ".jpg");
    }

    public static final String sanitizeFileName(String name) {
        ArrayList characters = new ArrayList(name.length());
        for (int index = 0; index < name.length(); index++) {
            char character = name.charAt(index);
            // Letters and digits, including the non-ASCII ones Character.isLetterOrDigit accepts,
            // are kept along with underscore and hyphen. Every other character becomes one
            // underscore, so the length is preserved.
            if (!Character.isLetterOrDigit(character) && character != '_' && character != '-') {
                character = '_';
            }
            characters.add(Character.valueOf(character));
        }
        return CollectionUtils.joinToString(characters, "", null, null, null, 62);
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The method is declared to return RuntimeException so callers can write throw
        // rethrowUnchecked(...). The cast to T is erased, so the original throwable propagates
        // unchanged.
        throw (T) thrown;
    }
}
