/*
 * Animates an ExpandablePanel frame by frame. Each frame interpolates the container's width,
 * height and an alpha value between the stored start and end values. It then applies the size,
 * stores the alpha on the panel and tints the background black at that alpha.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

public final class SizeAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ExpandablePanel owner;
    public final int startWidth;
    public final int endWidth;
    public final int startHeight;
    public final int endHeight;
    public final int startAlpha;
    public final int endAlpha;

    public SizeAnimatorListener(ExpandablePanel expandablePanel, int startWidth, int endWidth, int startHeight, int endHeight, int startAlpha, int endAlpha) {
        this.owner = expandablePanel;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        Object animatedValue = animator.getAnimatedValue();
        // The animator must produce Float values, because any other type fails this cast.
        float fFloatValue = ((Float) animatedValue).floatValue();
        View container = this.owner.container;
        ViewGroup.LayoutParams layoutParams = container.getLayoutParams();
        // Uses linear interpolation truncated toward zero. For example, start 100, end 300 and
        // fraction 0.5 give 200, and fractions outside 0 to 1 overshoot by the same rule.
        layoutParams.width = (int) ((this.endWidth - this.startWidth) * fFloatValue + this.startWidth);
        layoutParams.height = (int) ((this.endHeight - this.startHeight) * fFloatValue + this.startHeight);
        // Setting the params again makes the view request a new layout with the changed size.
        container.setLayoutParams(layoutParams);
        ExpandablePanel expandablePanel = this.owner;
        int i = (int) ((this.endAlpha - this.startAlpha) * fFloatValue + this.startAlpha);
        expandablePanel.collapsedAlpha = i;
        GradientDrawable gradientDrawable = expandablePanel.background;
        // Without a background, only collapsedAlpha is updated.
        if (gradientDrawable != null) {
            gradientDrawable.setColor(Color.argb(i, 0, 0, 0));
        }
    }
}
