package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * kind 1: end of a CapturePillController sheet height animation. A finished (not cancelled) move
 * forgets the shrink start, refits the text at the reached height and places the sliver hint.
 */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int kind;
    public final Object target;
    public boolean cancelled;

    public AnimatorEndListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        CapturePillController controller = (CapturePillController) this.target;
        if (controller.heightAnimator == animation) {
            controller.heightAnimator = null;
        }
        if (this.cancelled || controller.destroyed) {
            return;
        }
        controller.expandedMax = null;
        if (controller.isResultVisible() && controller.sheetHeight >= (int) (controller.screenHeight * 0.2F)) {
            controller.updateTextSize();
        }
        controller.updateHintPosition();
    }
}
