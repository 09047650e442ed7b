// Stand-in for kotlin.collections.CollectionsKt.addAll(MutableCollection, Iterable) under the name the code uses.
package unnamed;

import java.util.Collection;

public final class MutableCollectionsHelper {
    public static boolean addAll(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(collection, elements);
    }
}
