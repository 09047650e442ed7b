/*
 * Entry-set view over a map, with kind choosing the backing type: 0 means an ArrayMap2, and
 * anything else means a SortedEntryMap for iterator and size. Only kind 1 routes add, clear,
 * contains and remove straight to the SortedEntryMap. Every other kind falls back to AbstractSet,
 * whose contains, remove and clear walk the iterator.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public final class MapEntrySet extends AbstractSet {
    public final int kind;
    public final Map map;

    public MapEntrySet(Map map, int i) {
        this.kind = i;
        this.map = map;
    }

    @Override
    public boolean add(Object o) {
        int i2 = this.kind;
        if (i2 != 1) {
            // AbstractSet's add throws UnsupportedOperationException, so entries can't be added
            // through kinds other than 1.
            return super.add(o);
        }
        Map.Entry entry = (Map.Entry) o;
        // An entry whose key already maps to an equal value is a no-op returning false; keys must
        // be Comparable or the cast below throws ClassCastException.
        if (contains(entry)) {
            return false;
        }
        ((SortedEntryMap) this.map).putEntry((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public void clear() {
        int i = this.kind;
        if (i != 1) {
            super.clear();
        } else {
            ((SortedEntryMap) this.map).clear();
        }
    }

    @Override
    public boolean contains(Object entry) {
        int i = this.kind;
        if (i != 1) {
            return super.contains(entry);
        }
        Object key = ((Map.Entry) entry).getKey();
        Object value = ((SortedEntryMap) this.map).get(key);
        Object value2 = ((Map.Entry) entry).getValue();
        // Matches on the value stored under the entry's key, by identity or equals; e.g. an entry
        // (k, "a") matches when get(k) returns an equal "a".
        return value == value2 || value != null && value.equals(value2);
    }

    @Override
    public final Iterator iterator() {
        Iterator iterator;
        Map map;
        int i = this.kind;
        switch (i) {
            case 0:
                map = this.map;
                iterator = new ArrayMapIterator((ArrayMap2) map);
                break;
            default:
                map = this.map;
                iterator = new SortedEntryIterator((SortedEntryMap) map);
                break;
        }
        return iterator;
    }

    @Override
    public boolean remove(Object entry) {
        boolean z2;
        int i = this.kind;
        if (i != 1) {
            return super.remove(entry);
        }
        // Removes by key only after contains confirms the value matches, so an entry with the
        // right key but another value leaves the map unchanged.
        if (contains((Map.Entry) entry)) {
            ((SortedEntryMap) this.map).remove(((Map.Entry) entry).getKey());
            z2 = true;
        } else {
            z2 = false;
        }
        return z2;
    }

    @Override
    public final int size() {
        int i = this.kind;
        switch (i) {
            case 0:
                return ((ArrayMap2) this.map).count;
            default:
                return ((SortedEntryMap) this.map).size();
        }
    }
}
