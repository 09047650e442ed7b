package unnamed;

/**
 * The fade interpolator, read as an EaseInterpolator too.
 */
public final class FadeCurve extends EaseInterpolator {
    public FadeCurve(int kind) {
        super(kind);
    }
}
