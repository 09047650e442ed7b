/*
 * Result value holding one Bitmap, whose equality, hash and text all come from that bitmap, so two
 * successes are equal exactly when their bitmaps are equal.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapSuccess extends BaseResult {
    public final Bitmap bitmap;

    public BitmapSuccess(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The bitmap must be non-null, because equals and hashCode call its methods.
        return (other instanceof BitmapSuccess) && this.bitmap.equals(((BitmapSuccess) other).bitmap);
    }

    @Override
    public final int hashCode() {
        return this.bitmap.hashCode();
    }

    @Override
    public final String toString() {
        return "Success(bitmap=" + this.bitmap + ")";
    }
}
