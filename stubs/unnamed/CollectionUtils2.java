// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the names the code uses.
package unnamed;

import kotlin.collections.CollectionsKt;

public final class CollectionUtils2 {
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int sizeHint(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
