// Stand-in for kotlin.collections.AbstractList.IteratorImpl under a third name the code uses; see ArrayIndexer.
package unnamed;

public final class ListIteratorImpl extends ArrayIndexer {
    public ListIteratorImpl(int kind, Object list) {
        super(kind, list);
    }
}
