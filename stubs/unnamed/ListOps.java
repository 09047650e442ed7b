// Stand-in for kotlin.collections.CollectionsKt under the name the code uses; members hand on to it.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

public final class ListOps {
    public static List arrange(Iterable iterable, Function1 selector) {
        return CollectionsKt.sortedWith(iterable, ComparisonsKt.compareBy(new Function1[]{selector}));
    }

    public static ArrayList concat(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList merge(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static List drop(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object singleOrNull(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static Comparable max(Iterable<? extends Comparable> iterable) {
        return CollectionsKt.maxOrThrow((Iterable<Comparable>) iterable);
    }

    public static Comparable min(Iterable<? extends Comparable> iterable) {
        return CollectionsKt.minOrThrow((Iterable<Comparable>) iterable);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinIterable(iterable, separator, prefix, postfix, transform, mask);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }
}
