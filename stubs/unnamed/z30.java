// Stand-in for kotlin.collections.CollectionsKt (R8 name z30, l = collectionSizeOrDefault).
package unnamed;

import kotlin.collections.CollectionsKt;

public final class z30 {
    public static int l(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
