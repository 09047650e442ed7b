// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name the code uses.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class Iterables {
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
