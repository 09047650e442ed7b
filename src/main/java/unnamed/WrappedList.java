/*
 * List view over a collection held under a key in a SerializableState's backing map, kept in step
 * with that map: the root writes its collection into the map when it turns non-empty and removes
 * the key when it becomes empty. Most operations first call refreshDelegate; mutators then call
 * syncToMap after an empty-to-non-empty change or removeEmptyFromMap after a removal. Sublists
 * share the key, forward both map updates to their root, and record the root's collection at
 * creation so that a replaced collection is detected.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

/**
 * List view over the collection stored under a key in a backing map.
 */
public class WrappedList extends AbstractCollection implements List {
    public final SerializableState owner;
    /**
     * Same object as owner; the map updates go through this field.
     */
    public final SerializableState map;
    public final Object key;
    public Collection delegate;
    /**
     * Null for a root; for a sublist always the root view, since subList passes its own parent or
     * itself.
     */
    public final WrappedList parent;
    /**
     * The root's collection at construction; refreshDelegate compares against it to detect
     * replacement.
     */
    public final Collection ancestorDelegate;

    public WrappedList(SerializableState state, Object key, List delegate, WrappedList parent) {
        this.owner = state;
        this.map = state;
        this.key = key;
        this.delegate = delegate;
        this.parent = parent;
        Collection parentDelegate;
        if (this.parent == null) {
            parentDelegate = null;
        } else {
            parentDelegate = this.parent.delegate;
        }

        this.ancestorDelegate = parentDelegate;
    }

    @Override
    public final Object get(int index) {
        this.refreshDelegate();
        return ((List) this.delegate).get(index);
    }

    @Override
    public final Object set(int index, Object element) {
        this.refreshDelegate();
        return ((List) this.delegate).set(index, element);
    }

    @Override
    public final void add(int index, Object element) {
        this.refreshDelegate();
        // Read before inserting: an empty root may have had its key removed, so the first element
        // must re-register the collection.
        boolean wasEmpty = this.delegate.isEmpty();
        ((List) this.delegate).add(index, element);
        if (wasEmpty) {
            this.syncToMap();
        }
    }

    @Override
    public final Object remove(int index) {
        this.refreshDelegate();
        List list = (List) this.delegate;
        Object removed = list.remove(index);
        // Drops the key if the root collection is now empty.
        this.removeEmptyFromMap();
        return removed;
    }

