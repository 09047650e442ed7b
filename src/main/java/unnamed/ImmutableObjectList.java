/*
 * Read-only list over the first count slots of a caller-supplied array, which it holds by
 * reference rather than copying.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableObjectList extends AbstractImmutableList {
    public static final ImmutableObjectList EMPTY = new ImmutableObjectList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int count;

    public ImmutableObjectList(int count, Object[] elements) {
        super(0);
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final int copyInto(Object[] target) {
        Object[] source = this.elements;
        int count = this.count;
        // Copies slots 0 to count-1 to the start of target; target must hold at least count slots,
        // and elements.length must be at least count.
        System.arraycopy(source, 0, target, 0, count);
        return count;
    }

    @Override
    public final int endOffset() {
        return this.count;
    }

    @Override
    public final int startOffset() {
        return 0;
    }

    @Override
    public final Object get(int i) {
        IndexChecks.checkIndex(i, this.count);
        Object obj = this.elements[i];
        // A null slot inside the live range is rejected here rather than returned.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final int size() {
        return this.count;
    }

    @Override
    public final Object[] backingArray() {
        return this.elements;
    }
}
