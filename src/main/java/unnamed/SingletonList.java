package unnamed;

import java.util.Objects;

public final class SingletonList extends ValueSet {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public SingletonList(int offset, Object[] elements) {
        super(3);
        this.elements = elements;
        this.offset = offset;
        // Size is always 1, so the only element is the one at elements[offset].
        this.length = 1;
    }

    // Entries are stored in pairs, so the element sits at twice the index past the offset.
    @Override
    public final Object get(int index) {
        tc6.a(index, length);
        Object element = elements[index + index + offset];
        // A null slot throws instead of being returned.
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return length;
    }
}
