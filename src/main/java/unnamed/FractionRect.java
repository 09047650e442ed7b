package unnamed;

/**
 * A region as fractions of the screen's width and height (0 to 1).
 */
public final class FractionRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public FractionRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getLeftFraction() {
        return this.left;
    }

    public final float getTopFraction() {
        return this.top;
    }

    public final float getRightFraction() {
        return this.right;
    }

    public final float getBottomFraction() {
        return this.bottom;
    }
}
