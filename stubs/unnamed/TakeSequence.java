// Stand-in for kotlin.sequences.DropSequence (internal to the Kotlin library) as the code's iterator copy reads it:
// the source sequence and the count of elements to skip.
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class TakeSequence implements Sequence {
    public final Sequence source;
    public final int count;

    public TakeSequence(Sequence source, int count) {
        this.source = source;
        this.count = count;
    }

    @Override
    public final Iterator iterator() {
        return new DualModeIterator(this);
    }
}
