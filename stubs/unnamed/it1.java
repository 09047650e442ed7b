// Stand-in for kotlin.text.MatcherMatchResult (R8 name it1): a = getGroupValues(), b = getRange() (as pb1, first and
// last in a and b); it hands on to the real MatchResult.
package unnamed;

import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;

public final class it1 {
    public final MatchResult result;

    public it1(MatchResult result) {
        this.result = result;
    }

    public final gt1 a() {
        return new gt1(this.result.getGroupValues());
    }

    public final pb1 b() {
        IntRange range = this.result.getRange();
        return new pb1(range.getFirst(), range.getLast(), 1);
    }
}
