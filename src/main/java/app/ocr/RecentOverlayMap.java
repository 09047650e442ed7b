/*
 * A LinkedHashMap from String keys to CachedValue entries that caps its size at 50. Lookups with a
 * wrongly typed key or value are answered without being passed to the map.
 */
package app.ocr;

import java.util.LinkedHashMap;
import java.util.Map;

import core.CachedValue;

public final class RecentOverlayMap extends LinkedHashMap<String, CachedValue> {
    public CachedValue remove(Object key) {
        // A key that is not a String gets null here, and false or the given default in the methods
        // below, without the map being touched.
        return key instanceof String ? super.remove((String) key) : null;
    }

    public boolean remove(Object key, Object value) {
        return key instanceof String ? value instanceof CachedValue ? super.remove((String) key, (CachedValue) value) : false : false;
    }

    public boolean containsKey(Object key) {
        return key instanceof String ? super.containsKey((String) key) : false;
    }

    public boolean containsValue(Object value) {
        return value instanceof CachedValue ? super.containsValue((CachedValue) value) : false;
    }

    public CachedValue get(Object key) {
        return key instanceof String ? super.get((String) key) : null;
    }

    public CachedValue getOrDefault(Object key, CachedValue defaultValue) {
        return key instanceof String ? super.getOrDefault((String) key, defaultValue) : defaultValue;
    }

    // Keeps at most 50 entries, dropping the eldest one.
    public boolean removeEldestEntry(Map.Entry<String, CachedValue> entry) {
        // LinkedHashMap calls this after each insertion, so the 51st put evicts one entry. With
        // accessOrder true that entry is the least recently accessed one; otherwise it is the
        // oldest inserted.
        return size() > 50;
    }

    /**
     * accessOrder decides whether get moves an entry to the newest end of the order.
     */
    public RecentOverlayMap(int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
    }
}
