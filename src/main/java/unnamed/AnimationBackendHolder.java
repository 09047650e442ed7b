/*
 * Picks the animation backend once, by API level: from 30 up it is an ov3 around the result of
 * zj2.j, and below that an lv3 given the same mask, interpolator and duration.
 */
package unnamed;

import android.os.Build;
import android.view.animation.Interpolator;

public final class AnimationBackendHolder {
    public pv3 backend;

    public AnimationBackendHolder(int typeMask, Interpolator interpolator, long durationMillis) {
        if (Build.VERSION.SDK_INT >= 30) {
            this.backend = new ov3(zj2.j(typeMask, interpolator, durationMillis));
        } else {
            this.backend = new lv3(typeMask, interpolator, durationMillis);
        }
    }
}
