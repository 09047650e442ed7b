// Stand-in for the Kotlin stdlib's index iterators under the name the code uses: kotlin.collections.AbstractList.IteratorImpl
// (kind 0: walks a list by index) and kotlin.jvm.internal.ArrayIterator (walks an array). IndexIterator and ListIteratorImpl
// are the same iterator under other names.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public class ArrayIndexer implements Iterator {
    public final int kind;
    public final List list;
    public final Object[] array;
    public int index;

    public ArrayIndexer(int kind, Object list) {
        this.kind = kind;
        this.list = (List) list;
        this.array = null;
    }

    public ArrayIndexer(Object[] array) {
        this.kind = 1;
        this.list = null;
        this.array = array;
    }

    @Override
    public final boolean hasNext() {
        return this.index < (this.array != null ? this.array.length : this.list.size());
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return this.array != null ? this.array[this.index++] : this.list.get(this.index++);
    }
}
