// Stand-in for kotlin.collections.CollectionsKt list helpers under the name the code uses.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static <T> T getOrNull(int index, List<T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> ArrayList<T> mutableListOf(T[] elements) {
        return (ArrayList<T>) CollectionsKt.mutableListOf(elements);
    }

    public static void throwOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
