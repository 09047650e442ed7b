/*
 * Base for read-only collections: every mutating method throws UnsupportedOperationException, and
 * array conversion is built on a subclass hook that writes elements into a supplied array.
 * Subclasses supply size, iteration and fillArray. They may also expose a backing array with start
 * and end indexes, so an undersized conversion can copy a slice directly. The kind field selects a
 * switch branch, but every method shown does the same thing in both branches.
 */
package unnamed;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollection extends AbstractCollection implements Serializable {
    /**
     * These are distinct zero-length seeds for toArray(). Passing one forces a new allocation,
     * unless the collection is empty, in which case the shared seed itself is returned.
     */
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final Object[] DEFAULT_EMPTY_ARRAY = new Object[0];
    public final int kind;

    public ImmutableCollection(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Writes the elements into the start of the given array, which is at least size() long;
     * toArray ignores the returned int.
     */
    public abstract int fillArray(Object[] array);

    /**
     * Returns null by default, which sends conversions through fillArray. A subclass that returns
     * an array must also override getStartIndex and getEndIndex, because the defaults throw.
     */
    public Object[] getBackingArray() {
        switch (this.kind) {
            case 0:
                return null;
            default:
                return null;
        }
    }

    public int getEndIndex() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    public int getStartIndex() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                return toArray(EMPTY_ARRAY);
            default:
                return toArray(DEFAULT_EMPTY_ARRAY);
        }
    }

    @Override
    public final Object[] toArray(Object[] array) {
        switch (this.kind) {
            case 0:
                // Dereferences the argument, so a null array fails with NullPointerException
                // before any work is done.
                array.getClass();
                int size = size();
                int length = array.length;
                // When the array is too small, the backing slice from start to end is copied with
                // the given array's type if a backing array exists. Otherwise a fresh array of the
                // same component type and exact size is allocated.
                if (length < size) {
                    Object[] backingArray = getBackingArray();
                    if (backingArray != null) {
                        return Arrays.copyOfRange(backingArray, getStartIndex(), getEndIndex(), array.getClass());
                    }
                    array = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
                } else if (length > size) {
                    array[size] = null;
                }
                // This is also reached when the length equals size exactly; the given array is
                // filled and returned as is.
                fillArray(array);
                return array;
            default:
                // Same steps as the first branch.
                array.getClass();
                int defaultSize = size();
                int defaultLength = array.length;
                if (defaultLength < defaultSize) {
                    Object[] defaultBackingArray = getBackingArray();
                    if (defaultBackingArray != null) {
                        return Arrays.copyOfRange(defaultBackingArray, getStartIndex(), getEndIndex(), array.getClass());
                    }
                    array = (Object[]) Array.newInstance(array.getClass().getComponentType(), defaultSize);
                } else if (defaultLength > defaultSize) {
                    array[defaultSize] = null;
                }
                fillArray(array);
                return array;
        }
    }
}
