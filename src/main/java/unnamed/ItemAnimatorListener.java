/*
 * Finishes list-item animations in one of two modes, picked by which constructor builds it. Mode 0
 * restores full alpha at the end and takes the holder out of removeAnimations. Mode 1 restores
 * alpha only on cancel and takes the holder out of addAnimations at the end. Both modes detach the
 * listener, report the holder finished, and then call dispatchFinishedWhenDone.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ItemAnimatorListener extends AnimatorListenerAdapter {
    public final int mode;
    public final ListItemAnimator itemAnimator;
    public final RecyclerViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator propertyAnimator;

    public ItemAnimatorListener(ListItemAnimator itemAnimator, RecyclerViewHolder holder, ViewPropertyAnimator propertyAnimator, View view) {
        this.mode = 0;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.propertyAnimator = propertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter
    public void onAnimationCancel(Animator animator) {
        // When a mode 1 animation is cancelled, alpha goes back to 1. Mode 0 keeps the adapter's
        // default, and its alpha is reset in onAnimationEnd instead.
        switch (this.mode) {
            case 1:
                this.view.setAlpha(1.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationEnd(Animator animator) {
        int i = this.mode;
        RecyclerViewHolder rVh = this.holder;
        ListItemAnimator dVar = this.itemAnimator;
        ViewPropertyAnimator viewPropertyAnimator = this.propertyAnimator;
        switch (i) {
            case 0:
                // The listener is cleared first so that later animations run on this view's
                // property animator don't call back into this listener.
                viewPropertyAnimator.setListener(null);
                this.view.setAlpha(1.0f);
                // The holder is reported finished and taken out of the pending set before
                // dispatchFinishedWhenDone, so that call sees the updated set.
                dVar.dispatchFinished(rVh);
                dVar.removeAnimations.remove(rVh);
                dVar.dispatchFinishedWhenDone();
                return;
            default:
                // Mode 1 leaves alpha as it is at the end. Only its cancel path resets alpha.
                viewPropertyAnimator.setListener(null);
                dVar.dispatchFinished(rVh);
                dVar.addAnimations.remove(rVh);
                dVar.dispatchFinishedWhenDone();
                return;
        }
    }

    @Override // android.animation.AnimatorListenerAdapter
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // Both branches only null-check itemAnimator through getClass().
                this.itemAnimator.getClass();
                return;
            default:
                this.itemAnimator.getClass();
                return;
        }
    }

    /**
     * The only thing that tells this constructor apart from the mode 0 one is the order of the
     * view and animator parameters. Swapping those two arguments at a call site silently picks the
     * other mode.
     */
    public ItemAnimatorListener(ListItemAnimator itemAnimator, RecyclerViewHolder holder, View view, ViewPropertyAnimator propertyAnimator) {
        this.mode = 1;
        this.itemAnimator = itemAnimator;
        this.holder = holder;
        this.view = view;
        this.propertyAnimator = propertyAnimator;
    }
}
