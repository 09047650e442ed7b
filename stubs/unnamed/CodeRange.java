// Stand-in for kotlin.ranges.IntProgression (first, last, step) under the name the code uses; it hands on to the real one.
package unnamed;

import java.util.Iterator;

import kotlin.ranges.IntProgression;

public final class CodeRange implements Iterable<Integer> {
    public final IntProgression progression;

    public CodeRange(int first, int last, int step) {
        this.progression = IntProgression.Companion.fromClosedRange(first, last, step);
    }

    @Override
    public final Iterator<Integer> iterator() {
        return this.progression.iterator();
    }
}
