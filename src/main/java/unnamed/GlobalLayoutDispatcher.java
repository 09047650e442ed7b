/*
 * Serves as one global-layout listener whose action is chosen by kind, with target cast to the
 * type that kind expects. Kind 0 redraws a Slider, 1 collapses an ExpandablePanel that is expanded
 * but no longer shown, and 2 redraws a ScrollAwareFocusLayout's container. Kinds 3 and 4 follow
 * the soft keyboard for MainActivity and TranslationResultActivity and commit a visible edit when
 * the keyboard goes away. Any other kind refreshes a ResultsController's Anki pill while its host
 * is active. A target that doesn't match its kind fails with ClassCastException on the first
 * layout pass.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.slider.Slider;
import com.lorvirix.MainActivity;
import com.lorvirix.ui.TranslationResultActivity;

public final class GlobalLayoutDispatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Must agree with the class of target, since every case casts without checking.
     */
    public final int kind;
    public final Object target;

    public GlobalLayoutDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onGlobalLayout() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((Slider) obj).invalidate();
                break;
            case 1:
                ExpandablePanel expandablePanel = (ExpandablePanel) obj;
                // For example, the panel collapses when an ancestor hides it while it is still
                // marked expanded.
                if (expandablePanel.expanded && !expandablePanel.container.isShown()) {
                    expandablePanel.collapse();
                }
                break;
            case 2:
                ((ScrollAwareFocusLayout) obj).container.invalidate();
                break;
            case 3:
                MainActivity mainActivity = (MainActivity) obj;
                MainActivityCompanion companion = MainActivity.Companion;
                Rect rect = new Rect();
                mainActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int height = mainActivity.getWindow().getDecorView().getHeight();
                // The keyboard counts as shown when it covers more than 15% of the window
                boolean z = ((float) (height - rect.bottom)) > ((float) height) * 0.15f;
                // Only the change from shown to hidden commits, so each dismissal commits once.
                // For example, with a window height of 2000, a visible bottom of 1200 leaves 800 >
                // 300 (shown), and a bottom of 1900 leaves 100 (hidden).
                if (mainActivity.keyboardVisible && !z) {
                    View view = mainActivity.editOverlay;
                    if (view == null) {
                        // editOverlay must be assigned before the first layout pass that sees the
                        // keyboard close, or this fails as uninitialised.
                        Checks.throwUninitialized("editOverlay");
                        throw null;
                    }
                    // Visibility 0 is View.VISIBLE; a hidden or gone overlay has nothing to
                    // commit.
                    if (view.getVisibility() == 0) {
                        mainActivity.commitEdit();
                    }
                }
                // Stored after the check, so the next pass compares against this pass's state.
                mainActivity.keyboardVisible = z;
                break;
            case 4:
                TranslationResultActivity translationResultActivity = (TranslationResultActivity) obj;
                ResultActivityCompanion resultCompanion = TranslationResultActivity.Companion;
                Rect rect2 = new Rect();
                translationResultActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect2);
                int height2 = translationResultActivity.getWindow().getDecorView().getHeight();
                // Uses the same 15% test as case 3, applied to the result activity's own window.
                boolean z2 = ((float) (height2 - rect2.bottom)) > ((float) height2) * 0.15f;
                if (translationResultActivity.keyboardShown && !z2) {
                    View view2 = translationResultActivity.editOverlay;
                    if (view2 == null) {
                        Checks.throwUninitialized("editOverlay");
                        throw null;
                    }
                    if (view2.getVisibility() == 0) {
                        translationResultActivity.commitEdit();
                    }
                }
                // Kept for the next pass's comparison, in the same way as keyboardVisible in case
                // 3.
                translationResultActivity.keyboardShown = z2;
                break;
            default:
                ResultsController resultsController = (ResultsController) obj;
                // While the host is inactive, the pill is left as it is.
                if (resultsController.host.isActive()) {
                    resultsController.updateAnkiPillVisibility();
                    break;
                }
                break;
        }
    }
}
