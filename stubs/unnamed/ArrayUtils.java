// Stand-in for kotlin.collections.ArraysKt under the name the code uses; members hand on to it in the observed argument order.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ArrayUtils {
    public static byte[] copyInto(byte[] source, byte[] destination, int destinationOffset, int startIndex, int endIndex) {
        return ArraysKt.copyInto(source, destination, destinationOffset, startIndex, endIndex);
    }

    public static <T> List<T> filterNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static <T> List<T> nonNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static float max(float[] array) {
        return ArraysKt.maxOrThrow(array);
    }

    public static float min(float[] array) {
        return ArraysKt.minOrThrow(array);
    }

    public static <T> T safeGet(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }

    /** listOfNotNull, as the action bar reads its actions of which the read-aloud one may be null. */
    public static <T> ArrayList<T> toArrayList(T[] elements) {
        return ArraysKt.filterNotNullTo(elements, new ArrayList<T>());
    }

    public static <T, C extends Collection<? super T>> C toCollection(T[] elements, C destination) {
        return ArraysKt.toCollection(elements, destination);
    }

    public static <T> T getOrNull(int index, T[] array) {
        return ArraysKt.getOrNull(array, index);
    }
}
