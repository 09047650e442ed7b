package unnamed;

import android.graphics.Bitmap;

public final class BitmapSource implements ImportSource {
    public final Bitmap bitmap;

    public BitmapSource(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
