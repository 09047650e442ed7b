/*
 * Static argument checks that throw IndexOutOfBoundsException or NullPointerException when a
 * range, an index or a reference is invalid. Each check leaves its arguments unchanged.
 */
package unnamed;

public abstract class Preconditions {
    public static void checkFromIndexSize(int fromIndex, int size, int length) {
        // The fromIndex > end test catches a negative size and int overflow. With fromIndex 5 and
        // size -2, end is 3, so it throws. With fromIndex Integer.MAX_VALUE and size 1, end wraps
        // negative and it also throws.
        int end = fromIndex + size;
        if (fromIndex < 0 || fromIndex > end || end > length) {
            throw new IndexOutOfBoundsException(SessionStateNames.buildNumbered(fromIndex, fromIndex, "Range [", ", ", " + ").append(size)
                    .append(") out-of-bounds for length ").append(length).toString());
        }
    }

    public static void checkFromToIndex(int fromIndex, int toIndex, int length) {
        if (fromIndex < 0 || fromIndex > toIndex || toIndex > length) {
            throw new IndexOutOfBoundsException(SessionStateNames.buildNumbered(fromIndex, toIndex, "Range [", ", ", ") out-of-bounds for length ").append(length).toString());
        }
    }

    public static void checkIndex(int index, int length) {
        if (index < 0 || index >= length) {
            // An index equal to length is rejected, so valid indexes run from 0 to length-1.
            OperationHelper.throwOutOfBounds(CommonHelpers.concatWithInts("Index ", index, length, " out-of-bounds for length "));
        }
    }

    /**
     * Returns the reference unchanged so a caller can check and assign in one expression. A null
     * errorMessage becomes the text "null" through String.valueOf.
     */
    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
