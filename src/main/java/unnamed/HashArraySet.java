/*
 * Set that keeps its elements in two parallel arrays: hashes holds each element's hashCode (0 for
 * null), and values holds the element at the same index, with size counting the used prefix.
 * Lookups, insertion points and removals all go through HashIndexUtils.findIndexByHash, which
 * returns an index of zero or more for a present element and otherwise the bitwise complement of
 * the slot where the element belongs. add and removeAt shift both arrays together, so index i
 * always pairs hashes[i] with values[i]. Each mutator takes a snapshot of size and throws
 * ConcurrentModificationException if size changed while it worked.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Set;

public final class HashArraySet implements Collection, Set, HashArraySetBase {
    /**
     * Count of slots in use; capacity is hashes.length, and entries at or beyond size do not
     * belong to the set.
     */
    public int size;
    /**
     * Both arrays start as the shared empty arrays, so a new set allocates nothing until its first
     * add.
     */
    public int[] hashes = EmptyArrays.INTS;
    public Object[] values = EmptyArrays.OBJECTS;

    @Override
    public final boolean add(Object object) {
        int i;
        int oldSize = this.size;
        int hashCode;
        if (object == null) {
            hashCode = 0;
            // A null element is searched for and stored with hash 0.
            i = HashIndexUtils.findIndexByHash(this, null, 0);
        } else {
            hashCode = object.hashCode();
            i = HashIndexUtils.findIndexByHash(this, object, hashCode);
        }
        if (i >= 0) {
            return false;
        }
        // Undoes the complement encoding; for example, a result of -3 gives slot 2.
        int targetIndex = ~i;
        int[] array = this.hashes;
        // The arrays grow only when every slot is used: sizes below 4 get capacity 4, sizes 4 to 7
        // get 8, and from 8 up the capacity grows by half, so 8 becomes 12 and 12 becomes 18.
        if (oldSize >= array.length) {
            int newCapacity = 4;
            if (oldSize >= 8) {
                newCapacity = (oldSize >> 1) + oldSize;
            } else if (oldSize >= 4) {
                newCapacity = 8;
            }
            Object[] oldValues = this.values;
            this.hashes = new int[newCapacity];
            this.values = new Object[newCapacity];
            // The new arrays are installed before the copy, so a size change seen here means the
            // set was modified during this add.
            if (oldSize != this.size) {
                throw new ConcurrentModificationException();
            }
            if (this.hashes.length != 0) {
                // Move the existing hashes and values into the grown arrays
                me.b(0, 0, array.length, array, this.hashes);
                me.e(0, oldValues.length, 6, oldValues, this.values);
            }
        }
        // Inserting before the end moves the entries from targetIndex to oldSize - 1 one slot to
        // the right in both arrays; appending at oldSize needs no move.
        if (targetIndex < oldSize) {
            // Shift the tail one slot right to make room at targetIndex
            int[] hashArray = this.hashes;
            me.b(targetIndex + 1, targetIndex, oldSize, hashArray, hashArray);
            Object[] valueArray = this.values;
            me.c(targetIndex + 1, targetIndex, oldSize, valueArray, valueArray);
        }
        // The hash and element are written only if size still equals the snapshot and the slot
        // lies inside the arrays; otherwise the method throws instead of leaving the arrays half
        // updated.
        if (oldSize == this.size && targetIndex < this.hashes.length) {
            this.hashes[targetIndex] = hashCode;
            this.values[targetIndex] = object;
            this.size++;
            return true;
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        elements.getClass();
        // Reserves room for the case where every incoming element is new, so the adds below do not
        // grow the arrays again; duplicates just leave spare capacity.
        int n = this.size + elements.size();
        int oldSize = this.size;
        int[] oldHashes = this.hashes;
        if (oldHashes.length < n) {
            Object[] array = this.values;
            this.hashes = new int[n];
            this.values = new Object[n];
            if (oldSize > 0) {
                me.b(0, 0, oldSize, oldHashes, this.hashes);
                me.e(0, this.size, 6, array, this.values);
            }
        }
        if (this.size != oldSize) {
            throw new ConcurrentModificationException();
        }
        Iterator it = elements.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            // The result is true if at least one element was actually added.
            changed |= add(it.next());
        }
        return changed;
    }

    /**
     * Removes the entry at index, which must be below size, and returns its element.
     */
    public final Object removeAt(int index) {
        int oldSize = this.size;
        Object[] oldValues = this.values;
        Object obj = oldValues[index];
        // Removing the last remaining entry resets the set to the shared empty arrays through
        // clear().
        if (oldSize <= 1) {
            clear();
            return obj;
        }
        int newSize = oldSize - 1;
        int[] oldHashes = this.hashes;
        // The arrays are kept in place when capacity is 8 or less, or when the set still fills at
        // least a third of them; for capacity 12 and size 4 this holds, since 4 is not below 12 /
        // 3.
        if (oldHashes.length <= 8 || oldSize >= oldHashes.length / 3) {
            if (index < oldSize - 1) {
                int[] hashArray = this.hashes;
                me.b(index, index + 1, oldSize, hashArray, hashArray);
                Object[] localArray = this.values;
                me.c(index, index + 1, oldSize, localArray, localArray);
            }
            // Clears the vacated value slot so the array keeps no reference to the moved element;
            // the leftover hash lies beyond size and is ignored.
            this.values[oldSize - 1] = null;
        } else {
            // Shrink the backing arrays when they are mostly empty
            int newCap = oldSize > 8 ? oldSize + (oldSize >> 1) : 8;
            // The new capacity is half again the old size, or 8 for small sets; capacity 30 with
            // size 9 fails the third test (9 is below 10) and shrinks to 13.
            this.hashes = new int[newCap];
            this.values = new Object[newCap];
            // Copies the entries before index, then those after it shifted left by one, so the
            // removed entry is skipped.
            if (index > 0) {
                me.b(0, 0, index, oldHashes, this.hashes);
                me.e(0, index, 6, oldValues, this.values);
            }
            if (index < newSize) {
                int[] hashArray2 = this.hashes;
                me.b(index, index + 1, oldSize, oldHashes, hashArray2);
                me.c(index, index + 1, oldSize, oldValues, this.values);
            }
        }
        if (oldSize != this.size) {
            throw new ConcurrentModificationException();
        }
        this.size = newSize;
        return obj;
    }

    @Override
    public final void clear() {
        // Only a non-empty set swaps in the shared empty arrays, so clearing an empty set leaves
        // its arrays as they are.
        if (this.size != 0) {
            this.hashes = EmptyArrays.INTS;
            this.values = EmptyArrays.OBJECTS;
            this.size = 0;
        }
        if (this.size != 0) {
            throw new ConcurrentModificationException();
        }
    }

    @Override
    public final boolean contains(Object element) {
        int index;
        if (element == null) {
            index = HashIndexUtils.findIndexByHash(this, null, 0);
        } else {
            index = HashIndexUtils.findIndexByHash(this, element, element.hashCode());
        }
        return index >= 0;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        elements.getClass();
        Iterator it = elements.iterator();
        while (it.hasNext()) {
            if (!contains(it.next())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Any Set of the same size is compared by membership, whatever its class.
        if (!(object instanceof Set) || this.size != ((Set) object).size()) {
            return false;
        }
        try {
            int i = this.size;
            for (int j = 0; j < i; j++) {
                Object obj = this.values[j];
                if (!((Set) object).contains(obj)) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException ignored) {
            return false;
        } catch (ClassCastException ignored) {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int[] hashArray = this.hashes;
        int n = this.size;
        int result = 0;
        for (int i = 0; i < n; i++) {
            // Summing the stored hashes gives the sum of element hashes that the Set contract
            // requires, with null counting as 0, so equal sets of different classes hash alike.
            result += hashArray[i];
        }
        return result;
    }

    @Override
    public final boolean isEmpty() {
        return this.size <= 0;
    }

    @Override
    public final Iterator iterator() {
        return new IndexedIterator(this);
    }

    @Override
    public final boolean remove(Object element) {
        int index;
        if (element == null) {
            index = HashIndexUtils.findIndexByHash(this, null, 0);
        } else {
            index = HashIndexUtils.findIndexByHash(this, element, element.hashCode());
        }
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection elements) {
        elements.getClass();
        Iterator it = elements.iterator();
        boolean changed = false;
        while (it.hasNext()) {
            changed |= remove(it.next());
        }
        return changed;
    }

    @Override
    public final boolean retainAll(Collection elements) {
        elements.getClass();
        boolean changed = false;
        // Walks from the end so that removeAt's left shift moves only entries that were already
        // visited.
        for (int i = this.size - 1; -1 < i; i--) {
            if (!elements.contains(this.values[i])) {
                removeAt(i);
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        array.getClass();
        // A too-small array is replaced by a new one of the same component type; a larger one gets
        // null right after the last element, as Collection.toArray specifies.
        if (array.length < this.size) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), this.size);
        } else if (array.length > this.size) {
            array[this.size] = null;
        }
        Object[] valueArray = this.values;
        me.c(0, 0, this.size, valueArray, array);
        return array;
    }

    @Override
    public final String toString() {
        if (isEmpty()) {
            return "{}";
        }
        // Reserves about 14 characters per element as an initial buffer size.
        StringBuilder sb = new StringBuilder(this.size * 14);
        sb.append('{');
        int n = this.size;
        for (int i = 0; i < n; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            Object obj = this.values[i];
            // An element that is this set itself prints as a placeholder, so toString does not
            // recurse forever.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Set)");
            }
        }
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final Object[] toArray() {
        return me.h(this.values, 0, this.size);
    }
}
