package unnamed;

/** The fade interpolator (FadeCurve) as GradientBorderView reads it. */
public class EasingCurve extends EaseInterpolator {
    public EasingCurve(int kind) {
        super(kind);
    }
}
