// Stand-in for kotlin.collections.CollectionsKt.sortWith under the name the code uses; it hands on to it.
package unnamed;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListSorter {
    public static void sort(List list, Comparator comparator) {
        CollectionsKt.sortWith(list, comparator);
    }
}
