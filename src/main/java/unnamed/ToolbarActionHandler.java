/*
 * Toolbar-button handler for a detached window: the type chosen at construction selects one of
 * five actions, each run against the same window, and transform always returns Unit. Cases 0 to 4
 * map to toggling the overflow menu, capturing this window, capturing all windows, collapsing the
 * window to an icon, and running the current page's action.
 */
package unnamed;

import android.view.View;
import android.widget.ImageButton;
import kotlin.Unit;

public final class ToolbarActionHandler implements Transformer {

    public final int type;

    public final DetachedWindow window;

    public ToolbarActionHandler(int i, DetachedWindow detachedWindow) {
        this.type = i;
        this.window = detachedWindow;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.type;
        Unit unit = tp3.a;
        // Starts as 1, meaning the open menu belongs to this button; case 0 clears it when that is
        // not so.
        int i2 = 1;
        DetachedWindow detachedWindow = this.window;
        switch (i) {
            case 0:
                ActionBarView actionBarView = (ActionBarView) obj;
                actionBarView.getClass();
                ImageButton moreButton = actionBarView.getMoreButton();
                DetachedPopupController dragHelper = detachedWindow.popupController;
                PopupController pool = (PopupController) dragHelper.activePopup;
                // A second tap on the same anchor only closes the open menu
                if ((pool != null ? (View) pool.anchorView : null) != moreButton) {
                    // Example: no popup open, so the anchor is null, not moreButton, and i2
                    // becomes 0, which shows a new menu. If the menu is open on moreButton, i2
                    // stays 1 and only dismiss runs.
                    i2 = 0;
                }
                // Dismissing first means at most one popup is open before a new one is shown.
                dragHelper.dismiss();
                if (i2 == 0) {
                    dragHelper.show(new OverflowMenuPresenter(new DetachedWindowAction(detachedWindow)), moreButton);
                }
                break;
            case 1:
                ((View) obj).getClass();
                TaggedDelegate taggedDelegate = detachedWindow.overlayHost;
                int windowId = detachedWindow.windowId;
                // Plain capture is started before the window is captured by its id.
                taggedDelegate.startPlainCapture();
                PopupController2.captureWindow((PopupController2) taggedDelegate.target, windowId);
                break;
            case 2:
                ((View) obj).getClass();
                TaggedDelegate taggedDelegate2 = detachedWindow.overlayHost;
                taggedDelegate2.startPlainCapture();
                ((PopupController2) taggedDelegate2.target).captureAll();
                break;
            case 3:
                ((View) obj).getClass();
                TaggedDelegate taggedDelegate3 = detachedWindow.overlayHost;
                int windowId2 = detachedWindow.windowId;
                PopupController2 popupController2 = (PopupController2) taggedDelegate3.target;
                // The ICON style is saved for this window id first, then the window list is saved
                // and refreshed, so the refresh picks up the new style.
                new AnkiDeckApi(popupController2.context).saveWindowStyle(windowId2, WindowStyle.ICON);
                popupController2.saveWindows();
                popupController2.refresh(true);
                break;
            default:
                ((View) obj).getClass();
                DetachedResultController detachedResultController = detachedWindow.currentPage;
                // With no current page the tap does nothing.
                if (detachedResultController != null) {
                    detachedResultController.actionHandler.handle();
                    break;
                }
                break;
        }

        return unit;
    }
}
