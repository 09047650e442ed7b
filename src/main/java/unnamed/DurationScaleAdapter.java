/*
 * Copies each new animator duration scale from the system listener into the ScaleState held in the
 * host's secondary field.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class DurationScaleAdapter implements ValueAnimator.DurationScaleChangeListener {
    public final TaggedHolder host;

    public DurationScaleAdapter(TaggedHolder host) {
        this.host = host;
    }

    @Override // android.animation.ValueAnimator.DurationScaleChangeListener
    public final void onChanged(float scale) {
        ((ScaleState) this.host.secondary).durationScale = scale;
    }
}
