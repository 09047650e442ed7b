package unnamed;

import android.view.View;

/** A popup shown over a candidate list: its view while it is attached, null after. */
public final class PopupHandle implements View.OnAttachStateChangeListener {
    public final OverlayPopup popup;
    public View view;

    public PopupHandle(OverlayPopup popup) {
        this.popup = popup;
        this.view = popup.overlay;
        if (this.view != null) {
            this.view.addOnAttachStateChangeListener(this);
        }
    }

    @Override
    public final void onViewAttachedToWindow(View v) {
    }

    @Override
    public final void onViewDetachedFromWindow(View v) {
        this.view = null;
    }
}
