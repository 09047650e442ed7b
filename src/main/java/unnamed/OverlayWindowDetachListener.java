package unnamed;

import android.view.View;

/**
 * Watches the container of an overlay window: when the system takes the window away while it is
 * still the controller's current window, the controller forgets it, so the next show builds a new
 * one.
 */
public final class OverlayWindowDetachListener implements View.OnAttachStateChangeListener {
    public final TranslationController holder;
    public final OverlayWindow window;

    public OverlayWindowDetachListener(TranslationController holder, OverlayWindow window) {
        this.holder = holder;
        this.window = window;
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        if (this.holder.host == this.window) {
            this.holder.host = null;
        }
    }
}
