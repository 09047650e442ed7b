// Stand-in for kotlin.collections.CollectionsKt (R8 name x30); members hand on to it in the observed argument order.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class x30 {
    public static Object C(List list) {
        return CollectionsKt.first(list);
    }

    public static Object D(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object F(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static String I(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionUtils.joinIterable(iterable, separator, prefix, postfix, transform, mask);
    }

    public static Object J(List list) {
        return CollectionsKt.last(list);
    }

    public static Object K(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static ArrayList R(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList S(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static Object U(List list) {
        return CollectionsKt.last(list);
    }

    public static Object W(List list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static List Y(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List a0(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static int[] d0(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static List e0(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set h0(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static Set i0(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static ArrayList l0(Iterable iterable, Iterable other) {
        // zip, with the pairs as qf2 (the code's stand-in for kotlin.Pair, read as fields)
        ArrayList out = new ArrayList();
        java.util.Iterator a = iterable.iterator(), b = other.iterator();
        while (a.hasNext() && b.hasNext()) {
            out.add(new qf2(a.next(), b.next()));
        }
        return out;
    }
}
