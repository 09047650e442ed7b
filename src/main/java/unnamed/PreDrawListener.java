/*
 * Keeps views in step with each frame just before it is drawn, choosing the work by kind and
 * casting target to match, so a mismatched kind and target throws ClassCastException. Kind 0 lines
 * up a capture sheet's handle, glow strip and pill anchor with the sheet's current position. Kind
 * 1 updates a word lookup overlay, and kind 2 refreshes a focus highlight. Any other kind moves a
 * popup to follow its anchor view or dismisses it. Every branch returns true, so drawing always
 * goes ahead.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    public final int kind;
    public final Object target;

    public PreDrawListener(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onPreDraw() {
        switch (kind) {
            case 0: {
                Object target = this.target;
                CapturePillController controller = (CapturePillController) target;
                // Top plus translation gives the sheet's visual position while it moves, and
                // handleY lies dp(20) below it.
                float sheetTop = controller.sheetView.getTop() + controller.sheetView.getTranslationY();
                float handleY = sheetTop + controller.dp(20);
                controller.handleView.setTranslationY(handleY - controller.peekOffset + controller.handleOffset);
                GlowView2 glowView = controller.highlight.statusStrip;
                glowView.setTranslationY(handleY - glowView.getEdgeOffsetPx());
                float top = controller.sheetView.getTop();
                // Only a change in the pill's absolute top triggers invalidate, so the pill frame
                // is not redrawn on every frame; sheet top 800, translation -50 and pill top 30
                // give 780.
                int newAnchor = (int) (top + controller.sheetView.getTranslationY() + controller.pillFrame.getTop());
                if (newAnchor != controller.lastAnchorY) {
                    controller.lastAnchorY = newAnchor;
                    controller.pillFrame.invalidate();
                }
                GamepadNavigator overlayController = controller.gamepadNavigator;
                if (overlayController != null) {
                    overlayController.updateFocus();
                }
                return true;
            }
            case 1: {
                Object target = this.target;
                WordLookupView wordLookupView = (WordLookupView) target;
                wordLookupView.updateOverlay();
                return true;
            }
            case 2: {
                Object target = this.target;
                FocusNavigator2 focusNavigator2 = (FocusNavigator2) target;
                FocusNavigator focusNavigator = focusNavigator2.navigator;
                if (focusNavigator != null) {
                    focusNavigator.updateHighlight();
                }
                return true;
            }
            default: {
                Object target = this.target;
                PopupController controller = (PopupController) target;
                View anchorView = controller.anchorView;
                Rect tempRect = controller.tempRect;
                PopupState popupState = controller.popupState;
                if (anchorView != null && popupState != null) {
                    // When the anchor's rectangle cannot be computed, a dismissal carrying showId
                    // is posted to parentLayout, so it runs later rather than inside this
                    // callback.
                    if (!controller.computeRectInParent(tempRect, anchorView)) {
                        int showId = controller.showId;
                        DispatchRunnable2 dismissRunnable = new DispatchRunnable2(showId, controller, 4);
                        controller.parentLayout.post(dismissRunnable);
                        return true;
                    }
                    // The popup is moved only when the anchor's rectangle differs from the stored
                    // bounds.
                    if (!Intrinsics.areEqual(tempRect, popupState.bounds)) {
                        controller.positionPopup(popupState, tempRect);
                    }
                }
                return true;
            }
        }
    }
}
