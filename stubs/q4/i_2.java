// Stand-in for kotlin.collections.CollectionsKt (its __IterablesKt part) under the shrunk name q4.i_2.
package q4;

import kotlin.collections.CollectionsKt;

public final class i_2 {
    /** collectionSizeOrDefault(iterable, 10) */
    public static int R0(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
