// Stands in for a size-bounded LRU cache (the delegate of ViewCoordinator kind 11): capacity and the count evicted at once.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedCache extends LinkedHashMap<Object, Object> {
    public final int capacity;
    public final int evictCount;

    public BoundedCache(int capacity, int evictCount) {
        super(16, 0.75f, true);
        this.capacity = capacity;
        this.evictCount = evictCount;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}
