/*
 * Immutable list backed by the first count slots of an array, which the constructor stores without
 * copying. EMPTY is a shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends ValueSet {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int count;

    public ArrayImmutableList(int i, Object[] objArr) {
        super(3);
        this.elements = objArr;
        this.count = i;
    }

    @Override
    public final Object get(int i) {
        // Bounds are checked against count, not the array length, and a null slot throws instead
        // of being returned.
        Bounds.checkIndex(i, this.count);
        Object obj = this.elements[i];
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object[] getElements() {
        return this.elements;
    }

    @Override
    public final int getOffset() {
        return 0;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    @Override
    public final int copyInto(Object[] objArr) {
        Object[] objArr2 = this.elements;
        int i = this.count;
        // The destination must hold at least count elements, and copying starts at index 0 on both
        // sides.
        System.arraycopy(objArr2, 0, objArr, 0, i);
        return i;
    }
}
