// Stand-in for androidx.core's WindowInsetsAnimationCompat Impl30 helper (R8 name zj2): j makes the platform animation.
package unnamed;

import android.view.WindowInsetsAnimation;
import android.view.animation.Interpolator;

public final class zj2 {
    public static WindowInsetsAnimation j(int typeMask, Interpolator interpolator, long durationMillis) {
        return new WindowInsetsAnimation(typeMask, interpolator, durationMillis);
    }
}
