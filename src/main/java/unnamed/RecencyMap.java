package unnamed;

import java.util.LinkedHashMap;

/**
 * Merged LinkedHashMap subclasses built as (capacity, load factor, access order, kind): the
 * deinflection cache (kind 0), the recent sentence keys (1) and the pending history captures (4).
 * The callers show no bound for any kind, so no entry is dropped on insert.
 */
public final class RecencyMap<K, V> extends LinkedHashMap<K, V> {
    public final int kind;

    public RecencyMap(int initialCapacity, float loadFactor, boolean accessOrder, int kind) {
        super(initialCapacity, loadFactor, accessOrder);
        this.kind = kind;
    }
}
