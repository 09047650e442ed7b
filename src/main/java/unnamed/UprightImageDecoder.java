/*
 * Decodes the image at a content Uri into a Bitmap, passing the target display rotation to an
 * UprightHeaderListener that the decoder calls once the header is read. Success returns a
 * BitmapSuccess. Any Exception or OutOfMemoryError is logged with the Uri and returned as a
 * FailedResult4 carrying the throwable's message, which may be null.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.util.Log;

public abstract class UprightImageDecoder {

    public static BaseResult decodeUpright(Context context, Uri uri, int targetDisplayRotation) {
        context.getClass();
        uri.getClass();
        try {
            ImageDecoder.Source source = ImageDecoder.createSource(context.getContentResolver(), uri);
            source.getClass();
            Bitmap bitmapDecodeBitmap = ImageDecoder.decodeBitmap(source, new UprightHeaderListener(targetDisplayRotation));
            bitmapDecodeBitmap.getClass();
            return new BitmapSuccess(bitmapDecodeBitmap);
        } catch (Exception e) {
            Log.w("UprightImageDecoder", "decode failed for ".concat(String.valueOf(uri)), e);
            return new FailedResult4(e.getMessage());
        } catch (OutOfMemoryError e2) {
            Log.w("UprightImageDecoder", "decode OOM for ".concat(String.valueOf(uri)), e2);
            return new FailedResult4(e2.getMessage());
        }
    }
}
