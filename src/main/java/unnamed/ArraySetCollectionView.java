/*
 * Exposes a backing map as a java.util.Collection view that holds no copy, so removals and clears
 * through the view change the map directly, while add and addAll always throw. Membership tests
 * and single removals find an entry's position with the map's indexOf. Bulk operations and array
 * copies walk the map by position using count, valueAt and removeAt. Iteration goes through an
 * IndexedIterator built over the same map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArraySetCollectionView implements Collection {

    /**
     * The position comes from indexOf, and a negative index means the object is absent, so the map
     * is left unchanged and false is returned.
     */
    public final boolean remove(final Object o) {
        final SparseArrayMap arrayMap = this.set;
        final int indexOf = arrayMap.indexOf(o);
        if (indexOf >= 0) {
            arrayMap.removeAt(indexOf);
            return true;
        }
        return false;
    }

    /**
     * If the given array is too short, a new array of the same component type sized to count is
     * made by reflection. Otherwise the values go into the caller's array, and when room is left
     * the slot right after the last value is set to null; e.g. count 2 into a length-4 array fills
     * slots 0 and 1, nulls slot 2 and leaves slot 3 untouched.
     */
    public final Object[] toArray(final Object[] array) {
        final SparseArrayMap arrayMap = this.set;
        final int count = arrayMap.count;
        Object[] array2 = array;
        if (array.length < count) {
            array2 = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }
        for (int i = 0; i < count; ++i) {
            array2[i] = arrayMap.valueAt(i);
        }
        if (array2.length > count) {
            array2[count] = null;
        }
        return array2;
    }

    public final int size() {
        return this.set.count;
    }

    public final boolean addAll(final Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final Object[] toArray() {
        final SparseArrayMap arrayMap = this.set;
        final int count = arrayMap.count;
        final Object[] array = new Object[count];
        for (int i = 0; i < count; ++i) {
            array[i] = arrayMap.valueAt(i);
        }
        return array;
    }

    /**
     * Stops at the first element not found, and an empty argument yields true.
     */
    public final boolean containsAll(final Collection collection) {
        for (final Object next : collection) {
            if (!this.contains(next)) {
                return false;
            }
        }
        return true;
    }

    public final boolean add(final Object o) {
        throw new UnsupportedOperationException();
    }

    public final Iterator iterator() {
        return new IndexedIterator(this.set, 1);
    }

    /**
     * Backing map that every operation reads or writes directly.
     */
    public final ArrayMap2 set;

    /**
     * After removeAt(i) the later entries shift down one place, so i is stepped back to revisit
     * the same slot and count is lowered to match. E.g. values [a,b,c] with collection {a,b}: a is
     * removed at 0, b then sits at 0 and is removed, and c is kept, giving true.
     */
    public final boolean removeAll(final Collection collection) {
        final SparseArrayMap arrayMap = this.set;
        int i = 0;
        int count = arrayMap.count;
        int n = 0;
        while (i < count) {
            if (collection.contains(arrayMap.valueAt(i))) {
                arrayMap.removeAt(i--);
                --count;
                n = 1;
            }
            ++i;
        }
        return n != 0;
    }

    public final void clear() {
        this.set.clear();
    }

    public final boolean contains(final Object o) {
        return this.set.indexOf(o) >= 0;
    }

    /**
     * Uses the same shifting walk as removeAll, but drops the values the collection does not
     * contain; n records whether anything was removed.
     */
    public final boolean retainAll(final Collection collection) {
        final SparseArrayMap arrayMap = this.set;
        int i = 0;
        int count = arrayMap.count;
        int n = 0;
        while (i < count) {
            if (!collection.contains(arrayMap.valueAt(i))) {
                arrayMap.removeAt(i--);
                --count;
                n = 1;
            }
            ++i;
        }
        return n != 0;
    }

    public final boolean isEmpty() {
        return this.set.isEmpty();
    }

    public ArraySetCollectionView(final ArrayMap2 set) {
        this.set = set;
    }
}
