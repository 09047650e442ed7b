/*
 * Fixed-size list over an array whose first count slots hold the elements; the array may be longer
 * than count. The start, end and array accessors expose those backing slots directly, and EMPTY is
 * one shared zero-length instance.
 */
package app.text;

import support.LifecycleScopes;

import java.util.Objects;

public final class ArrayImmutableList extends ImmutableCollection {
    public final transient int count;
    public final transient Object[] elements;
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);

    /**
     * Keeps the given array without copying it, so the caller must not change it afterwards.
     */
    public ArrayImmutableList(int count, Object[] elements) {
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(Object[] destination) {
        int count;
        Object[] elements = this.elements;
        count = this.count;
        // The destination must have at least count slots from index 0, or System.arraycopy throws.
        System.arraycopy(elements, 0, destination, 0, count);
        return count;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        LifecycleScopes.checkIndex(i, this.count);
        Object element = this.elements[i];
        // A null slot inside the count raises NullPointerException rather than being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
