// Stand-in for kotlin.collections.CollectionsKt (with a few ReversedViews/ArraysKt helpers) under the name the code uses; members hand on to kotlin.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class CollectionUtils {
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinIterable(iterable, separator, prefix, postfix, transform, mask);
    }

    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinIterable(iterable, separator, prefix, postfix, transform, mask);
    }

    public static String joinToString(Sequence sequence, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return SequencesKt.joinToString(sequence, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static StringBuilder joinLines(List lines, StringBuilder builder) {
        return (StringBuilder) CollectionsKt.joinTo(lines, builder, "\n", "", "", -1, "...", null);
    }

    public static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinIterable(iterable, separator, prefix, postfix, transform, mask);
    }

    // The mask marks the arguments left at their defaults, as in kotlin's joinToString$default.
    public static String joinIterable(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static ArrayList concatenate(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList plus(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList plus(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static List plus(Iterable iterable, Iterable elements) {
        return CollectionsKt.plus(iterable, elements);
    }

    public static ArrayList plusAll(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList plusElement(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static List append(Collection collection, Object element) {
        return CollectionsKt.plus(collection, element);
    }

    public static ArrayList combine(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList concat(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList merge(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList mergeLists(Collection collection, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(collection, elements);
    }

    public static ArrayList sliceTo(Collection collection, Object element) {
        return (ArrayList) CollectionsKt.plus(collection, element);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List copyToList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List copyList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List snapshot(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List asList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static Sequence asSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    public static Sequence filterNotNull(Sequence sequence) {
        return SequencesKt.filterNotNull(sequence);
    }

    public static List filterNotNull(Iterable iterable) {
        return kotlin.collections.CollectionsKt.filterNotNull(iterable);
    }

    public static List toImmutable(Iterable iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }

    public static List filter(Iterable iterable, Function1 predicate) {
        ArrayList result = new ArrayList();
        for (Object element : iterable) {
            if (((Boolean) predicate.invoke(element)).booleanValue()) {
                result.add(element);
            }
        }
        return result;
    }

    public static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }

    public static Object elementAt(int index, Iterable iterable) {
        return CollectionsKt.elementAt(iterable, index);
    }

    public static Object elementAtOrNull(int index, Iterable iterable) {
        return CollectionsKt.elementAtOrNull(iterable, index);
    }

    public static Object first(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object first(List list) {
        return CollectionsKt.first(list);
    }

    public static Object firstElement(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object firstEntry(Iterable iterable) {
        return CollectionsKt.first(iterable);
    }

    public static Object firstOrNull(Iterable iterable) {
        return CollectionsKt.firstOrNull(iterable);
    }

    public static <T> T firstOrNull(List<T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    public static Object last(Iterable iterable) {
        return CollectionsKt.last(iterable);
    }

    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastOrNull(Iterable iterable) {
        return CollectionsKt.lastOrNull(iterable);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    public static Object singleOrNull(Iterable iterable) {
        return CollectionsKt.singleOrNull(iterable);
    }

    public static <T> T singleOrNull(List<T> list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static Object selectBy(Iterable iterable, Comparator comparator) {
        return CollectionsKt.minWithOrNull(iterable, comparator);
    }

    public static Object minWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.minWithOrNull(iterable, comparator);
    }

    public static List take(Iterable iterable, int n) {
        return CollectionsKt.take(iterable, n);
    }

    public static List take(int n, Iterable iterable) {
        return CollectionsKt.take(iterable, n);
    }

    public static List drop(int n, Iterable iterable) {
        return CollectionsKt.drop(iterable, n);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List sortedBy(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List sortedBy(Iterable iterable, Function1 selector) {
        return CollectionsKt.sortedWith(iterable, ComparisonsKt.compareBy(new Function1[]{selector}));
    }

    public static List sorted(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List sortedCopy(Iterable iterable) {
        return CollectionsKt.sorted(iterable);
    }

    public static List minus(Iterable iterable, Iterable elements) {
        return CollectionsKt.minus(iterable, elements);
    }

    public static Set toMutableSet(Iterable iterable) {
        return CollectionsKt.toMutableSet(iterable);
    }

    public static Set toSet(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static Set toSetCopy(Iterable iterable) {
        return CollectionsKt.toSet(iterable);
    }

    public static HashSet toHashSet(Iterable iterable) {
        return CollectionsKt.toHashSet(iterable);
    }

    public static List distinct(Iterable iterable) {
        return CollectionsKt.distinct(iterable);
    }

    public static int[] toIntArray(Collection collection) {
        return CollectionsKt.toIntArray(collection);
    }

    public static double average(Iterable iterable) {
        return CollectionsKt.averageOfFloat(iterable);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static List listOf(Object element) {
        return CollectionsKt.listOf(element);
    }

    public static List listOf(Object... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static List listOfAll(Object[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static ListBuilder createListBuilder() {
        return (ListBuilder) CollectionsKt.createListBuilder();
    }

    public static ListBuilder buildList(List builder) {
        return (ListBuilder) CollectionsKt.build(builder);
    }

    // kotlin.collections.ReversedListReadOnly maps an index of the reversed view onto its source.
    public static int mapElementIndex(int index, List list) {
        int lastIndex = CollectionsKt.getLastIndex(list);
        if (index >= 0 && index <= lastIndex) {
            return lastIndex - index;
        }
        throw new IndexOutOfBoundsException("Element index " + index + " must be in range [" + new kotlin.ranges.IntRange(0, lastIndex) + "].");
    }

    public static int reversePosition(int index, List list) {
        return mapElementIndex(index, list);
    }

    public static int mapPositionIndex(int index, List list) {
        int size = list.size();
        if (index >= 0 && index <= size) {
            return size - index;
        }
        throw new IndexOutOfBoundsException("Position index " + index + " must be in range [" + new kotlin.ranges.IntRange(0, size) + "].");
    }

    /** ArraysKt.asIterable: an Iterable over the array, in the app's own form (IterableWrapper kind 2). */
    public static IterableWrapper asIterable(Object[] array) {
        return new IterableWrapper(2, array);
    }
}
