/*
 * Contract for a sized, clearable cache that returns its contents through a NodeIterator2 ordered
 * by a given comparator.
 */
package unnamed;

import java.util.Comparator;

public interface SortableCache {
    void clear();

    NodeIterator2 sort2(Comparator comparator);

    int size();
}
