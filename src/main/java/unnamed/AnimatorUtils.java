/*
 * Builds and starts a linear 0-to-1 float animator with a 400 ms cycle and the given start delay,
 * sends each frame to the update callback through AnimationUpdater and hands the end callback to a
 * listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

public abstract class AnimatorUtils {

    public static final ValueAnimator createPulseAnimator(long startDelay, Transformer updateCallback, ey0 endCallback) {
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(400L);
        // A repeat count of 2 gives three passes, so the animation lasts about 1200 ms after the
        // start delay.
        animator.setRepeatCount(2);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new AnimationUpdater(0, updateCallback));
        animator.addListener(new SwitchingAnimatorListener(2, endCallback));
        animator.start();
        return animator;
    }
}
