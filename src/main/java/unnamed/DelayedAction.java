/*
 * Runnable whose kind picks one of two deferred touch actions on an AutoCompleteHelper's source
 * view. Kind 0 only asks the parent not to intercept touches. Any other kind clears the helper's
 * callbacks and then checks that the view is enabled, not long-clickable, and that
 * onForwardingStarted agrees. If all three hold, it cancels the view's own touch sequence and sets
 * forwarding.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public final class DelayedAction implements Runnable {
    public final int kind;
    public final AutoCompleteHelper longPress;

    public DelayedAction(AutoCompleteHelper view, int kind) {
        this.kind = kind;
        this.longPress = view;
    }

    @Override
    public final void run() {
        AutoCompleteHelper helper = this.longPress;
        switch (this.kind) {
            case 0: {
                ViewParent parent = helper.sourceView.getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                return;
            }
            default: {
                helper.clearCallbacks();
                View view = helper.sourceView;
                // Because of short-circuiting, onForwardingStarted is called only when the view is
                // enabled and not long-clickable.
                if (view.isEnabled() && !view.isLongClickable() && helper.onForwardingStarted()) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Cancel the touch sequence on the source view.
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // Action 3 is MotionEvent.ACTION_CANCEL, sent with equal down and event times
                    // at the current uptime.
                    MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                    view.onTouchEvent(event);
                    // The event comes from MotionEvent.obtain's pool, so it is recycled as soon as
                    // the view has handled it.
                    event.recycle();
                    helper.forwarding = true;
                }
                return;
            }
        }
    }
}
