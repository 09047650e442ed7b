/*
 * Base for immutable sets. It defines set equality, a hash equal to the sum of element hashes, and
 * a list view built once and cached. Its factory, of, dedups the first count elements into an
 * open-addressed table whose size is a power of two. It returns an empty set, a singleton or a
 * hashed set, and rebuilds with a smaller table when duplicates left the first table oversized.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends BaseCollection implements Set {
    public static final int DEFAULT_FLAGS;
    /**
     * Set on the first asList call and reused after that; being transient, it is not serialized
     * and is rebuilt on demand after deserialization.
     */
    public transient vr6 asListCache;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Returns a power of two large enough that 70% of it still reaches the requested size, which
     * is raised to at least 2. For 5: highestOneBit(4) is 4, doubled to 8, and 8*0.7=5.6 is not
     * below 5, so the result is 8. For 2 the result is 4.
     */
    public static int chooseTableSize(int i) {
        int iMax = Math.max(i, 2);
        if (iMax < 751619276) {
            int iHighestOneBit = Integer.highestOneBit(iMax - 1);
            do {
                iHighestOneBit += iHighestOneBit;
            } while (iHighestOneBit * 0.7d < iMax);
            return iHighestOneBit;
        }
        // Past the doubling range, the size is capped at 2^30, the largest power of two that is a
        // positive int.
        if (iMax < 1073741824) {
            return 1073741824;
        }
        // Counts of 2^30 or more are rejected with "collection too large".
        OperationHelper.throwIllegalArgument("collection too large");
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableSetBase) {
            // Two hashed sets with different hash codes cannot be equal, so the element-by-element
            // check is skipped.
            if ((this instanceof HashedImmutableSet) && ((ImmutableSetBase) obj instanceof HashedImmutableSet) && hashCode() != obj.hashCode()) {
                return false;
            }
        }
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Equal sizes, with every element of the other set contained here, mean the sets
                // are equal; different sizes fall through to false without any scan.
                if (size() == set.size()) {
                    if (!containsAll(set)) {
                        return false;
                    }
                    return true;
                }
            } catch (NullPointerException | ClassCastException e) {
                // Sets that cannot be compared are not equal.
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        int size = 0;
        // Summing element hashes follows the Set contract, so this set hashes like any equal Set;
        // the sum wraps on overflow.
        for (Object obj : this) {
            size += obj != null ? obj.hashCode() : 0;
        }
        return size;
    }

    public final vr6 asList() {
        vr6 list = this.asListCache;
        if (list != null) {
            return list;
        }
        vr6 created = createAsList();
        this.asListCache = created;
        return created;
    }

    public vr6 createAsList() {
        // Copies the elements into a new array and wraps it, passing its length.
        Object[] array = toArray(BaseCollection.EMPTY_ARRAY);
        ArrayListIterator emptyIterator = vr6.g;
        return vr6.k(array.length, array);
    }

    public abstract ImmutableList2 createIterable();

    /**
     * Builds a set from the first count entries of elements and uses that array as scratch space:
     * unique elements are moved to its front and the rest of it is nulled.
     */
    public static ImmutableSetBase of(int count, Object... elements) {
        switch (count) {
            case 0:
                return HashedImmutableSet.EMPTY;
            case 1: {
                Object obj = elements[0];
                // A single null element is rejected here with a NullPointerException.
                Objects.requireNonNull(obj);
                return new SingletonSet(obj);
            }
            default: {
                int tableSize = chooseTableSize(count);
                Object[] table = new Object[tableSize];
                int mask = tableSize - 1;
                int uniques = 0;
                int hash = 0;
                for (int index = 0; index < count; index++) {
                    Object o = elements[index];
                    // A null at any position throws, and the message carries its index.
                    if (o == null) {
                        ThrowHelper.throwNullPointer(AdapterRegistry.indexMessage(index, "at index "));
                        return null;
                    }
                    int hashCode = o.hashCode();
                    // Probing starts at mc6.a of the hash, masked down to the table size, and
                    // moves one slot at a time.
                    int probe = mc6.a(hashCode);
                    // Open addressing: walk the table until a free slot or an equal element is found.
                    while (true) {
                        Object existing = table[probe & mask];
                        if (existing != null) {
                            if (existing.equals(o)) {
                                // An equal element is already in the table, so this duplicate is
                                // dropped.
                                break;
                            }
                            probe++;
                        } else {
                            // Writing in place cannot overwrite an unread entry, since uniques is
                            // never greater than index.
                            elements[uniques] = o;
                            table[probe & mask] = o;
                            hash += hashCode;
                            uniques++;
                            break;
                        }
                    }
                }
                // Clears the tail so the array no longer holds the dropped duplicates.
                Arrays.fill(elements, uniques, count, (Object) null);
                // All inputs were equal, as in [a, a, a], so a singleton is returned instead of a
                // table.
                if (uniques == 1) {
                    Object obj = elements[0];
                    Objects.requireNonNull(obj);
                    return new SingletonSet(obj);
                }
                int halfTable = tableSize / 2;
                // If duplicates shrank the set enough, it is rebuilt from the compacted front. For
                // example, 10 inputs get a 16-slot table, but if only 2 are unique, those 2 need
                // just 4 slots, which is below 8.
                if (chooseTableSize(uniques) < halfTable) {
                    return of(uniques, elements);
                }
                // The element array is kept as is only when at least three quarters full: for
                // length 8, 6 or more uniques keep it, and fewer are copied into a trimmed array.
                Object[] kept = uniques < (elements.length >> 1) + (elements.length >> 2) ? Arrays.copyOf(elements, uniques) : elements;
                return new HashedImmutableSet(hash, mask, uniques, kept, table);
            }
        }
    }

    public ImmutableSetBase(int expectedSize) {
        super(expectedSize);
    }
}
