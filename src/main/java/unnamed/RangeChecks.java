package unnamed;

public abstract class RangeChecks {
    /**
     * Checks that a range from an index (inclusive) to other index (exclusive) is a sub-range of range
     * with size.
     */
    public static void checkSubRange(int fromIndex, int toIndex, int size) {
        // Bounds are checked before order, so (-1, -5, 10) throws IndexOutOfBoundsException. Equal
        // indices pass as an empty range, as (3, 3, 3) does.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException(
                    "fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size
            );
        }
        // Only reached inside bounds, so (4, 2, 10) fails here.
        if (fromIndex > toIndex) {
            OperationHelper.throwIllegalArgument(CommonHelpers.concatWithInts("fromIndex: ", fromIndex, toIndex, " > toIndex: "));
        }
    }
}
