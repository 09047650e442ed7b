package unnamed;

import android.view.animation.Interpolator;

/** An easing curve the animations read their progress through. */
public interface CurveInterpolator extends Interpolator {
}
