// Stand-in for kotlin.collections.CollectionsKt under the name the code uses; members hand on to it.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionHelpers {
    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static List createListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return collectionSizeOrDefault(iterable, defaultSize);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object singleOrNull(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinIterable(iterable, separator, prefix, postfix, transform, mask);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List singletonList(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList plusElement(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static List snapshot(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toMutableSet(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static List withoutNulls(Iterable iterable) {
        return CollectionsKt.filterNotNull(iterable);
    }
}
