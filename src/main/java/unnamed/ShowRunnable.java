package unnamed;

import android.view.View;

/**
 * Runs on the first draw of a popup that PopupController just showed: when the anchor had focus,
 * focus moves into the popup, unless another popup replaced it in the meantime.
 */
public final class ShowRunnable implements Runnable {
    public final int showId;
    public final PopupController controller;
    public final boolean anchorHadFocus;
    public final View frame;
    public final ViewFactory content;
    public final View anchor;

    public ShowRunnable(int showId, PopupController controller, boolean anchorHadFocus, View frame, ViewFactory content,
            View anchor) {
        this.showId = showId;
        this.controller = controller;
        this.anchorHadFocus = anchorHadFocus;
        this.frame = frame;
        this.content = content;
        this.anchor = anchor;
    }

    @Override
    public final void run() {
        PopupController controller = this.controller;
        if (controller.showId != this.showId || controller.popupContent != this.content) {
            return;
        }
        if (this.anchorHadFocus) {
            this.frame.requestFocus();
        }
    }
}
