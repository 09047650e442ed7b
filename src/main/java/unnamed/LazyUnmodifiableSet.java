/*
 * Set supplier that, on the first get(), resolves its pending suppliers into a concurrent set,
 * then returns a read-only view of that set. Double-checked locking on the volatile resolvedSet
 * means the suppliers run once even under concurrent callers. pendingSuppliers is cleared after
 * use and must be assigned before the first get().
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyUnmodifiableSet implements fl2 {
    public volatile Set pendingSuppliers;
    public volatile Set resolvedSet;

    public final Object get() {
        if(this.resolvedSet == null) {
            synchronized(this) {
                if(this.resolvedSet == null) {
                    Set set = Collections.newSetFromMap(new ConcurrentHashMap());
                    synchronized(this) {
                        Iterator iterator = this.pendingSuppliers.iterator();
                        while(iterator.hasNext()) {
                            Object value = ((fl2)iterator.next()).get();
                            set.add(value);
                        }

                        this.pendingSuppliers = null;
                        this.resolvedSet = set;
                    }
                }
            }
        }

        // Each call wraps the same resolved set in a new unmodifiable view.
        return Collections.unmodifiableSet(this.resolvedSet);
    }
}
