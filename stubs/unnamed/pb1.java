// Stand-in for kotlin.ranges.IntRange under its R8 name pb1: (start, endInclusive, 1) is the range
// start..endInclusive.
package unnamed;

public final class pb1 extends nb1 {
    public pb1(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
