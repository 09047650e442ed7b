/*
 * A fixed-capacity binary min-heap of IndexedEntry items, ordered by applying the owner SortTask's
 * sorter comparator to each entry's value. Slots are 1-based: heap[1] is the root and slot k has
 * children 2k and 2k+1, so slot 0 is never used. siftDown restores heap order after the root is
 * replaced, and iteration is handed to HeapIterator.
 */
package unnamed;

import java.util.Iterator;

public final class BoundedPriorityQueue implements Iterable {
    public final Object[] heap;
    public final int maxSize;
    public int size;
    public final SortTask owner;

    /**
     * A capacity of 0 still allocates two slots so that heap[1] exists. Otherwise the array is
     * maxSize + 1 long to cover the unused slot 0, so maxSize 10 gives length 11. Negative sizes,
     * and sizes reaching ArrayLimits.MAX_LENGTH, are rejected.
     */
    public BoundedPriorityQueue(SortTask sortTask, int i) {
        this.owner = sortTask;
        this.size = 0;
        int length;
        if (i == 0) {
            length = 2;
        } else {
            if (i < 0 || i >= ArrayLimits.MAX_LENGTH) {
                throw new IllegalArgumentException("maxSize must be >= 0 and < " + ArrayLimits.MAX_LENGTH + "; got: " + i);
            }
            length = i + 1;
        }
        this.heap = new Object[length];
        this.maxSize = i;
    }

    /**
     * Saves the root, then pulls the smaller child up into the hole while that child is strictly
     * less than the saved root, and finally drops the root into the last hole. When size is 0 or 1
     * the loop is skipped and heap[1] is written back unchanged. A child equal to the root stops
     * the walk.
     */
    public final void siftDown() {
        Object[] objArr = this.heap;
        Object obj = objArr[1];
        int i = 2;
        int i2 = 1;
        if (3 <= this.size && lessThan(objArr[3], objArr[2])) {
            i = 3;
            i2 = 1;
        }
        while (i <= this.size && lessThan(objArr[i], obj)) {
            objArr[i2] = objArr[i];
            int i3 = i << 1;
            int i4 = i3 + 1;
            if (i4 <= this.size && lessThan(objArr[i4], objArr[i3])) {
                i2 = i;
                i = i4;
            } else {
                i2 = i;
                i = i3;
            }
        }
        objArr[i2] = obj;
    }

    /**
     * Both arguments are cast to IndexedEntry, so any other element type throws
     * ClassCastException.
     */
    public final boolean lessThan(Object obj, Object obj2) {
        IndexedEntry item1 = (IndexedEntry) obj;
        IndexedEntry item2 = (IndexedEntry) obj2;
        return this.owner.sorter.comparator.compare(item1.value, item2.value) < 0;
    }

    @Override
    public final Iterator iterator() {
        return new HeapIterator(this);
    }
}
