/*
 * Immutable, random-access list over a ByteSequence array, with an int array stored beside it.
 * Size and lookups come straight from the items array. Searches reject any argument that is not a
 * ByteSequence before handing it to the parent's typed search.
 */
package unnamed;

import java.util.RandomAccess;

public final class ArrayBackedList extends AbstractImmutableList implements RandomAccess {
    public final ByteSequence[] items;
    public final int[] indices;

    /**
     * Stores both arrays as given, with no copy, so later writes to them by the caller show
     * through the list.
     */
    public ArrayBackedList(ByteSequence[] items, int[] indices) {
        super(0);
        this.items = items;
        this.indices = indices;
    }

    @Override
    public final int size() {
        return this.items.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Any argument that is not a ByteSequence, null included, gives false without reaching the
        // parent's search.
        return !(element instanceof ByteSequence) ? false : super.contains((ByteSequence) element);
    }

    @Override
    public final Object get(int position) {
        // A position outside 0..size-1 throws ArrayIndexOutOfBoundsException from the array
        // access.
        return this.items[position];
    }

    @Override
    public final int indexOf(Object element) {
        return !(element instanceof ByteSequence) ? -1 : super.indexOf((ByteSequence) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        return !(element instanceof ByteSequence) ? -1 : super.lastIndexOf((ByteSequence) element);
    }
}
