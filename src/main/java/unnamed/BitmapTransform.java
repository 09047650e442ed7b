/*
 * Maps a Bitmap to a Bitmap, given one extra boolean flag.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapTransform {
    Bitmap apply(Bitmap bitmap, boolean z);
}
