/*
 * Animator listener whose behavior is chosen by kind. Kind 0 pairs a shared flag with a
 * FloatingIconMenu: a cancel sets the flag, and an end that was not cancelled resets the menu
 * panel to wrap its content. Kinds 1 and 2 hide the child of a scroll behavior once its hide
 * animation ends. Every other kind finishes an animation backend and dispatches its end to a view.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;
import com.google.android.material.behavior.HideViewOnScrollBehavior;

public final class AnimationListener extends AnimatorListenerAdapter {
    public final Object target;
    public final Object extra;
    public final int kind;

    // kinds 1 and 2: a scroll behavior hiding its child
    public AnimationListener(androidx.coordinatorlayout.widget.CoordinatorLayout.Behavior behavior, View child, int kind) {
        super();
        this.kind = kind;
        this.extra = behavior;
        this.target = child;
    }

    /**
     * Kind 0 passes the SerializableFlag as target and the menu view as extra. Kinds above 2 pass
     * an AnimationBackendHolder and the view that receives the end.
     */
    public AnimationListener(Object target, View view, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.extra = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Only kind 0 acts on cancel. Android calls onAnimationEnd after onAnimationCancel, so the
        // flag set here is what the end handler checks.
        switch (kind) {
            case 0: {
                animation.getClass();
                ((SerializableFlag) target).flag = true;
                break;
            }
            default: super.onAnimationCancel(animation);
        }
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0: {
                animation.getClass();
                if (!(((SerializableFlag) target).flag)) {
                    FloatingIconMenu menu = (FloatingIconMenu) extra;
                    if (!menu.suppressIcon) {
                        View panel = menu.panelContainer;
                        ViewGroup.LayoutParams p = panel.getLayoutParams();
                        // -2 is LayoutParams.WRAP_CONTENT. setLayoutParams is called again so that
                        // the change takes effect in the next layout pass.
                        p.width = -2;
                        panel.setLayoutParams(p);
                    }
                }
                break;
            }
            case 1: {
                View child = (View) target;
                HideBottomViewOnScrollBehavior behavior = (HideBottomViewOnScrollBehavior) extra;
                // The behavior clears its own animator; a child scrolled down is hidden.
                boolean scrolledDown = behavior.isScrolledDown();
                if (scrolledDown && child.getVisibility() == View.VISIBLE) {
                    // INVISIBLE rather than GONE, so the child keeps its space in the layout. The
                    // visibility check skips a redundant set.
                    child.setVisibility(View.INVISIBLE);
                }
                break;
            }
            case 2: {
                View child = (View) target;
                HideViewOnScrollBehavior behavior = (HideViewOnScrollBehavior) extra;
                behavior.k = null;
                // The child is hidden only when j is 1 and it is still visible.
                if (behavior.j == 1 && child.getVisibility() == View.VISIBLE) {
                    child.setVisibility(View.INVISIBLE);
                }
                break;
            }
            default: {
                // Progress is pinned to 1 so the backend is in its final state before the end is
                // dispatched.
                AnimationBackendHolder backend = (AnimationBackendHolder) target;
                backend.backend.setProgress(1f);
                AnimationDispatcher.dispatchEnd((View) extra, backend);
            }
        }
    }
}
