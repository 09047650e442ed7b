package unnamed;

/** A vertical divider rule between the result columns: x and its top and bottom, in pixels. */
public final class RuleSegment {
    public final int x;
    public final int top;
    public final int bottom;

    public RuleSegment(int x, int top, int bottom) {
        this.x = x;
        this.top = top;
        this.bottom = bottom;
    }
}
