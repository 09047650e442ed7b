/*
 * List view over a backing list, paired with either an ri4 converter or a Mapper. Elements are
 * reached only through listIterator, which wraps the backing iterator in the iterator type that
 * matches kind, while size, isEmpty and removeRange act on the backing list directly for either
 * kind.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractSequentialList;
import java.util.List;
import java.util.ListIterator;

public final class SwitchableSequentialList extends AbstractSequentialList implements Serializable {
    // 0 when built with an ri4, 1 when built with a Mapper
    public final int kind;
    public final List list;
    public final Object function;

    public SwitchableSequentialList(List list, ri4 converter) {
        this.kind = 0;
        // Throws NullPointerException on a null list; the converter itself is not checked.
        list.getClass();
        this.list = list;
        this.function = converter;
    }

    public SwitchableSequentialList(List list, Mapper mapper) {
        this.kind = 1;
        list.getClass();
        this.list = list;
        this.function = mapper;
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return this.list.isEmpty();
            default:
                return this.list.isEmpty();
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 0:
                return new MappingListIterator(this, this.list.listIterator(i), 1);
            default:
                return new MappedListIterator(this, this.list.listIterator(i), 1);
        }
    }

    @Override
    public final void removeRange(int i, int i2) {
        switch (this.kind) {
            case 0:
                // Clearing a subList removes the range from the backing list itself, so the view
                // and its source keep the same length.
                this.list.subList(i, i2).clear();
                break;
            default:
                this.list.subList(i, i2).clear();
                break;
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.list.size();
            default:
                return this.list.size();
        }
    }
}
