/*
 * Passes a popup window's dismiss event on to its owner's onPopupDismissed, keeping no state of
 * its own.
 */
package unnamed;

import android.widget.PopupWindow;

public final class OverlayDismissListener implements PopupWindow.OnDismissListener {
    public final PopupOwner owner;

    public OverlayDismissListener(PopupOwner owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        this.owner.onPopupDismissed();
    }
}
