// Stand-in for kotlin.collections.ArrayAsCollection (internal to the stdlib) under the name the code uses.
package unnamed;

import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Iterator;

public final class ArrayWrapper extends AbstractCollection {
    public final Object[] values;
    public final boolean isVarargs;

    public ArrayWrapper(Object[] values, boolean isVarargs) {
        this.values = values;
        this.isVarargs = isVarargs;
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(this.values).iterator();
    }

    @Override
    public int size() {
        return this.values.length;
    }

    @Override
    public Object[] toArray() {
        return Arrays.copyOf(this.values, this.values.length, Object[].class);
    }
}
