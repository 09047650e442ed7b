// Stands in for kotlin.collections.CollectionsKt.plus under the name the code uses; hands on to it.
package unnamed;

import java.util.Collection;
import java.util.List;

public final class ListOperations {
    public static List plus(Collection collection, Iterable elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }
}
