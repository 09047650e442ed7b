/*
 * Throws an out-of-bounds error naming both values when toIndex is greater than the size; equal
 * values pass.
 */
package unnamed;

public abstract class RangeChecks2 {

    public static final void checkToIndex(int i, int i2) {
        if (i > i2) {
            OperationHelper.throwOutOfBounds(SessionStateNames.joinWithNumbers(i, i2, "toIndex (", ") is greater than size (", ")."));
        }
    }

}
