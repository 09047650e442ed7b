/*
 * Drives a view's property animator through a weak reference, so holding this wrapper does not
 * keep the view alive. Each method looks the view up again and does nothing once it has been
 * collected. Calls go to the view's own animator from animate(), so duration, listener and target
 * values set through separate calls build up on the same animation.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper {
    /**
     * Weak, so each call must check get() for null.
     */
    public final WeakReference viewRef;

    public ViewAnimatorWrapper(View view) {
        this.viewRef = new WeakReference(view);
    }

    public final void setAlpha(float alpha) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            // Sets the target alpha only; the animator starts it as platform ViewPropertyAnimator
            // calls do.
            view.animate().alpha(alpha);
        }
    }

    public final void cancel() {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().cancel();
        }
    }

    /** cancel() under the name the animation set and the drag holder call. */
    public final void cancel2() {
        cancel();
    }

    public final void setDuration(long duration) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setDuration(duration);
        }
    }

    public final void setListener(AnimationCallbacks listener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            if (listener != null) {
                // The callbacks are wrapped in a SwitchingAnimatorListener together with the view.
                // Passing null removes the view's current animator listener.
                view.animate().setListener(new SwitchingAnimatorListener(listener, view));
            } else {
                view.animate().setListener(null);
            }
        }
    }

    /** Sets a plain animator listener on the view's animator; null clears it. */
    public final void setListener2(android.animation.Animator.AnimatorListener listener) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().setListener(listener);
        }
    }

    public final void setTranslationY(float translation) {
        View view = (View) this.viewRef.get();
        if (view != null) {
            view.animate().translationY(translation);
        }
    }
}
