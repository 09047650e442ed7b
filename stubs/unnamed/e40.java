// Stand-in for kotlin.collections.CollectionsKt (R8 name e40): p(collection, elements) = addAll.
package unnamed;

import java.util.Collection;
import kotlin.collections.CollectionsKt;

public final class e40 {
    public static boolean p(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }
}
