/*
 * Stores int-to-int mappings in open-addressing arrays with linear probing. Key 0 marks an empty
 * slot, so a real zero key is kept in the extra last slot and flagged by hasZeroKey. Slots come
 * from HashMixer2.mix(key) masked with mask, so the table capacity must be a power of two. resize
 * only swaps in empty arrays, and rehashFrom then reinserts the old entries. equals, hashCode and
 * toString walk entries through IntIntIterator, and size adds the zero key to the count of other
 * keys.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class IntIntMap implements Iterable, Cloneable {
    public static final AtomicInteger instanceCount = new AtomicInteger();
    public int[] keys;
    public int[] values;
    /**
     * Set when key 0 is present; its value then lives at index mask + 1.
     */
    public boolean hasZeroKey;
    public int hashSeed;
    /**
     * Counts only non-zero keys; size() adds one when the zero key is present.
     */
    public int size;
    public int mask;
    public int threshold;

    /**
     * capacity must be a power of two so that capacity - 1 works as a probe mask, and each array
     * gets one extra slot for the zero key. The new arrays start empty, so the entries held in the
     * previous arrays must be reinserted, for example with rehashFrom. Example: capacity 16 gives
     * mask 15 and threshold min(15, 12) = 12.
     */
    public final void resize(final int capacity) {
        final int[] oldKeys = keys;
        final int[] oldValues = values;
        try {
            keys = new int[capacity + 1];
            values = new int[capacity + 1];
        } catch (final OutOfMemoryError e) {
            // Putting the old arrays back leaves the map as it was before the failure is reported.
            keys = oldKeys;
            values = oldValues;
            throw new FormattedException("Not enough memory to allocate buffers for rehashing: %,d -> %,d", e, mask + 1, capacity);
        }
        mask = capacity - 1;
        // The min caps the threshold at mask: capacity 1 gives ceil(0.75) = 1 but mask 0, so the
        // threshold is 0.
        threshold = Math.min(mask, (int) Math.ceil(capacity * 0.75));
    }

    /**
     * Returns the slot holding key, or the bitwise complement of the empty slot where it would go.
     * A negative result therefore means absent, and ~result gives the insertion slot. Key 0 maps
     * to slot mask + 1: with mask 15 it returns 16 when present and ~16 = -17 when not.
     */
    public final int findIndex(final int key) {
        final int mask = this.mask;
        if (key == 0) {
            return hasZeroKey ? (mask + 1) : ~(mask + 1);
        }
        final int[] keys = this.keys;
        for (int i = HashMixer2.mix(key);; ++i) {
            // Probing starts at the mixed hash and wraps through the mask; the loop ends only on
            // an empty slot or a match.
            i &= mask;
            final int existingKey = keys[i];
            if (existingKey == 0) {
                return ~i;
            } else if (existingKey == key) {
                return i;
            }
        }
    }

    @Override
    public final Object clone() {
        try {
            final IntIntMap clone = (IntIntMap) super.clone();
            // The arrays are cloned so that later writes to the copy don't reach this map.
            clone.keys = (int[]) keys.clone();
            clone.values = (int[]) values.clone();
            clone.hasZeroKey = hasZeroKey;
            // The seed is re-mixed and stored on both this map and the clone.
            clone.hashSeed = hashSeed = HashMixer2.mix(hashSeed);
            return clone;
        } catch (CloneNotSupportedException e) {
            ErrorThrowers.throwRuntime(e);
        }
        return null;
    }

    /**
     * Reinserts every non-zero key from the given arrays into this map's current arrays, which
     * must be empty and already sized by resize. It checks for no duplicates and leaves size
     * unchanged.
     */
    public final void rehashFrom(final int[] oldKeys, final int[] oldValues) {
        final int[] keys = this.keys;
        final int[] values = this.values;
        final int mask = this.mask;
        // the last slot holds the zero key's value
        keys[keys.length - 1] = oldKeys[oldKeys.length - 1];
        values[values.length - 1] = oldValues[oldValues.length - 1];
        // Starting at length - 1 with a pre-decrement visits indexes length - 2 down to 0, which
        // skips the zero-key slot copied above.
        for (int i = oldKeys.length - 1; --i >= 0; ) {
            final int key = oldKeys[i];
            if (key != 0) {
                for (int j = HashMixer2.mix(key);; ++j) {
                    j &= mask;
                    if (keys[j] == 0) {
                        keys[j] = key;
                        values[j] = oldValues[i];
                        break;
                    }
                }
            }
        }
    }

    @Override
    public final boolean equals(final Object other) {
        // Only exact IntIntMap instances can be equal. With equal sizes, every entry of the other
        // map must be found here with the same value.
        if (other == null || other.getClass() != IntIntMap.class) {
            return false;
        }
        final IntIntMap otherMap = (IntIntMap) IntIntMap.class.cast(other);
        if (otherMap.size() != size()) {
            return false;
        }
        for (final IntIntEntry entry : (Iterable<IntIntEntry>) otherMap) {
            final int key = entry.key;
            boolean containsKey;
            if (key == 0) {
                containsKey = hasZeroKey;
            } else {
                final int[] keys = this.keys;
                final int mask = this.mask;
                int i = HashMixer2.mix(key);
                while (true) {
                    i &= mask;
                    final int existingKey = keys[i];
                    if (existingKey == 0) {
                        containsKey = false;
                        break;
                    } else if (existingKey == key) {
                        containsKey = true;
                        break;
                    }
                    ++i;
                }
            }
            if (!containsKey) {
                return false;
            }
            int value;
            if (key == 0) {
                value = hasZeroKey ? values[mask + 1] : 0;
            } else {
                final int[] keys2 = this.keys;
                final int mask2 = this.mask;
                for (int j = HashMixer2.mix(key);; ++j) {
                    j &= mask2;
                    if (keys2[j] == 0) {
                        value = 0;
                        break;
                    } else if (keys2[j] == key) {
                        value = values[j];
                        break;
                    }
                }
            }
            if (value != entry.value) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Summing per-entry hashes makes the result independent of slot order, so the same entries
        // in different layouts hash alike; a present zero key adds a fixed constant.
        int sum = hasZeroKey ? 0xDEADBEEF : 0;
        for (final IntIntEntry entry : (Iterable<IntIntEntry>) this) {
            sum += HashMixer2.hash(entry.key);
            sum += HashMixer2.hash(entry.value);
        }
        return sum;
    }

    @Override
    public final Iterator iterator() {
        return new IntIntIterator(this, 0);
    }

    public final int size() {
        return size + (hasZeroKey ? 1 : 0);
    }

    @Override
    public final String toString() {
        final StringBuilder builder = new StringBuilder("[");
        boolean first = true;
        for (final IntIntEntry entry2 : (Iterable<IntIntEntry>) this) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            // Entries print as key=>value pairs, separated by commas inside brackets and in
            // iteration order, for example [3=>7, 5=>1].
            builder.append(entry2.key).append("=>").append(entry2.value);
        }
        return builder.append("]").toString();
    }
}
