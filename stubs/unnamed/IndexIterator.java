// Stand-in for kotlin.collections.AbstractList.IteratorImpl under a second name the code uses; see ArrayIndexer.
package unnamed;

public final class IndexIterator extends ArrayIndexer {
    public IndexIterator(int kind, Object list) {
        super(kind, list);
    }
}
