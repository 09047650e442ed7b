package unnamed;

import android.content.Context;

/**
 * The popup a detached result window shows over itself (on its display, through its window
 * manager and overlay host); reset closes the one that is open.
 */
public final class DetachedPopupController {
    public final Context context;
    public final WindowManagerWrapper windowManager;
    public final int windowId;
    public final OverlayHost3 overlayEnvironment;
    public OverlayPopup popup;
    /** The popup gesture under way on the window (a press that may open a popup), null when none. */
    public ContextProvider activeGesture;
    /** Shows the popups the page anchors at its own views, over the whole window. */
    public PopupController anchored;

    public DetachedPopupController(Context context, WindowManagerWrapper windowManager, int windowId, OverlayHost3 overlayEnvironment) {
        this.context = context;
        this.windowManager = windowManager;
        this.windowId = windowId;
        this.overlayEnvironment = overlayEnvironment;
    }

    /** Drops the popup gesture under way; a window drag takes over the touch. */
    public final void cancel() {
        this.activeGesture = null;
    }

    /** The anchored popup while the toolbar's menu shows in it; null when none is open. */
    public Object activePopup;

    /**
     * Shows the view the factory makes as a popup anchored at the view, over the window the view
     * is in.
     */
    public final void show(ViewFactory viewFactory, android.view.View anchor) {
        PopupController anchored = this.anchored;
        if (anchored == null) {
            anchored = new PopupController((android.widget.FrameLayout) anchor.getRootView(), null, 6);
            this.anchored = anchored;
        }
        anchored.show(viewFactory, anchor);
        this.activePopup = anchored;
    }

    /** Closes the open popup, if any. */
    public final void dismiss() {
        PopupController anchored = this.anchored;
        this.activePopup = null;
        if (anchored != null) {
            anchored.dismiss();
        }
    }

    public final void reset() {
        OverlayPopup shown = this.popup;
        this.popup = null;
        if (shown != null) {
            shown.release();
        }
        PopupController anchored = this.anchored;
        if (anchored != null) {
            anchored.dismiss();
        }
    }
}
