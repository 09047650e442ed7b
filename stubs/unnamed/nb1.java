// Stand-in for kotlin.ranges.IntProgression under its R8 name nb1, whose first and last the code reads
// as a and b; it is the code's IntProgression under another name.
package unnamed;

public class nb1 extends IntProgression {
    public final int a;
    public final int b;

    public nb1(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.a = this.first;
        this.b = this.last;
    }
}
