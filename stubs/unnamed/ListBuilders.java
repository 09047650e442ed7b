// Stand-in for kotlin.collections.CollectionsKt list factories under the name the code uses; members hand on to it.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

public final class ListBuilders {
    public static List create() {
        return CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static IntRange indices(java.util.Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> single(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> mutableListOf(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
