/*
 * Immutable pairing of an overlay window with an alpha value, with value-style equality.
 */
package unnamed;

public final class SavedHandle {
    public final OverlayWindow2 handle;
    public final float originalAlpha;

    public SavedHandle(OverlayWindow2 overlayWindow2, float f) {
        this.handle = overlayWindow2;
        this.originalAlpha = f;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SavedHandle)) {
            return false;
        }
        SavedHandle savedHandle = (SavedHandle) other;
        // The window is compared by identity and alpha by Float.compare, so two NaN alphas match
        // while 0.0f and -0.0f do not.
        return this.handle == savedHandle.handle && Float.compare(this.originalAlpha, savedHandle.originalAlpha) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the handle hash plus the alpha hash, which is consistent with
        // equals because equal instances share the same window and compare-equal alphas.
        return Float.hashCode(this.originalAlpha) + (this.handle.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SavedHandle(handle=" + this.handle + ", originalAlpha=" + this.originalAlpha + ")";
    }
}
