// Stand-in for kotlin.collections.CollectionsKt under the name the code uses; members hand on to it.
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
