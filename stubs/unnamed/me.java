// Stand-in for kotlin.collections.ArraysKt (R8 name me: j = filterNotNull, r = toList) under the name the code uses.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class me {
    public static <T> List<T> j(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static <T> List<T> r(T[] elements) {
        return ArraysKt.toList(elements);
    }

    public static int[] b(int destinationOffset, int startIndex, int endIndex, int[] source, int[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static <T> T[] c(int destinationOffset, int startIndex, int endIndex, T[] source, T[] destination) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    // copyInto$default: mask 6 leaves destinationOffset and startIndex at 0
    public static <T> T[] e(int destinationOffset, int endIndex, int mask, T[] source, T[] destination) {
        return ArraysKt.copyInto(source, destination, (mask & 2) != 0 ? 0 : destinationOffset, 0, endIndex);
    }

    public static <T> T[] h(T[] array, int fromIndex, int toIndex) {
        return ArraysKt.copyOfRange(array, fromIndex, toIndex);
    }
}
