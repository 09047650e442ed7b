/*
 * Adds a HashMap index to ObservableLinkedMap so findEntry is a hash lookup. removeEntry runs the
 * base removal first, then drops the key from the index.
 */
package unnamed;

import java.util.HashMap;

public final class MapCache extends ObservableLinkedMap {
    public final HashMap<Object, Object> entries = new HashMap<>();

    @Override // unnamed.ObservableLinkedMap
    public final CacheEntry findEntry(Object obj) {
        return (CacheEntry) this.entries.get(obj);
    }

    @Override // unnamed.ObservableLinkedMap
    public final Object removeEntry(Object obj) {
        Object removed = super.removeEntry(obj);
        this.entries.remove(obj);
        return removed;
    }
}
