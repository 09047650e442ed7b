package unnamed;

/**
 * The fade interpolator, read as an EaseInterpolator and an EasingCurve too.
 */
public final class FadeCurve extends EasingCurve {
    public FadeCurve(int kind) {
        super(kind);
    }
}
