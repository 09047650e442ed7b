package unnamed;

import android.graphics.Bitmap;

/**
 * The frame the freeze ring picked, as a bitmap turned upright. stable is true when that frame is
 * also the newest one in the ring.
 */
public final class FreezeResult {
    public final boolean stable;
    public final Bitmap frame;

    public FreezeResult(boolean stable, Bitmap frame) {
        this.stable = stable;
        this.frame = frame;
    }
}
