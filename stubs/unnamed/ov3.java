// Stand-in for androidx.core's WindowInsetsAnimationCompat.Impl30 under the R8 name the code uses: the platform
// WindowInsetsAnimation (API 30+) holds the fraction.
package unnamed;

import android.view.WindowInsetsAnimation;

public final class ov3 extends pv3 {
    public final WindowInsetsAnimation animation;

    public ov3(WindowInsetsAnimation animation) {
        this.animation = animation;
    }

    @Override
    public final void setProgress(float fraction) {
        this.animation.setFraction(fraction);
    }
}
