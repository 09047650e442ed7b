/*
 * Serves pages from a list of image URIs, one page per URI, so the page count is the list size.
 * Each page is decoded upright on demand through UprightImageDecoder, with 360 as maxDim for
 * thumbnails and 2560 for full renders. Nothing is cached, so close has nothing to release.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

public final class UriBitmapProvider implements PageSource {

    public final List uris;
    public final Context appContext;

    public UriBitmapProvider(Context context, List list) {
        // getClass() throws NullPointerException when the context or the list is null.
        context.getClass();
        list.getClass();
        this.uris = list;
        // The application context is kept instead of the given one, so the provider does not hold
        // on to a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final Bitmap getPageThumbnail(int i) {
        return loadBitmap(i, 360);
    }

    @Override
    public final int getPageCount() {
        return this.uris.size();
    }

    @Override
    public final Bitmap renderPage(int index) {
        return loadBitmap(index, 2560);
    }

    @Override
    public final void close() {
    }

    public final Bitmap loadBitmap(int index, int maxDim) {
        Uri uri = (Uri) x30.F(index, this.uris);
        // A null from x30.F for this index gives null without attempting a decode.
        if (uri == null) {
            return null;
        }
        BaseResult decodeResult = UprightImageDecoder.decodeUpright(this.appContext, uri, maxDim);
        if (decodeResult instanceof BitmapSuccess) {
            return ((BitmapSuccess) decodeResult).bitmap;
        }
        // A FailedResult4 yields null. Any result that is neither a success nor this failure goes
        // to ThrowHelper.throwAssertionError.
        if (!(decodeResult instanceof FailedResult4)) {
            ThrowHelper.throwAssertionError();
            return null;
        }
        return null;
    }
}
