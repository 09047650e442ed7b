package unnamed;

import android.animation.ValueAnimator;

/**
 * Frame updates of the glow's sweep (kind 4): the highlight band moves from just left of the view
 * to just past its right edge as the animation runs from 0 to 1.
 */
public final class AnimatorUpdateRelay implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final GlowView2 view;

    public AnimatorUpdateRelay(int kind, GlowView2 view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        GlowView2 glow = this.view;
        float fraction = ((Number) animator.getAnimatedValue()).floatValue();
        float offset = -glow.sweepWidth + fraction * (glow.getWidth() + glow.sweepWidth);
        glow.sweepMatrix.setTranslate(offset, 0.0F);
        glow.sweepGradient.setLocalMatrix(glow.sweepMatrix);
        glow.invalidate();
    }
}
