package unnamed;

public final class WireImage {
    public static final WireImageCompanion Companion = new WireImageCompanion();
    public final long byteCount;
    public final int height;
    public final int width;

    /**
     * Mask bit 1 marks width present, bit 2 height and bit 4 byteCount. An absent field is 0
     * whatever value was passed, e.g. mask 3 with bytes 500 keeps byteCount at 0.
     */
    public WireImage(long byteCount, int mask, int width, int height) {
        if ((mask & 1) == 0) {
            this.width = 0;
        } else {
            this.width = width;
        }
        if ((mask & 2) == 0) {
            this.height = 0;
        } else {
            this.height = height;
        }
        if ((mask & 4) == 0) {
            this.byteCount = 0L;
        } else {
            this.byteCount = byteCount;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireImage)) {
            return false;
        }
        WireImage wireImage = (WireImage) obj;
        return this.width == wireImage.width && this.height == wireImage.height && this.byteCount == wireImage.byteCount;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.byteCount) + CommonHelpers.hashInt(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    @Override
    public final String toString() {
        return SessionStateNames.buildConcatLong(SessionStateNames.buildNumbered(this.width, this.height, "WireImage(w=", ", h=", ", bytes="), this.byteCount, ")");
    }
}
