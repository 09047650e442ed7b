// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name the code uses.
package unnamed;

public final class IterableOps {
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
