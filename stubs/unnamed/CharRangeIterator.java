// Stand-in for kotlin.ranges.CharProgressionIterator under the name the code uses; hands on to the real one.
package unnamed;

import java.util.Iterator;

import kotlin.ranges.CharProgressionIterator;

public final class CharRangeIterator implements Iterator<Character> {
    public final CharProgressionIterator delegate;

    public CharRangeIterator(char first, char last, int step) {
        this.delegate = new CharProgressionIterator(first, last, step);
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public Character next() {
        return this.delegate.next();
    }
}
