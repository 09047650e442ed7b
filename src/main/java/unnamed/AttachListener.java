package unnamed;

import android.view.View;

/**
 * kind 0: an OverlayPopup whose overlay view leaves its window is dismissed by the system.
 */
public final class AttachListener implements View.OnAttachStateChangeListener {
    public final Object target;
    public final int kind;

    public AttachListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        ((OverlayPopup) this.target).onDismiss(DismissReason.SYSTEM);
    }
}
