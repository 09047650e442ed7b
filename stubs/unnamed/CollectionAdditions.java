// Stand-in for kotlin.collections.CollectionsKt.addAll under the name the code uses.
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class CollectionAdditions {
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
