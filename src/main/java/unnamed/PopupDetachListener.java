package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Watches the view of an alert shown inside a view group: once the view is taken out of its
 * parent, the alert is released, so it keeps no handle to a view that is gone. A view that only
 * leaves the window with its parent stays bound.
 */
public final class PopupDetachListener implements View.OnAttachStateChangeListener {
    public final OverlayPopup popup;
    public final int kind;

    public PopupDetachListener(OverlayPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        // The parent is cleared only after this callback, so the check runs on the next message.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (v.getParent() != null || v.isAttachedToWindow()) {
                return;
            }
            v.removeOnAttachStateChangeListener(this);
            if (!this.popup.dismissed) {
                this.popup.release();
            }
        });
    }
}
