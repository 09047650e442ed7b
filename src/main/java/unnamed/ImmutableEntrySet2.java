/*
 * Read-only set view of a map's entries. Membership checks go to the IndexedMap, while size comes
 * from an entries array and an explicit count. Iteration and array copying both go through asList,
 * whose list createAsList builds as an EntrySetList over this set.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet2 extends ImmutableSetBase {

    public final transient IndexedMap map;

    public final transient Object[] entries;

    /**
     * Number of live entries; size returns this rather than entries.length, so the array may be
     * longer than the set.
     */
    public final transient int count;

    public ImmutableEntrySet2(
            IndexedMap map, Object[] entries, int count) {
        super(4);
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    /**
     * Looks up the map for the entry's key and checks that the value matches.
     */
    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value, or any object that is not a Map.Entry, counts as absent.
            // For a key mapped to "x", the entry (key, "x") is found and (key, "y") is not.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int copyIntoArray(Object[] array) {
        // Copying and iteration both delegate to the list view, so they see entries in the same
        // order.
        return asList().copyIntoArray(array);
    }

    @Override
    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList2 createIterable() {
        // Returns the same kind of list iterator from position 0 as iterator does.
        return asList().listIterator(0);
    }

    @Override
    public final EntryListView createAsList() {
        return new EntrySetList(this);
    }

    @Override
    public final int size() {
        // Reports count directly, with no walk over the map.
        return this.count;
    }

}
