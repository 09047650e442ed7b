/*
 * Sorts an object array with a comparator by merging adjacent sorted runs whose boundaries are
 * kept on a stack in runLengths, and uses a fixed-size scratch buffer when a part to be moved fits
 * in it. swap, compare and doRotate implement BaseSorter methods over array, while mergeAt works
 * on array and tmp directly and through the copy helpers. mergeAt trims each run pair to the part
 * that is out of order and buffers the shorter part. It then merges from the end that lets the
 * buffer fill the freed slots, and gallops after seven moves in a row from one side. When neither
 * part fits the buffer the work goes to mergeInPlace, and doRotate likewise falls back to
 * reversals.
 */
package unnamed;

import java.util.Comparator;

public final class ArrayMergeSorter extends BaseSorter {
    public final Object[] array;
    public final Comparator comparator;
    /**
     * Number of slots in tmp; only blocks or run parts no longer than this take the buffered paths
     * in doRotate and mergeAt.
     */
    public final int tmpCapacity;
    /**
     * Scratch space for doRotate and mergeAt; every buffered path copies into it from index 0
     * before reading, so nothing carries over between calls.
     */
    public final Object[] tmp;
    public int stackSize;
    /**
     * Holds run boundaries, not lengths: mergeAt reads runs[stackSize - index - 2] through
     * runs[stackSize - index] as lo, mid and hi, so entries 0 to stackSize are in use and the
     * fixed size of 50 caps the stack.
     */
    public final int[] runLengths = new int[50];
    public int minGallop;
    public int mergeCount;

    public ArrayMergeSorter(Object[] array, Comparator comparator, int tmpCapacity) {
        this.tmpCapacity = tmpCapacity;
        this.array = array;
        this.comparator = comparator;
        // A non-positive capacity leaves tmp null, so for nonempty blocks or parts only the
        // unbuffered paths can run.
        if (tmpCapacity > 0) {
            tmp = new Object[tmpCapacity];
            return;
        }
        tmp = null;
    }

    // === BaseSorter delegation ===

    @Override
    public final void swap(int a, int b) {
        Object[] arr = array;
        Object tmpVal = arr[a];
        arr[a] = arr[b];
        arr[b] = tmpVal;
    }

    @Override
    public final int compare(int a, int b) {
        Object objA = array[a];
        Object objB = array[b];
        return comparator.compare(objA, objB);
    }

    /**
     * The buffered element is the first argument; mergeAt's tests for < 0, >= 0, > 0 and <= 0
     * depend on this order to keep ties stable.
     */
    public final int compareTmpWithArray(int tmpIdx, int arrIdx) {
        Object t = tmp[tmpIdx];
        Object a = array[arrIdx];
        return comparator.compare(t, a);
    }

    public final void copyArrayElement(int from, int to) {
        Object[] arr = array;
        arr[to] = arr[from];
    }

    public final void copyTmpToArray(int tmpIdx, int arrIdx) {
        array[arrIdx] = tmp[tmpIdx];
    }

    /**
     * Moves block [mid, hi) in front of block [lo, mid) and keeps each block's internal order,
     * e.g. lo 0, mid 3, hi 5 turns a b c d e into d e a b c.
     */
    @Override
    public final void doRotate(int lo, int mid, int hi) {
        int rightSize;
        int leftSize = mid - lo;

        // Blocks of equal size are exchanged pairwise and need no buffer.
        if (leftSize == (rightSize = hi - mid)) {
            // Same size: simple swap
            int r = mid;
            int l = lo;
            while (r < hi) {
                swap(l, r);
                ++l;
                ++r;
            }
        } else if (rightSize < leftSize && rightSize <= tmpCapacity) {
            // Buffers the smaller right block, then slides the left block up so it ends at hi - 1,
            // copying from its top down so that no element is overwritten before it moves; in the
            // example c, b and a go to 4, 3 and 2, and d and e return to 0 and 1.
            System.arraycopy(array, mid, tmp, 0, rightSize);
            int li = lo + leftSize;

            for (int pos = hi - 1; --li >= lo; --pos) {
                copyArrayElement(li, pos);
            }
            int i = 0;
            while (i < rightSize) {
                copyTmpToArray(i, lo);
                ++i;
                ++lo;
            }
        } else if (leftSize <= tmpCapacity) {
            // Buffers the left block instead and moves the right block down to lo front to back,
            // which is safe because each destination lies below its source; the buffered block
            // then goes after it, starting at lo + rightSize.
            System.arraycopy(array, lo, tmp, 0, leftSize);
            int pos = lo;
            while (mid < hi) {
                copyArrayElement(mid, pos);
                ++mid;
                ++pos;
            }
            for (int i = lo + rightSize, t = 0; i < hi; ++i, ++t) {
                copyTmpToArray(t, i);
            }
        } else {
            // Neither block fits in tmp, so the code reverses each block and then the whole range,
            // which gives the same rotation with no extra space.
            reverse(lo, mid);
            reverse(mid, hi);
            reverse(lo, hi);
        }
    }

