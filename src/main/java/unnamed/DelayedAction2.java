/*
 * Runs one deferred UI action on the capture pill controller, chosen by actionId. Ids 0 and 1 post
 * ids 5 and 4 onto a view's queue, so the height work runs on a later turn of that queue. Id 2 and
 * the default case may open the soft keyboard, depending on visibility or focus. Id 3 releases the
 * controller.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DelayedAction2 implements Runnable {

    public final int actionId;
    public final CapturePillController owner;

    public DelayedAction2(CapturePillController owner, int i) {
        this.actionId = i;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0:
                this.owner.resultScroll.post(new DelayedAction2(this.owner, 5));
                return;
            case 1:
                this.owner.sectionsLayout.post(new DelayedAction2(this.owner, 4));
                return;
            case 2:
                // 0 is View.VISIBLE, so the keyboard is requested only while the source edit panel
                // is shown.
                if (this.owner.sourceEditPanel.getVisibility() == 0) {
                    InputMethodManager imm = this.owner.context.getSystemService(InputMethodManager.class);
                    if (imm != null) {
                        imm.showSoftInput(this.owner.sourceEditText, 1);
                    }
                }
                return;
            case 3:
                this.owner.release();
                return;
            case 4:
                // Both height actions check dismissed first, because the posted action may run
                // after the pill has been dismissed.
                if (!this.owner.dismissed) {
                    this.owner.recalcHeight();
                    this.owner.popupStack.dismiss();
                }
                return;
            case 5:
                if (!this.owner.dismissed) {
                    this.owner.recalcHeight();
                }
                return;
            default:
                View title = this.owner.rootView.findFocus();
                // The keyboard opens only if some view has focus and the focus target is the
                // ask-question field.
                if (title != null && this.owner.getFocusTarget() == WindowInsets2.ASK_QUESTION) {
                    InputMethodManager imm = this.owner.context.getSystemService(InputMethodManager.class);
                    if (imm != null) {
                        imm.showSoftInput(title, 1);
                    }
                }
                return;
        }
    }
}
