/*
 * Token text with its character offset, its token index and a float start–end range. The fields
 * index, span and content are set to the same values as tokenIndex, charOffset and surface.
 */
package unnamed;

public final class PlacedToken {
    public final int charOffset;
    public final float end;
    public final float start;
    public final String surface;
    public final int tokenIndex;
    public final int index;
    public final int span;
    public final String content;

    /**
     * Argument order is surface, charOffset, tokenIndex, start, end.
     */
    public PlacedToken(String surface, int i, int i2, float f, float f2) {
        this.surface = surface;
        this.charOffset = i;
        this.tokenIndex = i2;
        this.start = f;
        this.end = f2;
        this.index = i2;
        this.span = i;
        this.content = surface;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlacedToken)) {
            return false;
        }
        PlacedToken placedToken = (PlacedToken) obj;
        // Only the five primary fields are compared. Float.compare makes NaN equal to NaN and 0.0
        // unequal to -0.0.
        return this.surface.equals(placedToken.surface) && this.charOffset == placedToken.charOffset && this.tokenIndex == placedToken.tokenIndex && Float.compare(this.start, placedToken.start) == 0 && Float.compare(this.end, placedToken.end) == 0;
    }

    /**
     * The hash uses the same five fields, so it agrees with equals.
     */
    public int hashCode() {
        return Float.hashCode(this.end) + HashCodes.combineFloat(this.start, HashCodes.combineInt(this.tokenIndex, HashCodes.combineInt(this.charOffset, this.surface.hashCode() * 31, 31), 31), 31);
    }

    public String toString() {
        return "PlacedToken(surface=" + this.surface + ", charOffset=" + this.charOffset + ", tokenIndex=" + this.tokenIndex + ", start=" + this.start + ", end=" + this.end + ")";
    }
}
