package unnamed;

import android.view.View;

/**
 * A tap on the dimmed scrim around an overlay popup closes the popup (kind 22).
 */
public final class ScrimClickListener implements View.OnClickListener {
    public final int kind;
    public final OverlayPopup popup;

    public ScrimClickListener(int kind, OverlayPopup popup) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.release();
    }
}
