/*
 * Animator listener for one item move run by a ListItemAnimator. Cancelling resets the translation
 * to zero on each axis whose offset was non-zero. Ending detaches the listener, reports the move
 * finished, drops the item from moveAnimations and then calls finishIfIdle.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewRemovalListener extends AnimatorListenerAdapter {
    public final ListItemAnimator owner;
    public final RecyclerViewHolder item;
    public final int resetX;
    public final View view;
    public final int resetY;
    public final ViewPropertyAnimator animator;

    public ViewRemovalListener(ListItemAnimator owner, RecyclerViewHolder item, int i, View view, int i2, ViewPropertyAnimator viewPropertyAnimator) {
        this.owner = owner;
        this.item = item;
        this.resetX = i;
        this.view = view;
        this.resetY = i2;
        this.animator = viewPropertyAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        if (this.resetX != 0) {
            this.view.setTranslationX(0.0f);
        }
        if (this.resetY != 0) {
            this.view.setTranslationY(0.0f);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // A view's ViewPropertyAnimator is reused for its later animations, so the listener is
        // removed first to keep it from firing for them.
        this.animator.setListener(null);
        this.owner.onMoveFinished(this.item);
        this.owner.moveAnimations.remove(this.item);
        this.owner.finishIfIdle();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
