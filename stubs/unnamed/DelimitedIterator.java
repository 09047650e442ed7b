// Stands in for the iterator of kotlin.text.DelimitedRangesSequence (internal to kotlin-stdlib), with start index 0
// and no limit: the ranges of the input between the matches that getNextMatch finds, as IntRanges.
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DelimitedIterator implements Iterator {
    public final CharSequence input;
    public final Function2 getNextMatch;
    public int nextState = -1;
    public int currentStartIndex;
    public int nextSearchIndex;
    public IntRange nextItem;

    public DelimitedIterator(MultiIterable sequence) {
        this.input = (CharSequence) sequence.source;
        this.getNextMatch = (Function2) sequence.options;
    }

    private void calcNext() {
        if (this.nextSearchIndex < 0) {
            this.nextState = 0;
            this.nextItem = null;
            return;
        }
        int lastIndex = this.input.length() - 1;
        if (this.nextSearchIndex > this.input.length()) {
            this.nextItem = new IntRange(this.currentStartIndex, lastIndex);
            this.nextSearchIndex = -1;
        } else {
            Pair match = (Pair) this.getNextMatch.invoke(this.input, Integer.valueOf(this.nextSearchIndex));
            if (match == null) {
                this.nextItem = new IntRange(this.currentStartIndex, lastIndex);
                this.nextSearchIndex = -1;
            } else {
                int index = ((Number) match.getFirst()).intValue();
                int length = ((Number) match.getSecond()).intValue();
                this.nextItem = new IntRange(this.currentStartIndex, index - 1);
                this.currentStartIndex = index + length;
                this.nextSearchIndex = this.currentStartIndex + (length == 0 ? 1 : 0);
            }
        }
        this.nextState = 1;
    }

    @Override
    public boolean hasNext() {
        if (this.nextState == -1) {
            calcNext();
        }
        return this.nextState == 1;
    }

    @Override
    public Object next() {
        if (this.nextState == -1) {
            calcNext();
        }
        if (this.nextState == 0) {
            throw new NoSuchElementException();
        }
        IntRange result = this.nextItem;
        this.nextItem = null;
        this.nextState = -1;
        return result;
    }
}
