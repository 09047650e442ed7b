/*
 * Maps long keys to objects through two parallel arrays whose first mSize slots are sorted
 * ascending by key, so lookups and inserts use binary search. A slot holding LockHolder.lock
 * counts as deleted: get reports it as absent, put may reuse it, and gc squeezes such slots out
 * while mGarbage is set. size, valueAt and toString compact first, so their indices count live
 * entries only. The fields are public, so code writing them directly must keep the keys sorted and
 * mSize within the array length.
 */
package unnamed;

import java.util.Arrays;

/**
 * Map from long keys to objects, kept as parallel arrays sorted by key.
 * Slots holding the deleted marker are compacted lazily.
 */
public final class LongObjectSparseArray implements Cloneable {
    /**
     * When true, marked slots may sit below mSize, and index-based reads run gc before using
     * indices.
     */
    public boolean mGarbage;
    /**
     * Count of used slots, including marked ones until gc runs.
     */
    public int mSize;
    public long[] mKeys;
    public Object[] mValues;

    public LongObjectSparseArray() {
        // Room for ten entries, rounded up to an allocation-friendly size.
        int shift = 4;
        int bytes;
        while (true) {
            // Reset on each pass so that, if no shift fits, the fallback stays 80 bytes, or ten
            // entries.
            bytes = 80;
            if (shift >= 32) {
                break;
            }
            bytes = (1 << shift) - 12;
            if (80 <= bytes) {
                break;
            }
            shift++;
        }
        // The loop stops at shift 7, since 128 - 12 = 116 is the first value of at least 80, so
        // both arrays start with 116 / 8 = 14 slots.
        int n = bytes / 8;
        mKeys = new long[n];
        mValues = new Object[n];
    }

    /**
     * Removes all mappings.
     */
    public final void clear() {
        // Values are nulled so the map no longer holds the objects; keys past mSize are left in
        // place but never read.
        int n = mSize;
        Object[] values = mValues;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        mSize = 0;
        mGarbage = false;
    }

    /**
     * Returns the value mapped from the key, or null if there is none.
     */
    public final Object get(long key) {
        // A negative result means the key is absent; put treats it as the complement of the
        // insertion point. A marked slot also reads as absent.
        int i = ChunkedWriter.binarySearch(mKeys, mSize, key);
        if (i < 0 || mValues[i] == LockHolder.lock) {
            return null;
        } else {
            return mValues[i];
        }
    }

    /**
     * Maps the key to the value, replacing any previous mapping of the key.
     */
    public final void put(long key, Object value) {
        int i = ChunkedWriter.binarySearch(mKeys, mSize, key);
        if (i >= 0) {
            mValues[i] = value;
        } else {
            i = ~i;
            // Reusing a marked slot at the insertion point keeps the keys sorted: the new key lies
            // between the previous key and the old key at that slot, which is below the next one.
            if (i < mSize && mValues[i] == LockHolder.lock) {
                mKeys[i] = key;
                mValues[i] = value;
                return;
            }
            // Compaction runs only when the arrays are full, which may free room and avoid growing
            // them.
            if (mGarbage && mSize >= mKeys.length) {
                gc();
                // Search again because indices may have changed.
                i = ~ChunkedWriter.binarySearch(mKeys, mSize, key);
            }
            if (mSize >= mKeys.length) {
                // Growth rounds the needed bytes up to the next 2^shift - 12: at 14 entries it
                // needs 120 bytes, 116 is too small, so 244 bytes give 30 slots.
                int bytes = (mSize + 1) * 8;
                for (int shift = 4; shift < 32; shift++) {
                    int ideal = (1 << shift) - 12;
                    if (bytes <= ideal) {
                        bytes = ideal;
                        break;
                    }
                }
                int n = bytes / 8;
                mKeys = Arrays.copyOf(mKeys, n);
                mValues = Arrays.copyOf(mValues, n);
            }
            // Shifts the tail right by one to open slot i, keeping the keys sorted.
            if (mSize - i != 0) {
                System.arraycopy(mKeys, i, mKeys, i + 1, mSize - i);
                System.arraycopy(mValues, i, mValues, i + 1, mSize - i);
            }
            mKeys[i] = key;
            mValues[i] = value;
            mSize++;
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        LongObjectSparseArray clone = (LongObjectSparseArray) super.clone();
        // Both arrays are copied, so changes to the clone's slots do not reach this map, though
        // the value objects themselves are shared.
        clone.mKeys = mKeys.clone();
        clone.mValues = mValues.clone();
        return clone;
    }

    /**
     * Returns the number of mappings.
     */
    public final int size() {
        // Compacting first means the count excludes slots marked as deleted.
        if (mGarbage) {
            gc();
        }
        return mSize;
    }

    /**
     * Returns the value of the mapping at the given index, in the range 0..size()-1.
     */
    public final Object valueAt(int index) {
        if (index >= 0 && index < mSize) {
            if (mGarbage) {
                gc();
            }
            return mValues[index];
        }
        Failures.indexOutOfBounds(Messages.withValue(index, "Expected index to be within 0..size()-1, but was "));
        return null;
    }

    private void gc() {
        int n = mSize;
        int o = 0;
        long[] keys = mKeys;
        Object[] values = mValues;

        // Two-index compaction: o trails i, live entries slide left in their original order, and
        // vacated value slots are nulled.
        for (int i = 0; i < n; i++) {
            Object val = values[i];

            if (val != LockHolder.lock) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }

                o++;
            }
        }

        mGarbage = false;
        mSize = o;
    }

    @Override
    public final String toString() {
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(mSize * 28);
        buffer.append('{');
        for (int i = 0; i < mSize; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            long key = mKeys[i];
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map that contains itself prints a placeholder instead of recursing into its own
            // toString.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
