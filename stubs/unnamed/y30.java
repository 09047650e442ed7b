// Stand-in for kotlin.collections.CollectionsKt (R8 name y30: list factories and overflow throws); members hand on to it.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.ranges.IntRange;

public final class y30 {
    public static List a(List builder) {
        return CollectionsKt.build(builder);
    }

    public static ListBuilder b() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static IntRange c(java.util.Collection collection) {
        return CollectionsKt.getIndices(collection);
    }

    public static <T> List<T> e(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> f(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> g(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static <T> List<T> h(T[] elements) {
        return CollectionsKt.mutableListOf(elements);
    }

    public static void j() {
        CollectionsKt.throwCountOverflow();
    }

    public static void k() {
        CollectionsKt.throwIndexOverflow();
    }
}
