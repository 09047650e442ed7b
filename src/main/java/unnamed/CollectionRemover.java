/*
 * Removes from a TrackedSet every element that appears in a collection, returning true when at
 * least one element was removed.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public abstract class CollectionRemover {
    public static boolean removeAllFrom(TrackedSet set, Collection collection) {
        boolean modified = false;
        // When the other collection is a larger Set, walking the smaller set and probing the other
        // needs fewer lookups: a 3-element set against a 100-element Set makes only 3 contains
        // calls.
        if ((collection instanceof Set) && collection.size() > set.size()) {
            Iterator it = set.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (collection.contains(next)) {
                    it.remove();
                    modified = true;
                }
            }
            return modified;
        }
        // Otherwise each element is removed by value. A duplicate's later removal returns false
        // without clearing modified, and an empty collection returns false.
        for (Object o : collection) {
            modified |= set.remove(o);
        }
        return modified;
    }
}
