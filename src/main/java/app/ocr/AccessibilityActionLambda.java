/*
 * Runs one of nine accessibility-service actions, chosen by caseIndex, when invoked as a
 * no-argument callback. The actions work on the service's floating button, the overlay
 * preferences, the shared CaptureService instance and the region editor's drag controls. Cases 4
 * to 6 back the floating menu's hide and turn-off dialog buttons. Case 7 and the default case (8)
 * hide and then reshow the editor controls on drag start and drag end. Cases 0 to 3 close dialogs,
 * resume live capture or reset the capture region.
 */
package app.ocr;

import unnamed.LiveRegion;
import android.view.View;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.LorviRixAccessibilityService;

import java.util.List;

import unnamed.UnitValue;
import unnamed.Callback;
import runtime.LambdaBase;

// Several small service actions merged into one class; caseIndex selects the action.
public final class AccessibilityActionLambda extends LambdaBase implements Callback {
    /**
     * Selects the branch of runAction; any value above 7 runs the default branch, which shows the
     * drag controls.
     */
    public final int caseIndex;
    public final LorviRixAccessibilityService service;

    public AccessibilityActionLambda(LorviRixAccessibilityService service, int caseIndex) {
        // super(0) gives the callback an arity of zero.
        super(0);
        this.caseIndex = caseIndex;
        this.service = service;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = UnitValue.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                runAction();
                return unit;
            case 1:
                runAction();
                return unit;
            case 2:
                runAction();
                return unit;
            case 3:
                runAction();
                return unit;
            case 4:
                runAction();
                return unit;
            case 5:
                runAction();
                return unit;
            case 6:
                runAction();
                return unit;
            case 7:
                runAction();
                return unit;
            default:
                runAction();
                return unit;
        }
    }

    public final void runAction() {
        switch (caseIndex) {
            case 0:
                service.closeSystemDialogs();
                // In-app mode is saved as false before the button is hidden, so the choice
                // persists; case 1 only hides the button.
                new OverlayPrefs(service).saveInAppMode(false);
                service.hideFloatingButton();
                break;
            case 1:
                service.closeSystemDialogs();
                service.hideFloatingButton();
                break;
            case 2: {
                // The started state is sampled before closeSystemDialogs, and only when
                // overlayHandler is set, so live capture resumes only if it was running at that
                // earlier point.
                boolean wasStarted = false;
                if (service.overlayHandler != null) {
                    CaptureService it = CaptureService.instance;
                    wasStarted = it != null && it.isStarted();
                }
                service.closeSystemDialogs();
                if (wasStarted) {
                    CaptureService it2 = CaptureService.instance;
                    if (it2 != null) {
                        it2.resumeLive();
                    }
                }
                break;
            }
            case 3: {
                OverlayPrefs prefs = new OverlayPrefs(service);
                List regions = OverlayPrefs.defaultRegions;
                // Uses the first entry of defaultRegions, so that list must not be empty or get(0)
                // throws.
                prefs.saveRegionId(((LiveRegion) regions.get(0)).id);
                CaptureService it3 = CaptureService.instance;
                if (it3 != null && it3.hasActiveSession()) {
                    LiveRegion region = (LiveRegion) regions.get(0);
                    int displayId = prefs.getCaptureDisplayId();
                    // Each language lookup falls back twice: to the default when the key is
                    // missing, and again when the stored value is null, giving ja and en.
                    String sourceLang = prefs.sharedPreferences.getString("source_lang", "ja");
                    String source = sourceLang != null ? sourceLang : "ja";
                    String targetLang = prefs.sharedPreferences.getString("target_lang", "en");
                    it3.updateSession(displayId, source, targetLang != null ? targetLang : "en", region);
                }
                // The region-label refresh is broadcast only while MainActivity reports itself
                // running.
                if (MainActivity.isRunning) {
                    service.sendBroadcastFiltered("com.lorvirix.ACTION_REFRESH_REGION_LABEL");
                }
                break;
            }
            case 4: {
                OverlayPrefs overlayPrefs = new OverlayPrefs(service);
                overlayPrefs.saveInAppMode(false);
                service.hideFloatingButton();
                break;
            }
            case 5:
                service.hideFloatingButton();
                break;
            case 6: {
                OverlayPrefs overlayPrefs2 = new OverlayPrefs(service);
                overlayPrefs2.saveInAppMode(false);
                service.hideFloatingButton();
                break;
            }
            case 7: {
                View view = service.dragHandleView;
                if (view != null) {
                    // 4 is View.INVISIBLE, which hides the drag bar and hint but keeps their
                    // windows attached; the default branch restores them with 0, View.VISIBLE.
                    view.setVisibility(4);
                }
                View view2 = service.dragHintView;
                if (view2 != null) {
                    view2.setVisibility(4);
                }
                break;
            }
            default: {
                View view3 = service.dragHandleView;
                if (view3 != null) {
                    view3.setVisibility(0);
                }
                View view4 = service.dragHintView;
                if (view4 != null) {
                    view4.setVisibility(0);
                }
            }
        }
    }
}
