/*
 * Zero-argument callback that ends a drag lookup and, unless the panel is in drag mode, brings the
 * overlay back. It cancels the drag on the DragLookupEngine and drops its pendingJob. Then, if
 * hiddenFlag shows the overlay was hidden, it clears the flag and makes overlayView visible before
 * passing onHidden and the service to restoreOverlay. Both BooleanRef fields are shared cells, so
 * clearing hiddenFlag here is seen by any other code holding the same BooleanRef.
 */
package app.ocr;

import android.view.View;

import com.lorvirix.LorviRixAccessibilityService;

import unnamed.Callback;
import app.lookup.DragLookupEngine;
import app.lookup.OverlayPanel;
import kotlin.jvm.internal.Ref.BooleanRef;
import b5.LambdaBase;
import kotlin.Unit;
import r2.ServiceLogger;

// Dismiss action
public final class OverlayDismissAction extends LambdaBase implements Callback {
    public final DragLookupEngine state;
    public final OverlayPanel panel;
    public final BooleanRef hiddenFlag;
    public final LorviRixAccessibilityService service;
    public final BooleanRef onHidden;

    public OverlayDismissAction(
            DragLookupEngine state,
            OverlayPanel panel,
            BooleanRef hiddenFlag,
            LorviRixAccessibilityService service,
            BooleanRef onHidden) {
        super(0);
        this.state = state;
        this.panel = panel;
        this.hiddenFlag = hiddenFlag;
        this.service = service;
        this.onHidden = onHidden;
    }

    @Override
    public final Object invoke() {
        DragLookupEngine state = this.state;
        state.cancelDrag();
        state.pendingJob = null;

        if (!panel.getInDragMode()) {
            ServiceLogger logger = LorviRixAccessibilityService.logger;
            BooleanRef hiddenFlag = this.hiddenFlag;
            boolean hidden = hiddenFlag.element;

            LorviRixAccessibilityService service = this.service;
            if (hidden) {
                hiddenFlag.element = false;
                View v = service.overlayView;
                if (v != null) {
                    // 0 is View.VISIBLE.
                    v.setVisibility(0);
                }
            }

            LorviRixAccessibilityService.restoreOverlay(this.onHidden, service);
        }

        return Unit.INSTANCE;
    }
}
