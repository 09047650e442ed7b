package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

/**
 * Ends of the lookup popup's animations. Kind 0: the header row's width animation is over, so the
 * row wraps its content again. Kind 1: the magnifier's size animation is over, so the size it
 * snapped to is applied (setExpandedOffset also returns the panels to rest).
 */
public final class AnimatorListener extends AnimatorListenerAdapter {
    public final WordLookupView view;
    public final int kind;

    public AnimatorListener(WordLookupView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (this.kind) {
            case 0: {
                ViewGroup.LayoutParams params = this.view.headerRow.getLayoutParams();
                params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                this.view.headerRow.setLayoutParams(params);
                return;
            }
            default: {
                Pair2 snap = this.view.pendingSnap;
                if (snap != null) {
                    this.view.setExpandedOffset(((Number) snap.first).intValue(), (Integer) snap.second);
                }
                return;
            }
        }
    }
}
