/*
 * Immutable value that holds a width, a height and a rotation, and is compared, hashed and printed
 * field by field.
 */
package unnamed;

public final class DisplayGeometry2 {
    public final int width;
    public final int height;
    public final int rotation;

    public DisplayGeometry2(int width, int height, int rotation) {
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    /**
     * Two instances are equal only when all three ints match, which keeps equals consistent with
     * hashCode, since hashCode reads exactly these three fields.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplayGeometry2)) {
            return false;
        }
        DisplayGeometry2 other = (DisplayGeometry2) obj;
        if (this.width != other.width) {
            return false;
        }
        if (this.height != other.height) {
            return false;
        }
        return this.rotation == other.rotation;
    }

    public final int hashCode() {
        // Width is multiplied by 31 before CommonHelpers.hashInt folds in height, and rotation's
        // hash is added last.
        return Integer.hashCode(this.rotation) + CommonHelpers.hashInt(this.height, Integer.hashCode(this.width) * 31, 31);
    }

    public final String toString() {
        return CommonHelpers.finishInt(SharedHelpers.buildNumbered(this.width, this.height, "DisplayGeometry(width=", ", height=", ", rotation="), this.rotation, ")");
    }
}
