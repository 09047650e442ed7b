// Stand-in for kotlin.collections.CollectionsKt.addAll and sortWith under the name the code uses.
package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class CollectionAdds {
    public static boolean addAll(Collection collection, Iterable elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    public static void sortWith(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
