// Stand-in for kotlin.collections.ArraysKt in the code's package; members hand on to kotlin.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ArraysKt {
    public static <T> List<T> toList(T[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }

    // listOfNotNull(element): the one element, or an empty list for null.
    public static <T> List<T> toList(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
