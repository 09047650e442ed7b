package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Ends a detached window's progress animation: the window rests at the target and the
 * end-of-animation step (detachIfIdle) runs. A cancelled animator was already cleared from the
 * window, so it finishes nothing.
 */
public final class FlightEndListener extends AnimatorListenerAdapter {
    public final DetachedWindow window;
    public final float targetProgress;

    public FlightEndListener(DetachedWindow window, float targetProgress) {
        this.window = window;
        this.targetProgress = targetProgress;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        DetachedWindow window = this.window;
        if (window.progressAnimator != animation) {
            return;
        }
        window.progressAnimator = null;
        window.progress = this.targetProgress;
        window.detachIfIdle();
    }
}
