/*
 * Wraps another iterator in one of two read-only modes chosen by the constructor. Mode 0 skips a
 * given number of leading elements, doing the skipping lazily on the first hasNext or next call;
 * mode 1 returns each element paired with a zero-based index. The remaining field is the skip
 * count in mode 0 and the next index in mode 1, where it starts at the field's default of 0.
 */
package unnamed;

import java.util.Iterator;

public final class DualModeIterator implements Iterator, ReadOnlyMarker {

    public final Iterator source;

    public final int mode;

    public int remaining;
    
    // Mode 0 skips the first elements of the sequence.
    public DualModeIterator(TakeSequence rm) {

        this.mode = 0;

        this.source = rm.source.iterator();

        this.remaining = rm.count;

    }

    // Mode 1 pairs each element with its index.
    public DualModeIterator(Iterator source) {

        this.mode = 1;

        source.getClass();

        this.source = source;

    }

    @Override
    public final boolean hasNext() {

        int mode = this.mode;

        Iterator source = this.source;

        switch (mode) {

            case 0:

                // The skip loop runs in both hasNext and next, but after the first pass remaining
                // is zero or the source is spent, so later calls skip nothing; with a count of 2
                // over a, b, c the first next returns c.
                while (this.remaining > 0 && source.hasNext()) {

                    source.next();

                    this.remaining -= 1;
                    
                }

                return source.hasNext();

            default:

                return source.hasNext();

        }

    }

    @Override
    public final Object next() {

        int mode = this.mode;

        Iterator source = this.source;

        switch (mode) {

            case 0:

                while (this.remaining > 0 && source.hasNext()) {

                    source.next();

                    this.remaining -= 1;
                    
                }
                
                return source.next();

            default:

                // Post-increments the counter; once it has wrapped past Integer.MAX_VALUE the
                // index turns negative and the overflow error is raised before any element is
                // taken.
                int index = this.remaining;

                this.remaining = index + 1;

                if (index < 0) {

                    ArraysKt.throwIndexOverflow();

                    throw null;

                }

                Object value = source.next();

                return new IndexedValue(index, value);

        }

    }

    @Override
    public final void remove() {

        switch (mode) {

            case 0:

                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

            default:

                throw new UnsupportedOperationException("Operation is not supported for read-only collection");

        }
        
    }

}
