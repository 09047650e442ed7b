/*
 * Runs one of three UI actions, chosen by caseIndex, with target and context holding different
 * types per case. The pairs are a mode list with MainActivity, two BooleanHolders, or OverlayPrefs
 * with the accessibility service. The casts depend on the pair given to the constructor, so a
 * mismatched pair throws ClassCastException when the callback is invoked.
 */
package app.ocr;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;

import java.util.List;

import core.UnitValue;
import functions.Callback;
import runtime.BooleanHolder;
import runtime.LambdaBase;

// Several small actions merged into one class; caseIndex selects the action.
public final class ActivityActionLambda extends LambdaBase implements Callback {
    public final int caseIndex;
    public final Object target;
    public final Object context;

    public ActivityActionLambda(Object target, int caseIndex, Object context) {
        super(0);
        this.caseIndex = caseIndex;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        switch (caseIndex) {
            case 0: {
                List modes = (List) target;
                MainActivity activity = (MainActivity) context;
                // selectedModeIndex must be a valid index into the mode list, and the chosen mode
                // is saved only when it differs from the current one.
                DisplayMode mode = (DisplayMode) modes.get(activity.selectedModeIndex);
                if (activity.getVm().getDisplayMode() != mode) {
                    activity.getVm().saveDisplayMode(mode);
                }
                // In live mode capture is stopped before the UI switches with task 14; otherwise
                // task 15 runs.
                if (activity.isLiveMode()) {
                    CaptureService captureService = activity.captureService;
                    if (captureService != null) {
                        captureService.stopCapture();
                    }
                    activity.onUiMode(new MainActivityTask(activity, 14));
                } else {
                    activity.onUiMode(new MainActivityTask(activity, 15));
                }
                return;
            }
            case 1:
                ((BooleanHolder) target).value = false;
                ((BooleanHolder) context).value = false;
                return;
            default: {
                // Backs the Start with Overlays button: the mode is saved as OVERLAYS before live
                // mode is switched on.
                OverlayPrefs prefs = (OverlayPrefs) target;
                prefs.saveDisplayMode(DisplayMode.OVERLAYS);
                LorviRixAccessibilityService service = (LorviRixAccessibilityService) context;
                service.setLiveMode(true);
                return;
            }
        }
    }
}
