/*
 * Presents a one-entry map as a fixed-size collection. Iteration and array copying go to the
 * supplied list, while membership checks ask the map.
 */
package unnamed;

import java.util.Iterator;

public final class ImmutableMapEntrySet2 extends ImmutableCollection2 {
    public final transient SingletonImmutableMap map;
    public final transient ImmutableList list;

    @Override
    public final int copyIntoArray(Object[] other) {
        return this.list.copyIntoArray(other);
    }

    public ImmutableMapEntrySet2(SingletonImmutableMap map, ImmutableList list) {
        super(1);
        this.map = map;
        this.list = list;
    }

    @Override
    public final boolean contains(Object object) {
        // Membership depends on whether map.get returns a non-null value for the object. It does
        // not scan the list.
        if (this.map.get(object) == null) {
            return false;
        }
        return true;
    }

    @Override
    public final Iterator iterator() {
        return this.list.listIterator(0);
    }

    @Override
    public final int size() {
        // the backing map always holds exactly one entry
        return 1;
    }
}
