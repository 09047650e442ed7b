/*
 * The two constructors differ only in argument order, and that order alone sets the kind: (state,
 * hiddenFlag, service, liveFlag) builds kind 1, and (service, hiddenFlag, liveFlag, state) builds
 * kind 0. When the same BooleanRef cells go to both kinds, kind 0 records in them that it hid the
 * overlay and stopped live mode. Kind 1 then reads and clears hiddenFlag and hands liveFlag to
 * restoreOverlay, undoing what kind 0 recorded.
 */
package app.ocr;

import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;

import java.util.List;
import java.util.Set;

import unnamed.Callback;
import app.lookup.DragLookupEngine;
import app.lookup.OcrLookupTask;
import app.shape.CipherSuiteRegistry;
import kotlin.jvm.internal.Ref.BooleanRef;
import b5.LambdaBase;
import kotlinx.coroutines.Job;
import kotlin.Unit;
import r2.ServiceLogger;

// Kind 0: hides the overlay, stops live mode, clears the last lookup and starts a new one.
// Kind 1: cancels running lookups and restores the overlay unless the panel is dragging;
// returns the dragging flag.
public final class OverlayToggleAction extends LambdaBase implements Callback {
    public final int kind;
    public final DragLookupEngine state;
    public final BooleanRef hiddenFlag;
    public final LorviRixAccessibilityService service;
    public final BooleanRef liveFlag;

    public OverlayToggleAction(
            DragLookupEngine state,
            BooleanRef hiddenFlag,
            LorviRixAccessibilityService service,
            BooleanRef liveFlag) {
        super(0);
        this.kind = 1;
        this.state = state;
        this.hiddenFlag = hiddenFlag;
        this.service = service;
        this.liveFlag = liveFlag;
    }

    public OverlayToggleAction(
            LorviRixAccessibilityService service,
            BooleanRef hiddenFlag,
            BooleanRef liveFlag,
            DragLookupEngine state) {
        super(0);
        this.kind = 0;
        this.service = service;
        this.hiddenFlag = hiddenFlag;
        this.liveFlag = liveFlag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                View overlayView = this.service.overlayView;
                // 4 is View.INVISIBLE. hiddenFlag is set only when the view was VISIBLE (0), so an
                // overlay that was already hidden is not marked and kind 1 will not show it again.
                if (overlayView != null && overlayView.getVisibility() == 0) {
                    BooleanRef flag_ = this.hiddenFlag;
                    flag_.element = true;
                    View overlayView_ = this.service.overlayView;
                    if (overlayView_ != null) {
                        overlayView_.setVisibility(4);
                    }
                }

                CaptureService current = CaptureService.instance;
                CaptureService svc = CaptureService.instance;
                // liveFlag is set only when a CaptureService instance exists and reports live
                // mode; on every other path it keeps its old value.
                if (svc != null && svc.isLiveActive()) {
                    BooleanRef flag2 = this.liveFlag;
                    flag2.element = true;

                    List keys = PreferenceReader.KEYS;
                    boolean singleDisplay = CipherSuiteRegistry.isSingleDisplay(this.service);
                    // When isSingleDisplay is false and MainActivity.isActive holds, live mode is
                    // stopped by sending the stop-live action; otherwise the accessibility service
                    // turns it off directly.
                    if (!singleDisplay) {
                        boolean v1Active = MainActivity.isActive;
                        if (MainActivity.isActive) {
                            LorviRixAccessibilityService svcRef = this.service;
                            svcRef.sendAction("com.lorvirix.ACTION_STOP_LIVE");
                        } else {
                            this.service.setLiveMode(false);
                        }
                    } else {
                        this.service.setLiveMode(false);
                    }
                }

                Set pendingKeys = DragLookupEngine.pendingKeys;

                DragLookupEngine state = this.state;
                // Clearing lastText and lastRegions first means the engine holds no result from
                // the previous lookup while the new one runs.
                state.lastText = null;
                state.lastRegions = null;

                Job job = state.lookupJob;
                if (job != null) {
                    cf.f(job);
                }

                OcrLookupTask ocrTask = new OcrLookupTask(state, null, null);
                // The new Job replaces lookupJob, which is the field kind 1 reads when it cancels
                // running lookups.
                state.lookupJob = vc.I(state.scope, null, ocrTask, 3);

                return Unit.INSTANCE;
            }
            default: {
                DragLookupEngine state = this.state;
                state.cancelDrag();

                Job job = state.lookupJob;
                if (job != null) {
                    cf.f(job);
                }

                // While the panel is dragging, kind 1 leaves the overlay and both flags alone and
                // returns true; otherwise it restores visibility and returns false.
                boolean dragging = state.panel.isDragging();
                if (!dragging) {
                    BooleanRef flag5 = this.hiddenFlag;
                    LorviRixAccessibilityService service = this.service;
                    ServiceLogger logger = LorviRixAccessibilityService.logger;

                    if (flag5.element) {
                        flag5.element = false;
                        View v = service.overlayView;
                        if (v != null) {
                            v.setVisibility(0);
                        }
                    }

                    BooleanRef flag6 = this.liveFlag;
                    LorviRixAccessibilityService svc = this.service;
                    LorviRixAccessibilityService.restoreOverlay(flag6, svc);
                }

                return Boolean.valueOf(dragging);
            }
        }
    }
}
