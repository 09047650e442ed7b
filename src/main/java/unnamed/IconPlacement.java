package unnamed;

/**
 * Where a detached window's edge icon rests: the screen side and its height as a fraction of the
 * usable height (0 top, 1 bottom), so it keeps its place when the display size changes.
 */
public final class IconPlacement {
    public final Side side;
    public final float fraction;

    public IconPlacement(Side side, float fraction) {
        this.side = side;
        this.fraction = fraction;
    }
}
