package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.Closeable;
import java.util.Locale;

/**
 * Helpers of the image import: what kind of file a picked URI is, opening a single picture as
 * a page source, and closing page sources.
 */
public final class Disposables {
    /**
     * Closes the source (when it holds anything to close); a failure to close is logged and
     * dropped.
     */
    public static void dispose(Object source) {
        if (!(source instanceof Closeable)) {
            return;
        }
        try {
            ((Closeable) source).close();
        } catch (Exception e) {
            Log.w("Disposables", "close failed", e);
        }
    }

    /**
     * The kind of file by its mime type, else by the extension of its display name.
     */
    public static FileKind detectKind(String mimeType, String displayName) {
        if (mimeType != null) {
            String mime = mimeType.toLowerCase(Locale.ROOT);
            if (mime.startsWith("image/")) {
                return FileKind.IMAGE;
            }
            if (mime.equals("application/pdf")) {
                return FileKind.PDF;
            }
            if (mime.equals("application/zip") || mime.equals("application/x-cbz") || mime.equals("application/vnd.comicbook+zip")) {
                return FileKind.ARCHIVE;
            }
        }
        if (displayName != null) {
            int dot = displayName.lastIndexOf('.');
            String extension = dot >= 0 ? displayName.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
            if (CbzPageSource.IMAGE_EXTENSIONS.contains(extension)) {
                return FileKind.IMAGE;
            }
            if (extension.equals("pdf")) {
                return FileKind.PDF;
            }
            if (extension.equals("cbz") || extension.equals("zip")) {
                return FileKind.ARCHIVE;
            }
        }
        return FileKind.UNKNOWN;
    }

    public static FileKind classify(String mimeType, String displayName) {
        return detectKind(mimeType, displayName);
    }

    /**
     * The file name the provider shows for the URI; null when it has none or cannot be asked.
     */
    public static String queryDisplayName(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            Log.w("Disposables", "display name query failed for " + uri, e);
        }
        return uri.getLastPathSegment();
    }

    public static String probe(Context context, Uri uri) {
        return queryDisplayName(context, uri);
    }

    /**
     * Opens the URI as one picture with the decoder. A file of unknown kind that does not decode
     * is UNSUPPORTED; a picture that does not decode is CORRUPT.
     */
    public static BaseHolder openImageSource(MultiCaseFunction decoder, Context context, Uri uri, boolean unknownKind) {
        Bitmap bitmap;
        try {
            // The decoder (MultiCaseFunction case 19) gives a BitmapSuccess or a FailedResult4.
            Object decoded = decoder.invoke(context, uri);
            bitmap = decoded instanceof BitmapSuccess ? ((BitmapSuccess) decoded).bitmap : null;
        } catch (Exception e) {
            Log.w("Disposables", "image decode failed for " + uri, e);
            bitmap = null;
        }
        if (bitmap == null) {
            return new DelegatingHolder(unknownKind ? ImportError.UNSUPPORTED : ImportError.CORRUPT);
        }
        ScaledBitmapSource source = new ScaledBitmapSource();
        source.bitmap = bitmap;
        return new OpenedSource(source);
    }
}
