// Stand-in for kotlin.collections.ArraysKt (R8 name me: j = filterNotNull, r = toList) under the name the code uses.
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class me {
    public static <T> List<T> j(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static <T> List<T> r(T[] elements) {
        return ArraysKt.toList(elements);
    }
}
