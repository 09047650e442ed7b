package unnamed;

/**
 * The score a text box got: how many frames counted it, the per-frame values, and the largest
 * fraction any of them reached (0 to 1).
 */
public final class BoxScore {
    public final int count;
    public final int[] values;
    public final float maxFraction;

    public BoxScore(int count, int[] values, float maxFraction) {
        this.count = count;
        this.values = values;
        this.maxFraction = maxFraction;
    }
}
