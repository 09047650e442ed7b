/*
 * Computes the window layout params for an overlay popup that belongs to one anchor. It centres
 * the popup horizontally and sets y either just below this anchor's measured popup or at a fixed
 * offset. It then sets the shared flag, so later calls skip repositioning while this anchor's
 * popup is pending or unmeasured. Those early returns leave params untouched.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class OverlayPositioner implements TwoArgFunction {
    public final SerializableFlag state;
    public final PopupController2 owner;
    public final int anchorId;
    public final float density;

    /**
     * The parameter names differ from the fields they fill: anchorVisible goes to state and
     * touchSuppress goes to owner.
     */
    public OverlayPositioner(SerializableFlag anchorVisible, PopupController2 touchSuppress, int anchorId, float density) {
        this.state = anchorVisible;
        this.owner = touchSuppress;
        this.anchorId = anchorId;
        this.density = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PopupTracker reposition = this.owner.popupTracker;
        DisplayEnv env = (DisplayEnv) obj;
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) obj2;
        // Both arguments are null-checked through getClass().
        env.getClass();
        params.getClass();
        SerializableFlag booleanRef = this.state;
        // Once positioned, leave it while this anchor's popup is pending or not yet measured.
        if (booleanRef.value) {
            Integer rendererTouchSurface = (Integer) reposition.pendingAnchorId;
            if (rendererTouchSurface != null && rendererTouchSurface.intValue() == this.anchorId) {
                return UnitResult.INSTANCE;
            }
            OverlayWindow sheetContent = (OverlayWindow) reposition.currentWindow;
            if (sheetContent != null && sheetContent.anchorId == this.anchorId && ((LinearLayout) sheetContent.content).getHeight() <= 0) {
                return UnitResult.INSTANCE;
            }
        }
        // 1. Horizontally centre the popup.
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        // x is an offset from the horizontal centre. A safe area with left 0 and right 96 gives x
        // = (0 - 96) / 2 = -48.
        params.x = (env.safeArea().left - env.safeArea().right) / 2;
        // 2. If this anchor's popup is already showing, place below it; otherwise use a fixed offset.
        OverlayWindow rendererInfo = (OverlayWindow) reposition.currentWindow;
        Integer ourExtentBottom = null;
        if (rendererInfo != null) {
            // A popup that belongs to a different anchor is treated as if none were showing.
            if (rendererInfo.anchorId != this.anchorId) {
                rendererInfo = null;
            }
            if (rendererInfo != null) {
                View content = (LinearLayout) rendererInfo.content;
                // Only a measured popup sets the position. With popup y 100, height 300 and
                // density 2.5, y becomes 100 + 300 + 20 = 420.
                if (content.getHeight() > 0) {
                    int popupY = ((WindowManager.LayoutParams) rendererInfo.layoutParams).y;
                    ourExtentBottom = content.getHeight() + popupY + (int) (((Context) rendererInfo.context).getResources().getDisplayMetrics().density * 8.0f);
                }
            }
        }
        int y;

        if (ourExtentBottom != null) {
            y = ourExtentBottom;
        } else {
            // In split mode y is the safe top plus 8 dp: a top of 60 at density 2 gives 76.
            // Otherwise y is 40 dp, which is 100 at density 2.5.
            boolean splitMode = env.splitMode;
            float density = this.density;
            if (splitMode) {
                int gapPx = (int) (8.0f * density);
                y = env.safeArea().top + gapPx;
            } else {
                y = (int) (40.0f * density);
            }
        }
        params.y = y;
        // The flag is set only after params are written, so the early-return guard applies only
        // once a position has been placed.
        booleanRef.value = true;
        return UnitResult.INSTANCE;
    }
}
