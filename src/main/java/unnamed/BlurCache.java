package unnamed;

/**
 * The easing curve shared by the glow and shadow drawing; kind 1 accelerates, then decelerates
 * (cos((t + 1) * pi) / 2 + 0.5), as AccelerateDecelerateInterpolator does.
 */
public final class BlurCache implements CurveInterpolator, DrawerState {
    public final int kind;

    public BlurCache(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        return (float) (Math.cos((input + 1) * Math.PI) / 2.0d) + 0.5f;
    }
}
