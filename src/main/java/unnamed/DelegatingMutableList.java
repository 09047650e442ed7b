/*
 * Presents the ArrayList given at construction as a BaseMutableList, forwarding element access,
 * insertion, removal, size and clear to it after passing each index through CollectionUtils. The
 * list is stored rather than copied, so a change made through either reference shows in the other.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class DelegatingMutableList extends BaseMutableList {
    public final List items;

    public DelegatingMutableList(ArrayList delegate) {
        super(0);
        this.items = delegate;
    }

    @Override
    public final Object get(int i) {
        return items.get(CollectionUtils.mapElementIndex(i, this));
    }

    @Override
    public final Object set(int index, Object element) {
        return items.set(CollectionUtils.mapElementIndex(index, this), element);
    }

    @Override
    public final void add(int index, Object element) {
        // add maps its index with mapPositionIndex, while get, set and removeAt use
        // mapElementIndex, because an insert position may equal the current size.
        items.add(CollectionUtils.mapPositionIndex(index, this), element);
    }

    @Override
    public final Object removeAt(int index) {
        return items.remove(CollectionUtils.mapElementIndex(index, this));
    }

    @Override
    public final Iterator iterator() {
        return new DelegatingListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new DelegatingListIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new DelegatingListIterator(this, index);
    }

    @Override
    public final int getSize() {
        return items.size();
    }

    @Override
    public final void clear() {
        items.clear();
    }
}
