// Stand-in for kotlin.collections.CollectionsKt list helpers under the name the code uses.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class Lists {
    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> of(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
