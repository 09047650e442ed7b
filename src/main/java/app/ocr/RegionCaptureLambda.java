/*
 * Works as a one-argument callback whose action is chosen by caseIndex. Case 0 switches
 * MainActivity's tab and refreshes a CaptureFragment, and cases 1 and 2 react to a chosen
 * LiveRegion. Case 3 marks an MlTranslator ready and resumes a suspended continuation, and the
 * default case removes a queued Runnable from a handler. target and extra hold different types for
 * each case and are cast on every call.
 */
package app.ocr;

import unnamed.LiveRegion;
import android.view.Display;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;

import app.lookup.CaptureFragment;
import app.shape.CipherSuiteRegistry;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import handlers.HandlerDispatcher;
import runtime.LambdaBase;
import kotlin.coroutines.Continuation;

// Several one-argument callbacks merged into one class; caseIndex selects the callback.
public final class RegionCaptureLambda extends LambdaBase implements Function1 {
    public final int caseIndex;
    public final Object target;
    public final Object extra;

    public RegionCaptureLambda(Object target, int caseIndex, Object extra) {
        // super(1) gives the callback an arity of one.
        super(1);
        this.caseIndex = caseIndex;
        this.target = target;
        this.extra = extra;
    }

    public final void onRegionSelected(LiveRegion region) {
        switch (caseIndex) {
            // The activity path ignores the region argument and navigates to the translate screen
            // only if the CaptureService passed as extra has a current region.
            case 1: {
                MainActivity activity = (MainActivity) target;
                activity.updateCaptureState();
                if (((CaptureService) extra).currentRegion != null) {
                    activity.navigateTo(NavTarget.TRANSLATE);
                }
                return;
            }
            default: {
                // Reached for case 2, where target is the accessibility service and extra is the
                // Display.
                cf.j("region", region);
                LorviRixAccessibilityService service = (LorviRixAccessibilityService) target;
                service.closeSystemDialogs();
                // The region is applied only when a CaptureService instance exists; the capture
                // decision below reads the instance again.
                CaptureService captureService = CaptureService.instance;
                if (captureService != null) {
                    captureService.currentRegion = region;
                    // A drawn rectangle becomes the display's region; the display's own region (the
                    // menu's Capture) is read, not copied.
                    if (!region.equals(captureService.displayStyle(((Display) extra).getDisplayId()))) {
                        captureService.setDisplayStyle(((Display) extra).getDisplayId(), region);
                    }
                    captureService.onRegionChanged();
                }
                CaptureService current = CaptureService.instance;
                // A running capture is restarted on the new region by stopping the live overlay
                // and resuming. Otherwise a single capture is taken, and it is handed to the
                // activity when isSingleDisplay is false and MainActivity is running.
                if (current != null && current.isStarted()) {
                    service.stopLiveOverlayWithFeedback();
                    CaptureService captureService2 = CaptureService.instance;
                    if (captureService2 != null) {
                        captureService2.resumeLive();
                    }
                } else {
                    if (!CipherSuiteRegistry.isSingleDisplay(service) && MainActivity.isRunning) {
                        service.sendBroadcastFiltered("com.lorvirix.ACTION_REGION_CAPTURE");
                        return;
                    }
                    service.captureRegion(((Display) extra).getDisplayId(), region);
                }
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                int tab = ((Number) obj).intValue();
                MainActivity activity = (MainActivity) target;
                // Open select pickers are cleared before the tab changes, and then the fragment
                // refreshes its UI.
                activity.clearActiveSelectPickers();
                activity.getVm().setTab(tab);
                ((CaptureFragment) extra).refreshUi();
                return unit;
            }
            case 1:
                onRegionSelected((LiveRegion) obj);
                return unit;
            case 2:
                onRegionSelected((LiveRegion) obj);
                return unit;
            case 3:
                ((MlTranslator) target).ready = true;
                ((Continuation) extra).resumeWith(unit);
                return unit;
            default:
                ((HandlerDispatcher) target).handler.removeCallbacks((Runnable) extra);
                return unit;
        }
    }
}
