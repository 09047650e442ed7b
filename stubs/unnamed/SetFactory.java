// Stand-in for kotlin.collections.SetsKt set factories under the name the code uses; members hand on to it.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class SetFactory {
    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> Set<T> of(T[] elements) {
        return SetsKt.setOf(elements);
    }

    public static <T> LinkedHashSet<T> plus(Set<? extends T> set, Iterable<? extends T> elements) {
        return (LinkedHashSet<T>) SetsKt.plus((Set<T>) set, (Iterable<T>) elements);
    }
}
