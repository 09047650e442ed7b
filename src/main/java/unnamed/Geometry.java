/*
 * Immutable value holding a rotation plus a mode width and height, with equality, hashing and text
 * form built from all three fields.
 */
package unnamed;

public final class Geometry {
    public final int rotation;
    public final int modeWidth;
    public final int modeHeight;

    public Geometry(int rotation, int modeWidth, int modeHeight) {
        this.rotation = rotation;
        this.modeWidth = modeWidth;
        this.modeHeight = modeHeight;
    }

    @Override
    public final boolean equals(Object other) {
        Geometry that;
        matched:
        {
            // Equal when it is the same object, or another Geometry whose three fields all match;
            // breaking out of the labeled block reaches the true return.
            if (this != other) {
                if (other instanceof Geometry) {
                    that = (Geometry)other;
                    if (rotation == that.rotation && modeWidth == that.modeWidth && modeHeight == that.modeHeight) {
                        break matched;
                    }
                }

                return false;
            }

        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so a rotation of 1 starts the hash at 31 before
        // width and height are folded in.
        int hash = Integer.hashCode(rotation) * 31;
        int combined = StringHelpers.hashIntStep(modeWidth, hash, 31);
        return Integer.hashCode(modeHeight) + combined;
    }

    @Override
    public final String toString() {
        return StringHelpers.finishWithInt(SessionStateNames.startWithTwoInts(rotation, modeWidth, "Geometry(rotation=", ", modeWidth=", ", modeHeight="), modeHeight, ")");
    }
}
