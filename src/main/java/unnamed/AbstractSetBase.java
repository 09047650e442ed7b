/*
 * Supplies Set equality and hashing for a BaseCollection subclass, using only size, containsAll
 * and iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetBase
        extends BaseCollection
        implements Set {
    /**
     * transient, so the cached view is not serialised with the set.
     */
    public transient CachedView cachedView;

    public AbstractSetBase(final int n) {
        super(n);
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (o != this) {
            if (o == this) {
                b = true;
            } else {
                if (o instanceof Set) {
                    final Set set = (Set) o;
                    try {
                        // Sizes are compared first, so containsAll runs only when a match is
                        // possible; element exceptions from either set make them unequal.
                        if (this.size() == set.size()) {
                            b = this.containsAll(set);
                            return b;
                        }
                    } catch (NullPointerException | ClassCastException ex) {
                        return false;
                    }
                }
                b = false;
            }
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Sums element hash codes, counting null as 0 and wrapping on int overflow, so the result
        // agrees with any Set holding the same elements.
        final Iterator iterator = this.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            int hashCode;
            if (next != null) {
                hashCode = next.hashCode();
            } else {
                hashCode = 0;
            }
            i += hashCode;
        }
        return i;
    }
}