    @Override
    public final int indexOf(Object element) {
        this.refreshDelegate();
        List list = (List) this.delegate;
        return list.indexOf(element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        this.refreshDelegate();
        List list = (List) this.delegate;
        return list.lastIndexOf(element);
    }

    @Override
    public final boolean addAll(int index, Collection c) {
        if (c.isEmpty()) {
            return false;
        } else {
            // size() also refreshes the delegate, so the cast below sees the current collection.
            int oldSize = this.size();
            List list = (List) this.delegate;
            boolean changed = list.addAll(index, c);
            if (changed) {
                this.delegate.size();
                // Only growth from zero re-registers; e.g. adding two elements to an empty list
                // stores the collection under the key again.
                if (oldSize == 0) {
                    this.syncToMap();
                    return true;
                }
            }

            return changed;
        }
    }

    public final void removeEmptyFromMap() {
        // Sublists defer to the root, whose collection their delegate is a view of; e.g. removing
        // the last element through a sublist empties the root and drops the key.
        if (this.parent != null) {
            WrappedList ancestor = this.parent;
            ancestor.removeEmptyFromMap();
        } else if (this.delegate.isEmpty()) {
            SerializableState state = this.map;
            Object mapKey = this.key;
            state.backingMap.remove(mapKey);
        }
    }

    /**
     * Picks up a replacement collection from the backing map when this root view was emptied;
     * sublists fail when their ancestor's collection has been replaced.
     */
    public final void refreshDelegate() {
        Collection delegate;
        if (this.parent != null) {
            WrappedList ancestor = this.parent;
            ancestor.refreshDelegate();
            // Identity check against the snapshot taken at construction: a swapped root collection
            // makes this sublist stale.
            if (ancestor.delegate != this.ancestorDelegate) {
                throw new ConcurrentModificationException();
            }
        } else if (this.delegate.isEmpty()) {
            SerializableState state = this.map;
            Object mapKey = this.key;
            delegate = (Collection) state.backingMap.get(mapKey);
            if (delegate != null) {
                this.delegate = delegate;
            }
        }

    }

    public final void syncToMap() {
        if (this.parent != null) {
            WrappedList ancestor = this.parent;
            ancestor.syncToMap();
        } else {
            BackingMap backingMap = this.map.backingMap;
            Object mapKey = this.key;
            Collection collection = this.delegate;
            // Registers the root's own collection under the key.
            backingMap.put(mapKey, collection);
        }
    }

    @Override
    public final ListIterator listIterator() {
        this.refreshDelegate();
        return (ListIterator)(new WrappedListIterator(this));
    }

    @Override
    public final ListIterator listIterator(int index) {
        this.refreshDelegate();
        return (ListIterator)(new WrappedListIterator(this, index));
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        this.refreshDelegate();
        // Index checks come from the delegate's own subList.
        List subListDelegate = ((List) this.delegate).subList(fromIndex, toIndex);
        WrappedList ancestor = this.parent;
        if (ancestor == null) {
            ancestor = this;
        }

        // Keeps the RandomAccess marker of the delegate's sublist by choosing the matching
        // subclass.
        if (subListDelegate instanceof RandomAccess) {
            return new WrappedRandomAccessList(this.owner, this.key, subListDelegate, ancestor);
        }
        return new WrappedList(this.owner, this.key, subListDelegate, ancestor);
    }

    @Override
    public final boolean add(Object element) {
        this.refreshDelegate();
        boolean wasEmpty = this.delegate.isEmpty();
        boolean changed = this.delegate.add(element);
        if (changed && wasEmpty) {
            this.syncToMap();
            return true;
        }
        return changed;
    }

    @Override
    public final boolean addAll(Collection c) {
        // An empty argument returns before any refresh; otherwise the size() call below performs
        // it.
        if (c.isEmpty()) {
            return false;
        }
        int oldSize = this.size();
        boolean changed = this.delegate.addAll(c);
        if (changed) {
            this.delegate.size();
            if (oldSize == 0) {
                this.syncToMap();
                return true;
            }
        }
        return changed;
    }

    @Override
    public final void clear() {
        // size() refreshes first; an already empty list returns without touching the map.
        if (this.size() == 0) {
            return;
        }
        this.delegate.clear();
        this.removeEmptyFromMap();
    }

    @Override
    public final boolean contains(Object element) {
        this.refreshDelegate();
        return this.delegate.contains(element);
    }

    @Override
    public final boolean containsAll(Collection c) {
        this.refreshDelegate();
        return this.delegate.containsAll(c);
    }

    @Override
    public final boolean equals(Object other) {
        // Equality and hash code defer to the delegate, so with a List delegate a WrappedList
        // matches any list holding the same elements in order.
        if (other == this) {
            return true;
        }
        this.refreshDelegate();
        return this.delegate.equals(other);
    }

    @Override
    public final int hashCode() {
        this.refreshDelegate();
        return this.delegate.hashCode();
    }

    @Override
    public final Iterator iterator() {
        this.refreshDelegate();
        return new WrappedIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        this.refreshDelegate();
        boolean changed = this.delegate.remove(element);
        // Map cleanup runs only when an element was actually removed.
        if (changed) {
            this.removeEmptyFromMap();
        }
        return changed;
    }

    @Override
    public final boolean removeAll(Collection c) {
        if (c.isEmpty()) {
            return false;
        }
        // size() refreshes the delegate before the removal.
        this.size();
        boolean changed = this.delegate.removeAll(c);
        if (changed) {
            this.delegate.size();
            this.removeEmptyFromMap();
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection c) {
        // A null argument fails here; an empty one removes every element and, through
        // removeEmptyFromMap, drops the key.
        Objects.requireNonNull(c);
        this.size();
        boolean changed = this.delegate.retainAll(c);
        if (changed) {
            this.delegate.size();
            this.removeEmptyFromMap();
        }
        return changed;
    }

    @Override
    public final int size() {
        this.refreshDelegate();
        return this.delegate.size();
    }

    @Override
    public final String toString() {
        this.refreshDelegate();
        return this.delegate.toString();
    }
}
