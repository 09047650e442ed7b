// Stand-in for kotlin.collections.AbstractList under the name the code uses (the Kotlin stdlib's read-only list base):
// it extends the real class, and the size the copies give as elementCount() is the real getSize().
package unnamed;

public abstract class AbstractImmutableList<E> extends kotlin.collections.AbstractList<E> {
    public AbstractImmutableList(int unused) {
    }

    public abstract int elementCount();

    @Override
    public int getSize() {
        return elementCount();
    }
}
