// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl21 under the R8 name the code uses: before API 30
// the animation's values are kept here.
package unnamed;

import android.view.animation.Interpolator;

public final class lv3 extends pv3 {
    public final int typeMask;
    public final Interpolator interpolator;
    public final long durationMillis;
    public float fraction;

    public lv3(int typeMask, Interpolator interpolator, long durationMillis) {
        this.typeMask = typeMask;
        this.interpolator = interpolator;
        this.durationMillis = durationMillis;
    }

    @Override
    public final void setProgress(float fraction) {
        this.fraction = fraction;
    }
}
