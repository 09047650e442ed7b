/*
 * Computes at most one element ahead and tracks progress in state. -2 means the seed has not been
 * read yet, -1 means the next element is still to be computed, 0 means the end was reached, and 1
 * means current holds an element not yet returned.
 */
package unnamed;

import java.util.Iterator;

/**
 * Iterates a sequence given by a seed function and a function producing each next
 * element from the previous one; a null element ends the sequence.
 */
@SuppressWarnings("unchecked")
public final class SequenceIterator implements Iterator, ReadOnlyMarker {
    public Object current;
    public final MultiIterable sequence;
    public int state;

    public SequenceIterator(MultiIterable sequence) {
        this.sequence = sequence;
        this.state = -2;
    }

    public void advance() {
        // The first call takes the seed from the sequence's source. Each later call applies
        // options to the previous element.
        this.current = (this.state == -2) ? ((NullaryFunction) this.sequence.source).invoke() : ((UnaryFunction) this.sequence.options).transform(this.current);
        this.state = (this.current == null) ? 0 : 1;
    }

    @Override
    public boolean hasNext() {
        if (this.state < 0) {
            this.advance();
        }
        return this.state == 1;
    }

    @Override
    public Object next() {
        if (this.state < 0) {
            this.advance();
        }
        if (this.state == 0) {
            ErrorReporter3.throwNoSuchElement();
            return null;
        }
        Object result = this.current;
        // Setting state to -1 defers computing the next element until hasNext or next is called
        // again.
        this.state = -1;
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
