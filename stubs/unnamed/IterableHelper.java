// Stand-in for kotlin.collections.CollectionsKt's collectionSizeOrDefault under the name the code uses.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class IterableHelper {
    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
