package unnamed;

import android.view.View;

/**
 * Listener to re-apply WindowInsets on the first attachment of the View this's
 * set on to window.
 */
public final class ApplyInsetsOnAttachListener implements View.OnAttachStateChangeListener {
    /**
     * Fires once, on the next attach after the listener is added; a view that is already attached
     * waits for a later attach.
     */
    @Override
    public void onViewAttachedToWindow(View v) {
        // Immediately remove this listener in order not to trigger "apply window insets process"
        // over and over again after the view is attached to window.
        v.removeOnAttachStateChangeListener(this);
        // Trigger WindowInsets re-apply process via platform's request.
        v.requestApplyInsets();
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
