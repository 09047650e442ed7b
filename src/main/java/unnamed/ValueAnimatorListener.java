/*
 * Animator update listener whose type picks the target. Type 0 feeds the animated float to the
 * SheetBackground held in the BottomSheetBehavior's field j. Type 1 fades two drawables together
 * and redraws their host view. Any other type stores the animated fraction on an AnimatedProgress.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int type;
    public final Object target;

    public ValueAnimatorListener(int i, Object object) {
        this.type = i;
        this.target = object;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.type;
        Object object = this.target;
        switch (i) {
            case 0: {
                float f = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                SheetBackground background = ((BottomSheetBehavior) object).j;
                // No background, nothing to update.
                if (background == null) {
                    return;
                }
                background.setInterpolation(f);
                return;
            }
            case 1: {
                // Scales 0..1 to 0..255 with truncation, e.g. 0.5 gives 127.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                CrossFadeState state = (CrossFadeState) object;
                state.firstDrawable.setAlpha(alpha);
                state.secondDrawable.setAlpha(alpha);
                state.hostView.invalidate();
                return;
            }
            default: {
                float f = valueAnimator.getAnimatedFraction();
                ((AnimatedProgress) object).fraction = f;
            }
        }
    }
}
