// Stand-in for kotlin.collections.SetsKt under the name the code uses; members hand on to it.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class CharSetFactory {
    public static <T> Set<T> setOf(T[] elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> Set<T> setOfSingle(T element) {
        return SetsKt.setOf(element);
    }

    public static LinkedHashSet plus(Set set, Iterable elements) {
        return (LinkedHashSet) SetsKt.plus(set, elements);
    }

    public static LinkedHashSet plusElement(Set set, Object element) {
        return (LinkedHashSet) SetsKt.plus(set, element);
    }

    public static Set minus(Set set, Iterable elements) {
        return SetsKt.minus(set, elements);
    }
}
