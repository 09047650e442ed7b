/*
 * Groups view animations held as ViewAnimatorWrapper items and starts or cancels them together;
 * the started flag turns a repeated start3, or a cancel before any start, into a no-op. Delay,
 * interpolator and listener are read only inside start3, so they must be set before it runs.
 */
package unnamed;

import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimationSet {
    public final ArrayList items = new ArrayList();
    // applied to each animation only when not negative
    public long delay = -1L;
    public Interpolator interpolator;
    public final UpdateListener updateListener = new UpdateListener(this);
    public boolean started;
    public AnimationListener listener;

    public final void cancel() {
        if (!started) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ((ViewAnimatorWrapper) items.get(i)).cancel2();
        }
        started = false;
    }

    public final void start3() {
        if (started) {
            return;
        }
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ViewAnimatorWrapper item = (ViewAnimatorWrapper) items.get(i);
            // A negative value leaves each item's own setting alone; the default -1 skips
            // setDuration2 entirely.
            if (delay >= 0L) {
                item.setDuration2(delay);
            }
            if (interpolator != null) {
                View it = (View) item.viewRef.get();
                if (it != null) {
                    it.animate().setInterpolator(interpolator);
                }
            }
            // Items receive the shared updateListener, which was built with this set, only when a
            // listener is assigned.
            if (listener != null) {
                item.setListener2(updateListener);
            }
            View view = (View) item.viewRef.get();
            if (view != null) {
                view.animate().start();
            }
        }
        started = true;
    }
}
