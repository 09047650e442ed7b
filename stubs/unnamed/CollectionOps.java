// Stand-in for kotlin.collections.CollectionsKt (sortedWith, lastOrNull) under the name the code uses.
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CollectionOps {
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }
}
