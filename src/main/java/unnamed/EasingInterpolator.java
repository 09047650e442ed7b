package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Ease in and out for the glow animations, the platform's standard curve.
 */
public final class EasingInterpolator extends AccelerateDecelerateInterpolator {
}