    // Merges the two adjacent runs recorded at the given stack depth, then drops one stack entry.
    public final void mergeAt(int index) {
        // With index 0 the two topmost runs are merged, so lo, mid and hi come from runs[stackSize
        // - 2], runs[stackSize - 1] and runs[stackSize]; with index 1 the pair one level down is
        // merged.
        int shift = index + 1;
        int size = this.stackSize;
        int[] runs = this.runLengths;
        int lo = runs[size - shift - 1];
        int mid = runs[size - index - 1];
        int hi = runs[size - index];
        int lastLeft = mid - 1;
        merge: {
            // If the left run's last element does not exceed the right run's first, the runs are
            // already in order, and only the stack entry is dropped.
            if (compare(lastLeft, mid) > 0) {
                // Only [start, end) is rearranged: left elements before start and right elements
                // from end on keep their places, and leftLen and rightLen count only the part that
                // takes part.
                int start = upper2(lo, mid, mid);
                int end = lower2(mid, hi, lastLeft);
                int rightLen = end - mid;
                int leftLen = mid - start;
                Object[] tmp = this.tmp;
                Object[] array = this.array;
                int capacity = this.tmpCapacity;
                // The shorter part is buffered. With leftLen 10, rightLen 4 and capacity 8 the
                // right part goes to tmp and the merge runs downward. With leftLen 3 and rightLen
                // 4 the low-end branch runs, and with both parts over capacity mergeInPlace runs.
                // The loops in each branch exit only through break merge, so a branch that is
                // entered never reaches the next one.
                if (rightLen <= leftLen && rightLen <= capacity) {
                    // Merge from the high end, buffering the right run.
                    System.arraycopy(array, mid, tmp, 0, rightLen);
                    // The right part is already in tmp, so its array slots are free; the left
                    // run's last element takes the top slot first.
                    copyArrayElement(lastLeft, end - 1);
                    // Switches to inclusive cursors: mid - 2 is the next left element, rightLen -
                    // 1 the last buffered one and end - 2 the next free slot. The free slot stays
                    // exactly as many places above mid as buffered elements remain, so no write
                    // lands on an unread left element.
                    mid -= 2;
                    rightLen--;
                    end -= 2;
                    while (true) {
                        // Counts left elements moved in a row since the last buffered element was
                        // placed; at 7 a gallop moves a whole block, and the count restarts at 0
                        // after each buffered placement.
                        int count = 0;
                        int nextTmp;
                        int nextDest;
                        while (true) {
                            if (count >= 7) {
                                // Gallop: find how many left elements are greater than the buffered one.
                                int bound = mid + 1;
                                int pos = mid;
                                // Probes leftward from mid at gaps of 2, 4, 8 and so on while the
                                // buffered element is smaller, then binary-searches the last gap,
                                // so pos ends at the first left index whose element is greater
                                // than the buffered one.
                                while (true) {
                                    // Once a probe reaches or passes start, the search is clamped
                                    // to [start, bound).
                                    if (pos <= start) {
                                        int span = bound - start;
                                        pos = start;
                                        while (span > 0) {
                                            int half = span >>> 1;
                                            int probe = pos + half;
                                            if (compareTmpWithArray(rightLen, probe) < 0) {
                                                span = half;
                                                continue;
                                            }
                                            pos = probe + 1;
                                            span = span - half - 1;
                                        }
                                        break;
                                    }
                                    if (compareTmpWithArray(rightLen, pos) < 0) {
                                        int next = pos - (bound - pos << 1);
                                        bound = pos;
                                        pos = next;
                                        continue;
                                    }
                                    int span = bound - pos;
                                    while (span > 0) {
                                        int half = span >>> 1;
                                        int probe = pos + half;
                                        if (compareTmpWithArray(rightLen, probe) < 0) {
                                            span = half;
                                            continue;
                                        }
                                        probe++;
                                        span = span - half - 1;
                                        pos = probe;
                                    }
                                    break;
                                }
                                // Moves the block [pos, mid] to the top in one pass, e.g. pos 40
                                // moves every left element from 40 through mid; the buffered
                                // element then goes just below it.
                                while (mid >= pos) {
                                    copyArrayElement(mid, end);
                                    mid--;
                                    end--;
                                }
                                nextTmp = rightLen - 1;
                                nextDest = end - 1;
                                copyTmpToArray(rightLen, end);
                                break;
                            }
                            // When one side runs out, any buffered elements left are copied down
                            // into the remaining slots; leftover left elements already sit in
                            // their final places because the gap has closed.
                            if (mid < start || rightLen < 0) {
                                for (; rightLen >= 0; rightLen--) {
                                    copyTmpToArray(rightLen, end);
                                    end--;
                                }
                                break merge;
                            }
                            // The buffered right element is placed whenever it is not less than
                            // the left one, so on ties it lands higher and equal keys keep the
                            // left run's elements first.
                            if (compareTmpWithArray(rightLen, mid) >= 0) {
                                nextTmp = rightLen - 1;
                                nextDest = end - 1;
                                copyTmpToArray(rightLen, end);
                                break;
                            }
                            copyArrayElement(mid, end);
                            count++;
                            mid--;
                            end--;
                        }
                        rightLen = nextTmp;
                        end = nextDest;
                    }
                }
                // Mirrors the downward pass, with the left part in tmp, tmpPos counting up from 0
                // and the writes moving upward.
                if (leftLen <= capacity) {
                    // Merge from the low end, buffering the left run.
                    System.arraycopy(array, start, tmp, 0, leftLen);
                    // Writing the first right element to start before the loop leaves the
                    // destination exactly as many slots below mid as buffered elements remain.
                    copyArrayElement(mid, start);
                    mid++;
                    start++;
                    int tmpPos = 0;
                    while (true) {
                        // Counts right elements moved in a row; at 7 a gallop moves every right
                        // element that is smaller than the buffered one as one block.
                        int count = 0;
                        int nextTmp;
                        int nextDest;
                        while (true) {
                            if (count >= 7) {
                                // Gallop: find how many right elements are smaller than the buffered one.
                                int pos = mid + 1;
                                int low = mid;
                                // Probes rightward from mid at gaps of 2, 4, 8 and so on while the
                                // buffered element is greater, clamped at end; the binary search
                                // then leaves low at the first right index whose element is not
                                // less than the buffered one.
                                while (true) {
                                    if (pos >= end) {
                                        int span = end - low;
                                        while (span > 0) {
                                            int half = span >>> 1;
                                            int probe = low + half;
                                            if (compareTmpWithArray(tmpPos, probe) > 0) {
                                                probe++;
                                                span = span - half - 1;
                                                low = probe;
                                                continue;
                                            }
                                            span = half;
                                        }
                                        break;
                                    }
                                    if (compareTmpWithArray(tmpPos, pos) > 0) {
                                        int next = (pos - low << 1) + pos;
                                        low = pos;
                                        pos = next;
                                        continue;
                                    }
                                    int span = pos - low;
                                    while (span > 0) {
                                        int half = span >>> 1;
                                        int probe = low + half;
                                        if (compareTmpWithArray(tmpPos, probe) > 0) {
                                            probe++;
                                            span = span - half - 1;
                                            low = probe;
                                            continue;
                                        }
                                        span = half;
                                    }
                                    break;
                                }
                                // Right elements in [mid, low) move down as one block ahead of the
                                // buffered element.
                                for (; mid < low; mid++) {
                                    copyArrayElement(mid, start);
                                    start++;
                                }
                                nextTmp = tmpPos + 1;
                                nextDest = start + 1;
                                copyTmpToArray(tmpPos, start);
                                break;
                            }
                            // If the buffer is empty, the rest of the right part is already in
                            // place; otherwise the remaining buffered elements fill the slots up
                            // to end.
                            if (tmpPos >= leftLen || mid >= end) {
                                for (; tmpPos < leftLen; tmpPos++) {
                                    copyTmpToArray(tmpPos, start);
                                    start++;
                                }
                                break merge;
                            }
                            // Ties place the buffered left element first, which keeps the sort
                            // stable.
                            if (compareTmpWithArray(tmpPos, mid) <= 0) {
                                nextTmp = tmpPos + 1;
                                nextDest = start + 1;
                                copyTmpToArray(tmpPos, start);
                                break;
                            }
                            copyArrayElement(mid, start);
                            count++;
                            mid++;
                            start++;
                        }
                        tmpPos = nextTmp;
                        start = nextDest;
                    }
                }
                // Neither part fits in tmp, so the merge of [start, end) is left to mergeInPlace.
                mergeInPlace(start, mid, end);
            }
        }
        // Drops the old mid boundary by shifting each boundary above it down one slot; with index
        // 0 this copies runs[stackSize] into runs[stackSize - 1].
        for (; shift > 0; shift--) {
            int current = this.stackSize;
            runs[current - shift] = runs[current - (shift - 1)];
        }
        this.stackSize--;
    }
}
