/*
 * Base for sets that take a size in the constructor and give value-based Set equality. The hash is
 * the sum of the element hashes, with null counted as 0. Two sets are equal when their sizes match
 * and this set contains every element of the other.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSetBase2 extends g46 implements Set {
    public transient yg6 cachedView;

    public ImmutableSetBase2(int size) {
        super(size);
    }

    @Override
    public final int hashCode() {
        Iterator iterator = iterator();
        int hash = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Summing makes the hash independent of iteration order, so equal sets with different
            // orders hash alike.
            hash += element != null ? element.hashCode() : 0;
        }
        return hash;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Set) {
            Set set = (Set) o;
            try {
                if (size() == set.size()) {
                    // Sizes are checked first, so containsAll in one direction is enough for
                    // equality.
                    return containsAll(set);
                }
                return false;
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }
}
