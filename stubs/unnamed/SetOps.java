// Stand-in for Kotlin's set operations (SetsKt.plus/minus, CollectionsKt.union) under the name the code uses.
package unnamed;

import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class SetOps {
    public static Set plus(Set set, Object element) {
        return SetsKt.plus(set, element);
    }

    public static Set minus(Set set, Object element) {
        return SetsKt.minus(set, element);
    }

    public static Set union(Iterable first, Iterable other) {
        return CollectionsKt.union(first, other);
    }
}
