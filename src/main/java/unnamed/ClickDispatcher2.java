/*
 * Click listener whose mode, fixed at construction, picks the action. Mode 0 opens the left pane
 * when the host has no viewer, and otherwise releases or resets the viewer's panel. Any other mode
 * asks the viewer to show its region overlay.
 */
package unnamed;

import android.view.View;

public final class ClickDispatcher2 implements View.OnClickListener {
    public final int mode;
    public final ViewerScreen host;

    public ClickDispatcher2(ViewerScreen host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                if (!host.hasViewer()) {
                    host.leftPane.show();
                    return;
                }
                if (!host.hasViewer())
                    return;
                FrozenReviewPanel panel = host.viewer;
                CapturePillController pill = panel.overlay;
                // When the panel has an overlay, only the overlay is released; the panel is reset
                // only when there is no overlay.
                if (pill != null) {
                    pill.release();
                } else {
                    panel.reset();
                }
                return;
            default:
                host.viewer.showRegionOverlay();
        }
    }
}
