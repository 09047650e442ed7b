/*
 * Drives a CollapsiblePillView through one animator run. Each frame reads the animator's Float
 * fraction, derives a width and a height from the start and end values given at construction,
 * writes them into the view's progress and targetProgress fields, and then asks the view to update
 * its children. All inputs are final, so one listener instance serves a single animation.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class AnimatedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsiblePillView target;
    public final float startWidth;
    public final float endWidth;
    public final float startHeight;
    public final boolean collapse;
    public final float collapsedHeight;
    public final float endHeight;

    public AnimatedUpdateListener(CollapsiblePillView target, float startWidth, float endWidth, float startHeight, boolean collapse, float collapsedHeight, float endHeight) {
        this.target = target;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.startHeight = startHeight;
        this.collapse = collapse;
        this.collapsedHeight = collapsedHeight;
        this.endHeight = endHeight;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator anim) {
        // getClass() is used as a null check: it throws NullPointerException on a null animator or
        // a null animated value.
        anim.getClass();
        Object animatedValue = anim.getAnimatedValue();
        animatedValue.getClass();
        float progress = ((Float) animatedValue).floatValue();
        float newWidth = this.startWidth;
        // At a fraction of 1.0 or above, the width stays at startWidth; below that it comes from
        // CommonHelpers.mapValue. Example: a fraction of 1.0 yields startWidth unchanged.
        if (!(progress >= 1.0f)) {
            newWidth = CommonHelpers.mapValue(newWidth, this.endWidth, progress, this.endWidth);
        }
        this.target.progress = newWidth;
        float newHeight = this.startHeight;
        if (!(progress >= 1.0f)) {
            // Below 1.0, a collapsing run holds collapsedHeight on every frame instead of mapping
            // toward endHeight.
            if (this.collapse) {
                newHeight = this.collapsedHeight;
            } else {
                newHeight = CommonHelpers.mapValue(newHeight, this.endHeight, progress, this.endHeight);
            }
        }
        this.target.targetProgress = newHeight;
        // Runs only after both fields are written, so the children see the width and height from
        // the same frame.
        this.target.updateChildren();
    }
}
