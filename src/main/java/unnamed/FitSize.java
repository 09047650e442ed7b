/*
 * Immutable pair of an integer width and height with value equality, so two instances with the
 * same sides compare equal and hash alike.
 */
package unnamed;

public final class FitSize {
    public final int width;
    public final int height;

    public FitSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof FitSize) {
                FitSize fitSize = (FitSize) other;
                if (this.width != fitSize.width) {
                    return false;
                }
                return this.height == fitSize.height;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so width 2 and height 3 give 2*31+3 = 65.
        return (Integer.hashCode(this.width) * 31) + Integer.hashCode(this.height);
    }

    @Override
    public final String toString() {
        int i = this.width;
        return SessionStateNames.joinWithNumbers(i, this.height, "FitSize(width=", ", height=", ")");
    }
}
