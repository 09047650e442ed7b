/*
 * Read-only view iterator that walks a backing ListIterator and passes each element returned by
 * next or previous through the Converter owning the list. Position queries and remove go straight
 * to the backing iterator. mode picks how list is cast: 0 for ConvertedList and any other value
 * for ConvertedListView.
 */
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

public final class MappingListIterator implements ListIterator, Iterator {
    public final int mode;
    public final AbstractList list;
    public final ListIterator iterator;

    public MappingListIterator(AbstractList list, ListIterator iterator, int mode) {
        this.mode = mode;
        this.list = list;
        // Fails fast with NullPointerException on a null iterator.
        iterator.getClass();
        this.iterator = iterator;
    }

    @Override
    public void add(Object obj) {
        // Insertions and replacements are rejected; removal is still delegated.
        throw new UnsupportedOperationException();
    }

    @Override
    public Object next() {
        ListIterator listIterator = this.iterator;
        return this.mapValue(listIterator.next());
    }

    /**
     * Only the cast differs between the two branches; both call convert on the list's owner.
     */
    public final Object mapValue(Object object) {
        int n = this.mode;
        AbstractList abstractList = this.list;
        switch (n) {
            case 0:
                return ((Converter)((ConvertedList)abstractList).owner).convert(object);
            default:
                return ((Converter)((ConvertedListView)abstractList).owner).convert(object);
        }
    }

    @Override
    public Object previous() {
        ListIterator listIterator = this.iterator;
        return this.mapValue(listIterator.previous());
    }

    @Override
    public void set(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public boolean hasPrevious() {
        return this.iterator.hasPrevious();
    }

    @Override
    public int nextIndex() {
        return this.iterator.nextIndex();
    }

    @Override
    public int previousIndex() {
        return this.iterator.previousIndex();
    }

    @Override
    public void remove() {
        this.iterator.remove();
    }
}
