/*
 * Read-only list over an Object array. offset holds the element count, so only the first offset
 * slots are visible and internalOffset is always 0. get checks the index against that count and
 * throws on a null element. copyInto copies those slots and returns the count.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList2 extends CachedView {

    /**
     * Shared empty instance with a count of 0.
     */
    public static final ImmutableObjectList2 EMPTY = new ImmutableObjectList2(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int offset;

    public ImmutableObjectList2(int offset, Object[] elements) {
        super(2);
        this.elements = elements;
        this.offset = offset;
    }

    @Override
    public int size() {
        return this.offset;
    }

    @Override
    public Object get(int index) {
        IndexChecks.checkElementIndex(index, this.offset);
        Object object = this.elements[index];
        Objects.requireNonNull(object);
        return object;
    }

    @Override
    public int internalOffset() {
        return 0;
    }

    @Override
    public int internalLength() {
        return this.offset;
    }

    @Override
    public Object[] internalArray() {
        return this.elements;
    }

    @Override
    public int copyInto(Object[] destination) {
        System.arraycopy(this.elements, 0, destination, 0, this.offset);
        // Returns how many elements were written; for example, a list of 3 copies 3 slots and
        // returns 3.
        return this.offset + 0;
    }

}
