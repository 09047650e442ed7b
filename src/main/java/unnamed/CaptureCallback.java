/*
 * One callback class serves several CapturePillController hooks: the actionId fixed at
 * construction picks which branch c runs, 0 to 6, and any other id takes the default. All branches
 * except the first and the touch branch return the shared unit value tp3.a. The branches read or
 * drive the owner's state: its panel, pill collapse state, mode and stored preference.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.Display;
import android.view.MotionEvent;

public final class CaptureCallback implements gy0 {
    public final int actionId;
    public final CapturePillController owner;

    public CaptureCallback(CapturePillController owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }

    @Override
    public final Object c(Object obj) {
        int action = this.actionId;
        boolean isOverlay = false;
        Object unit = tp3.a;
        CapturePillController owner = this.owner;
        switch (action) {
            case 0: {
                Context ctx = (Context) obj;
                ctx.getClass();
                // 2038 is TYPE_APPLICATION_OVERLAY
                if (owner.rootView.getLayoutParams() instanceof android.view.WindowManager.LayoutParams && ((android.view.WindowManager.LayoutParams) owner.rootView.getLayoutParams()).type == 2038) {
                    isOverlay = true;
                }
                Display display = null;
                // The display lookup runs only on API 30 and above; on earlier levels, or for a
                // context without a display, null is passed to DisplayEnv resolution.
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        display = ctx.getDisplay();
                    } catch (UnsupportedOperationException e) {
                        // Context is not associated with a display
                    }
                }
                DisplayEnv resolve = DisplayEnv.Companion.resolve(ctx, display, isOverlay);
                // When no environment resolves, zero insets are returned rather than null.
                if (resolve != null) {
                    return resolve.insets();
                }
                return Sides.ZERO;
            }
            case 1:
                owner.openSourceOrTarget(((Boolean) obj).booleanValue());
                return unit;
            case 2: {
                int sel = ((Integer) obj).intValue();
                // Group translation is requested only while a result is visible and a panel
                // exists; otherwise the selection is dropped.
                if (owner.isResultVisible()) {
                    OverlayPresenter presenter = owner.translationPanel;
                    if (presenter != null) {
                        presenter.requestGroupTranslation(sel, false);
                    }
                }
                return unit;
            }
            case 3: {
                OverlayAlertBuilder wa = (OverlayAlertBuilder) obj;
                wa.getClass();
                TranslationServicesLauncher.populateNoLlmDialog(wa, owner.context, new Dismissable(owner, 21));
                return unit;
            }
            case 4:
                ((Boolean) obj).booleanValue();
                if (!owner.dismissed) {
                    // The flag ends false when a session has no current result, or when there is
                    // no session and no page boxes. Only then, and only if the pill is neither
                    // collapsed nor manually expanded, does collapseIfIdle run. Position and
                    // overlay updates run on every call while the pill is not dismissed.
                    boolean noResultAndNotVisible = true;
                    if (owner.session != null) {
                        if (owner.currentResult == null) {
                            noResultAndNotVisible = false;
                        }
                    } else if (!owner.pageBoxes.getHasBoxes()) {
                        noResultAndNotVisible = false;
                    }
                    if (!noResultAndNotVisible && !owner.collapsed && !owner.manuallyExpanded) {
                        owner.collapseIfIdle();
                    }
                    owner.updateSliverPosition();
                    owner.updateOverlayState();
                }
                return unit;
            case 5: {
                MotionEvent ev = (MotionEvent) obj;
                ev.getClass();
                // Returns the page boxes' own touch result instead of unit.
                return owner.pageBoxes.handleTouchEvent(ev);
            }
            case 6: {
                OverlayMode mode = (OverlayMode) obj;
                mode.getClass();
                owner.setMode(mode);
                return unit;
            }
            default: {
                // Persists the collapsed state under "capture_overlay_pill_collapsed".
                boolean bl = ((Boolean) obj).booleanValue();
                SessionStateNames.putBooleanPref(owner.settings.preferences, "capture_overlay_pill_collapsed", bl);
                return unit;
            }
        }
    }
}
