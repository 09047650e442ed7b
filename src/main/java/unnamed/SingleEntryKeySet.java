/*
 * Set view that answers contains by looking the key up in the pq4 map and hands copying and
 * iteration to the uv6 values. size returns 1 for any map after dereferencing it.
 */
package unnamed;

import java.util.Iterator;

public final class SingleEntryKeySet extends up6 {
    public final transient pq4 map;
    public final transient uv6 values;

    public SingleEntryKeySet(pq4 map, uv6 values) {
        super(0);
        this.map = map;
        this.values = values;
    }

    @Override
    public final int b(Object[] dst) {
        return this.values.b(dst);
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.get(obj) != null;
    }

    @Override
    public final Iterator iterator() {
        return this.values.listIterator(0);
    }

    @Override
    public final int size() {
        this.map.getClass();
        return 1;
    }
}
