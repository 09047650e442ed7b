/*
 * Routes a click from an overlay button to one of the callbacks held by an OverlayPanel, chosen by
 * kind. Kinds 0, 1 and 2 run onPrimaryClick, onSecondaryClick and onExtraClick. Kind 3 and any
 * other value run onHide and then onClose. Callbacks are read from the panel when the click
 * happens, so callbacks set after the listener was built are still used, and a null callback is
 * skipped.
 */
package app.lookup;

import android.view.View;

import unnamed.Callback;

public final class OverlayButtonClickListener implements View.OnClickListener {
    /**
     * 0 for primary, 1 for secondary, 2 for extra, and 3 or anything else for hide-and-close.
     */
    public final int kind;
    public final OverlayPanel overlayPanel;

    public OverlayButtonClickListener(OverlayPanel overlayPanel, int kind) {
        this.kind = kind;
        this.overlayPanel = overlayPanel;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        OverlayPanel overlayPanel = this.overlayPanel;
        switch (kind) {
            case 0:
                {
                    // Reading the field per click picks up the current callback rather than the
                    // one present at construction.
                    Callback onPrimaryClick = overlayPanel.onPrimaryClick;
                    if (onPrimaryClick != null) {
                        onPrimaryClick.invoke();
                    }
                    return;
                }
            case 1:
                {
                    Callback onSecondaryClick = overlayPanel.onSecondaryClick;
                    if (onSecondaryClick != null) {
                        onSecondaryClick.invoke();
                    }
                    return;
                }
            case 2:
                {
                    Callback onExtraClick = overlayPanel.onExtraClick;
                    if (onExtraClick != null) {
                        onExtraClick.invoke();
                    }
                    return;
                }
            case 3:
                {
                    // onHide runs before onClose, and each is checked for null on its own, so a
                    // panel may set either or both.
                    Callback onHide = overlayPanel.onHide;
                    if (onHide != null) {
                        onHide.invoke();
                    }
                    Callback onClose = overlayPanel.onClose;
                    if (onClose != null) {
                        onClose.invoke();
                    }
                    return;
                }
            // An unknown kind, such as 7, behaves exactly like kind 3 and closes the panel.
            default:
                {
                    Callback onHide = overlayPanel.onHide;
                    if (onHide != null) {
                        onHide.invoke();
                    }
                    Callback onClose = overlayPanel.onClose;
                    if (onClose != null) {
                        onClose.invoke();
                    }
                    return;
                }
        }
    }
}
