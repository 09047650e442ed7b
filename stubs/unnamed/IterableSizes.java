// Stands in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name the code uses; hands on to CollectionsKt.
package unnamed;

public final class IterableSizes {
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.sizeOrDefault(iterable, defaultSize);
    }
}
