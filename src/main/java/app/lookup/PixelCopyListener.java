/*
 * Receives the result of a PixelCopy into the held bitmap, then hands onReady either that bitmap
 * passed through CaptureFragment.prepareBitmap or null. Each callback invokes onReady once on
 * either path.
 */
package app.lookup;

import android.graphics.Bitmap;
import android.view.PixelCopy;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import kotlin.jvm.functions.Function1;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final Function1 onReady;
    public final CaptureFragment owner;
    public final Bitmap bitmap;

    public PixelCopyListener(CaptureCallback onReady, CaptureFragment captureFragment, Bitmap bitmap) {
        this.onReady = onReady;
        this.owner = captureFragment;
        this.bitmap = bitmap;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int copyResult) {
        int flags = CaptureFragment.FLAGS;
        Function1 function1 = this.onReady;
        cf.j("$onReady", function1);
        cf.j("this$0", this.owner);
        Bitmap bitmap = this.bitmap;
        cf.j("$bmp", bitmap);
        // Zero is PixelCopy.SUCCESS; for any other result the bitmap is recycled, so onReady
        // receives null and must handle it.
        if (copyResult == 0) {
            function1.invoke(CaptureFragment.prepareBitmap(bitmap));
        } else {
            bitmap.recycle();
            function1.invoke(null);
        }
    }
}
