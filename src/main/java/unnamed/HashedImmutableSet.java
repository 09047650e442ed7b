/*
 * Immutable set holding its elements twice: in order in elements, and in an open-addressed table
 * whose length is a power of two, with mask one less. Membership probes the table, while
 * iteration, copying and the list view read the first size slots of elements. The hash is stored
 * at construction and returned by hashCode without recomputation.
 */
package unnamed;

import java.util.Iterator;

public final class HashedImmutableSet<E> extends ImmutableSetBase<E> {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final HashedImmutableSet<Object> EMPTY;
    public final transient Object[] elements;
    public final transient int hash;
    public final transient Object[] table;
    public final transient int mask;
    public final transient int size;

    static {
        Object[] emptyArray = EMPTY_ARRAY;
        // The empty set shares one zero-length array for both arrays, so contains returns false
        // without probing.
        EMPTY = new HashedImmutableSet<Object>(0, 0, 0, emptyArray, emptyArray);
    }

    public HashedImmutableSet(int hash, int mask, int size, Object[] elements, Object[] table) {
        super(4);
        this.elements = elements;
        this.hash = hash;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    public final boolean contains(Object obj) {
        // Null is never a member.
        if (obj != null) {
            Object[] table = this.table;
            if (table.length != 0) {
                // Linear probing over the power-of-two hash table.
                for (int index = HashMixer.mixHash(obj.hashCode()); ; index++) {
                    int i = mask;
                    // Probing stops only at a match or a null slot, so the table must keep at
                    // least one empty slot; example: mask 7 and mixed hash 13 start at slot 5,
                    // then try 6, 7 and 0.
                    Object candidate = table[index & i];
                    if (candidate == null) {
                        return false;
                    }
                    if (candidate.equals(obj)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int copyInto(Object[] target) {
        Object[] elements = this.elements;
        int size = this.size;
        // target must have room for size elements.
        System.arraycopy(elements, 0, target, 0, size);
        return size;
    }

    @Override
    public final int getCount() {
        return size;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    public final int hashCode() {
        return hash;
    }

    @Override
    public final Object[] getElements() {
        return elements;
    }

    public final Iterator iterator() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableList2 createIterable() {
        return asList().listIterator(0);
    }

    @Override
    public final ImmutableListView createAsList() {
        return ImmutableListView.ofArray(size, elements);
    }

    public final int size() {
        return size;
    }
}
