// Stand-in for kotlin.collections.CollectionsKt / SetsKt list and set factories under the name the code uses; members hand on to them.
package unnamed;

import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class ListFactory {
    public static <T> List<T> asList(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> fromArray(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> of(T element) {
        return CollectionsKt.listOf(element);
    }

    @SafeVarargs
    public static <T> List<T> of(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOfArray(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOfOne(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonList(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfNotNull(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static <T> List<T> ofNullable(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static <T> List<T> ofNotNull(T element) {
        return CollectionsKt.listOfNotNull(element);
    }

    public static <T> List<T> singleton(T element) {
        return CollectionsKt.listOf(element);
    }

    public static List newListBuilder() {
        return CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static Set newBuilder() {
        return SetsKt.createSetBuilder();
    }

    public static Set toList(Set builder) {
        return SetsKt.build(builder);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** Not a CollectionsKt member: the summary of names that the import screen shows (ListSummary). */
    public static ListSummary summary(List<String> names) {
        return ListSummary.of(names);
    }
}
