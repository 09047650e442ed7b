// Stand-in for kotlin.collections.AbstractList.IteratorImpl under a fourth name the code uses; see ArrayIndexer.
package unnamed;

public final class EntryIterator extends ArrayIndexer {
    public EntryIterator(int kind, Object list) {
        super(kind, list);
    }
}
