// Stand-in for kotlin.collections.ArraysKt in the code's package; members hand on to kotlin.
package unnamed;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ArraysKt {
    public static <T> List<T> toList(T[] elements) {
        return kotlin.collections.ArraysKt.toList(elements);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }
}
