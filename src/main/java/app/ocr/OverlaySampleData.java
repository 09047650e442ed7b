/*
 * An immutable record of an overlay sample's origin point, text color and box index, with equality
 * and hashing over all four ints.
 */
package app.ocr;

public final class OverlaySampleData {
    public final int originX;
    public final int originY;
    public final int textColor;
    public final int boxIndex;

    public OverlaySampleData(int originX, int originY, int textColor, int boxIndex) {
        this.originX = originX;
        this.originY = originY;
        this.textColor = textColor;
        this.boxIndex = boxIndex;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof OverlaySampleData)) return false;
        OverlaySampleData other = (OverlaySampleData) o;
        if (this.originX != other.originX) return false;
        if (this.originY != other.originY) return false;
        if (this.textColor != other.textColor) return false;
        if (this.boxIndex != other.boxIndex) return false;
        return true;
    }

    public int hashCode() {
        int r = Integer.hashCode(this.originX);
        // Each field is folded in with a factor of 31: for x=1, y=2, textColor=3 and boxIndex=4
        // the hash is ((1*31+2)*31+3)*31+4 = 31810.
        r = 31 * r + Integer.hashCode(this.originY);
        r = 31 * r + Integer.hashCode(this.textColor);
        r = 31 * r + Integer.hashCode(this.boxIndex);
        return r;
    }

    public String toString() {
        // The text form shortens originX, originY and boxIndex to x, y and boxIdx.
        return "OverlaySampleData(x=" + this.originX + ", y=" + this.originY + ", textColor=" + this.textColor + ", boxIdx=" + this.boxIndex + ")";
    }
}
