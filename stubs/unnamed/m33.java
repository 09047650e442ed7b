// Stand-in for kotlin.collections.SetsKt (R8 name m33: b = minus, e = plus, f/g = setOf) under the name the code uses.
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public final class m33 {
    public static LinkedHashSet b(Set set, Object element) {
        return (LinkedHashSet) SetsKt.minus(set, element);
    }

    public static LinkedHashSet e(Set set, Object element) {
        return (LinkedHashSet) SetsKt.plus(set, element);
    }

    public static <T> Set<T> f(T element) {
        return SetsKt.setOf(element);
    }

    public static <T> Set<T> g(T[] elements) {
        return SetsKt.setOf(elements);
    }
}
