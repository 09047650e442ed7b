package unnamed;

public final class GlowDefaults {
    public static final EasingInterpolator INTERPOLATOR = new EasingInterpolator();
}
