/*
 * One ValueAnimator update listener serves many animated objects and uses kind to choose what to
 * change on each frame. Each case casts target to the class it expects, and most cases read the
 * animator's fraction or animated value. The case writes that value into the object's fields or
 * layout and requests a redraw where the object needs one. Kind and target are fixed at
 * construction, so a mismatch only shows up as a ClassCastException on the first frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvirix.ui.GlowImageView;

import java.util.ArrayList;

public final class AnimationUpdater  implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Shared loop index for cases 1 and 14; each run of the switch uses it in at most one
        // loop.
        int i = 0;
        // Cases that cast getAnimatedValue to Float need an animator built with float values.
        // Cases 6, 9 and 10 cast to Integer instead, so they need int values.
        switch (this.kind) {
            case 0:
                PulseTarget pulse = (PulseTarget) this.target;
                // rises to 1 at the midpoint of the animation and falls back to 0
                pulse.setIntensity(1.0F - Math.abs(animator.getAnimatedFraction() * 2.0F - 1.0F));
                break;
            case 1:
                DrawableRowView row = (DrawableRowView) this.target;
                float rowValue = (Float) animator.getAnimatedValue();
                ArrayList drawables = row.drawables;
                int size = drawables.size();
                // Every drawable in the row gets the same value for both progress fields, plus an
                // eased copy from Interpolation.lerp, and is invalidated. The row then posts one
                // redraw for the next animation frame.
                while (i < size) {
                    Object o = drawables.get(i);
                    i++;
                    RowDrawable drawable = (RowDrawable) o;
                    drawable.progress = rowValue;
                    drawable.secondaryProgress = rowValue;
                    drawable.easedProgress = Interpolation.lerp(0.0F, 1.0F, 0.19F, 1.0F, rowValue);
                    drawable.invalidateSelf();
                }
                row.postInvalidateOnAnimation();
                break;
            case 2:
                CapturePillController cpc = (CapturePillController) this.target;
                View pill = cpc.sliverHintView;
                Object fl2 = animator.getAnimatedValue();
                pill.setTranslationX((Float) fl2);
                break;
            case 3:
                DetachedWindow panel = (DetachedWindow) this.target;
                Object panelValue = animator.getAnimatedValue();
                panel.progress = (Float) panelValue;
                panel.applyProgress();
                break;
            case 4:
                ShimmerView shimmer = (ShimmerView) this.target;
                float shimmerValue = (Float) animator.getAnimatedValue();
                Matrix matrix = shimmer.shaderMatrix;
                // With a view 300 wide and gradientWidth 100, the translation runs from -100 at
                // value 0 to 300 at value 1.
                float gradientWidth = shimmer.gradientWidth;
                // slides the gradient from just left of the view across to its right edge
                matrix.setTranslate((shimmer.getWidth() + gradientWidth) * shimmerValue + -gradientWidth, 0.0F);
                shimmer.shader.setLocalMatrix(matrix);
                shimmer.invalidate();
                break;
            case 5:
                BloomOverlayView fading = (BloomOverlayView) this.target;
                View overlay = fading.topBloom;
                Object value = animator.getAnimatedValue();
                overlay.setAlpha((Float) value);
                break;
            case 6:
                FloatingIconMenu igm = (FloatingIconMenu) this.target;
                Object value4 = animator.getAnimatedValue();
                int iv2 = (Integer) value4;
                View ls3 = igm.panelContainer;
                View ls2 = igm.menuPanel;
                ViewGroup.LayoutParams layoutParams = ls3.getLayoutParams();
                layoutParams.width = iv2;
                ls3.setLayoutParams(layoutParams);
                // With drag enabled, the menu panel's left margin shrinks by however much the
                // container is wider than one button: dragMode 500, buttonSize 48 and width 148
                // give a margin of 400. The panel's params are cast to FrameLayout.LayoutParams,
                // so it must sit in a FrameLayout.
                if (igm.dragEnabled) {
                    ViewGroup.LayoutParams layoutParams2 = ls2.getLayoutParams();
                    FrameLayout.LayoutParams layoutParams3 = (FrameLayout.LayoutParams) layoutParams2;
                    layoutParams3.leftMargin = igm.dragMode - (iv2 - igm.buttonSize);
                    ls2.setLayoutParams(layoutParams3);
                }
                break;
            case 7:
                SweepView sweepView = (SweepView) this.target;
                Object sweepValue = animator.getAnimatedValue();
                sweepView.sweep = (Float) sweepValue;
                sweepView.invalidate();
                break;
            case 8:
                GlowImageView kv = (GlowImageView) this.target;
                int mode = GlowImageView.NONE;
                CurveInterpolator alx = BlurredBitmapDrawer.drawer;
                float f4 = animator.getAnimatedFraction();
                CurveInterpolator alx2 = BlurredBitmapDrawer.drawer;
                // The fraction is clamped to 0..1. The first half feeds twice the fraction into
                // the drawer's interpolator. The second half uses 1 minus the interpolation of the
                // remaining half, so fraction 0.75 gives 1 - getInterpolation(0.5).
                float f5 = FloatRanges.clamp(f4, 0.0F, 1.0F);
                kv.glowProgress = f5 < 0.5F ? alx2.getInterpolation(f5 * 2.0F) : 1.0F - alx2.getInterpolation(f5 * 2.0F - 1.0F);
                kv.invalidate();
                break;
            case 9:
                View tv = (View) this.target;
                Object es3 = animator.getAnimatedValue();
                tv.setBackgroundColor((Integer) es3);
                break;
            case 10:
                WordLookupView mw5 = (WordLookupView) this.target;
                Object value2 = animator.getAnimatedValue();
                int iv = (Integer) value2;
                View view2 = mw5.headerRow;
                ViewGroup.LayoutParams params = view2.getLayoutParams();
                params.width = iv;
                view2.setLayoutParams(params);
                break;
            case 11:
                MaskedFadeAnimator mf = (MaskedFadeAnimator) this.target;
                float fv = (Float) animator.getAnimatedValue();
                // maskView takes an int alpha out of 255, so 0.5 becomes 127, while maskAlpha
                // keeps the float.
                mf.maskView.setAlpha((int)(fv * 255.0f));
                mf.maskAlpha = fv;
                break;
            case 12:
                ShimmerDrawer alw = (ShimmerDrawer) this.target;
                Object value5 = animator.getAnimatedValue();
                alw.progress = (Float) value5;
                alw.view.invalidate();
                break;
            case 13:
                RippleView ripple = (RippleView) this.target;
                Object rippleValue = animator.getAnimatedValue();
                ripple.rippleProgress = (Float) rippleValue;
                ripple.invalidate();
                break;
            case 14:
                Bindable bindable = (Bindable) this.target;
                Object value6 = animator.getAnimatedValue();
                float fv2 = (Float) value6;
                ArrayList views = bindable.views;
                int count = views.size();
                // Every view in the list gets the same alpha; an empty list changes nothing.
                while (i < count) {
                    Object o = views.get(i);
                    i++;
                    ((View) o).setAlpha(fv2);
                }
                break;
            case 15:
                // Here target is a TaggedDelegate wrapping a HandleHost. Only the handle's parent
                // is invalidated, so that parent must be a View.
                View h = ((HandleHost) ((TaggedDelegate) target).target).handle;
                View h2 = ((View) h.getParent());
                h2.invalidate();
                break;
            default:
                // Any kind not matched above, negative values included, lands here and treats
                // target as a HighlightProgressView.
                HighlightProgressView highlight = (HighlightProgressView) this.target;
                Object highlightValue = animator.getAnimatedValue();
                highlight.highlightProgress = (Float) highlightValue;
                highlight.invalidate();
                break;
        }

    }

    /**
     * Fixes kind 15, the case that expects a TaggedDelegate target.
     */
    public AnimationUpdater(TaggedDelegate delegate, View view) {
        super();
        this.kind = 15;
        this.target = delegate;
    }

    /**
     * kind selects the switch case, and o must be of the type that case casts to.
     */
    public AnimationUpdater(int i, Object o) {
        super();
        this.kind = i;
        this.target = o;
    }


}
