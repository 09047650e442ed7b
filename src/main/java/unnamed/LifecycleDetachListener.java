/*
 * Tells a DispatchTarget to pause, with DismissReason.LIFECYCLE_PAUSE, whenever the watched view
 * leaves its window.
 */
package unnamed;

import android.view.View;

public final class LifecycleDetachListener implements View.OnAttachStateChangeListener {
    public final DispatchTarget lifecycleOwner;
    /**
     * Picks the branch in onViewDetachedFromWindow; both branches dispatch the same reason, so
     * every kind behaves alike.
     */
    public final int kind;

    public LifecycleDetachListener(DispatchTarget lifecycleOwner, int kind) {
        this.kind = kind;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        // Nothing to do when the view is attached.
    }

    /**
     * Runs on each detach, so a view that is attached and detached again dispatches again.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
        int i = kind;
        DismissReason pause = DismissReason.LIFECYCLE_PAUSE;
        DispatchTarget lifecycleOwner = this.lifecycleOwner;
        switch (i) {
            case 0:
                lifecycleOwner.dispatch(pause);
                return;
            default:
                lifecycleOwner.dispatch(pause);
                return;
        }
    }
}
