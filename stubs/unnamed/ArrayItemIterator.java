// Stands in for kotlin.jvm.internal.ArrayIterator (Array.iterator()); hands on to ArrayIteratorKt.iterator.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.internal.ArrayIteratorKt;

public final class ArrayItemIterator implements Iterator {
    public final Iterator delegate;

    public ArrayItemIterator(Object[] array) {
        this.delegate = ArrayIteratorKt.iterator(array);
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return this.delegate.next();
    }
}
