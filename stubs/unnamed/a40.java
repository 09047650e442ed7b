// Stand-in for the iterator over an Enumeration of kotlin.collections.CollectionsKt.iterator(Enumeration) (R8 name a40).
package unnamed;

import java.util.Enumeration;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;

public final class a40 implements Iterator {
    public final Iterator iterator;

    public a40(Enumeration enumeration) {
        this.iterator = CollectionsKt.iterator(enumeration);
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public Object next() {
        return this.iterator.next();
    }
}
