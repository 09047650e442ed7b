/*
 * Draws a rounded band whose top edge sits edgeOffset pixels below this view's top. onDraw builds
 * an outer blur into a cached bitmap once. It then draws the band ring with the fill paint, and
 * again with the gradient paint while a sweep animator exists. Visibility changes and setWorking
 * both go through updateAnimation, which creates or cancels the repeating animator and switches
 * the fill alpha between 66 and 184. The cached bitmap is recycled and cleared on resize or
 * detach, so the next draw rebuilds it at the current width.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.ContextThemeWrapper;
import android.view.View;

// A glow band drawn under a view's bottom edge. While the view is working and
// visible, a gradient sweep animates along the band and the band fill dims.
public final class GlowView2 extends View {
    /**
     * Built lazily in onDraw at the view's width and heightPx tall; null until the next draw after
     * a resize or detach.
     */
    public Bitmap glowBitmap;
    /**
     * Non-null exactly while the sweep runs; onDraw checks it to decide whether to paint the
     * gradient band.
     */
    public ValueAnimator sweepAnimator;
    public boolean visibleAggregated;
    public boolean working;
    public final int color;
    public final float cornerRadius;
    public final float density;
    public final float strokeWidth;
    public final int edgeOffset;
    public final int heightPx;
    public final Paint fillPaint;
    public final Paint sweepPaint;
    public final Matrix sweepMatrix;
    public final float sweepWidth;
    public final RectF outerRect;
    public final RectF innerRect;
    public final LinearGradient sweepGradient;

    public GlowView2(ContextThemeWrapper wrapper, int color, float cornerRadius) {
        super(wrapper);
        this.color = color;
        this.cornerRadius = cornerRadius;
        this.density = getResources().getDisplayMetrics().density;
        int stroke = MathUtils.roundToInt(1.0F * this.density);
        // The stroke is never thinner than one pixel: density 0.4 rounds to 0 and is raised to 1,
        // while density 2 gives 2.
        strokeWidth = stroke < 1 ? 1 : stroke;
        // Leaves room above the band for the outer blur (12dp radius, scaled by 2.5).
        edgeOffset = MathUtils.roundToInt(12.0F * this.density * 2.5F) + (int) strokeWidth;
        // For example, density 2 and radius 16 give a stroke of 2, edgeOffset round(60)+2=62, and
        // heightPx round(18)+62=80.
        heightPx = MathUtils.roundToInt(cornerRadius + strokeWidth) + edgeOffset;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sweepPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        sweepMatrix = new Matrix();
        // The gradient is 120dp wide, transparent at both ends with full color at its midpoint;
        // CLAMP keeps edge colors beyond it.
        sweepWidth = 120.0F * this.density;
        outerRect = new RectF();
        innerRect = new RectF();
        setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        EasingInterpolator interpolator = GlowDefaults.INTERPOLATOR;
        // This idle alpha of 184 matches what updateAnimation sets when no sweep runs.
        fillPaint.setColor(ColorUtils.withAlpha(color, 184));
        sweepGradient = new LinearGradient(0.0F, 0.0F, sweepWidth, 0.0F,
                new int[]{0, ColorUtils.withAlpha(color, 255), 0}, new float[]{0.0F, 0.5F, 1.0F},
                Shader.TileMode.CLAMP);
        sweepPaint.setShader(sweepGradient);
    }

    // Draws the ring between the outer (stroke-expanded) and inner rounded rectangles.
    public final void drawBand(Canvas canvas, Paint paint) {
        float top = edgeOffset;
        // The bottom reaches three times the view height, so the lower corners fall outside the
        // view and only the rounded top shows.
        float bottom = getHeight() * 3.0F;
        float stroke = this.strokeWidth;
        float right = getWidth() + stroke;
        RectF outer = this.outerRect;
        // The outer rectangle grows by the stroke on the left, right and top, giving a ring one
        // stroke wide on those sides.
        outer.set(-stroke, top - stroke, right, bottom);
        float width = getWidth();
        RectF inner = this.innerRect;
        inner.set(0.0F, top, width, bottom);
        float radius = this.cornerRadius;
        float outerRadius;
        // An outer radius of radius plus stroke keeps the ring's width even around the curves.
        canvas.drawDoubleRoundRect(outer, outerRadius = radius + stroke, outerRadius, inner, radius, radius, paint);
    }

    // Starts or stops the sweep animation to match the visible/working state.
    public final void updateAnimation() {
        // Animation needs the view visible, working, and system animators enabled; any one false
        // stops it.
        boolean shouldAnimate = visibleAggregated && working && ValueAnimator.areAnimatorsEnabled();
        ValueAnimator animator = this.sweepAnimator;
        // This returns early when the running state already matches, so an animator is never
        // started twice or cancelled twice.
        if (shouldAnimate == (animator != null)) {
            return;
        }
        if (shouldAnimate) {
            ValueAnimator newAnimator = ValueAnimator.ofFloat(0.0F, 1.0F);
            // Each pass runs 0 to 1 over 1.9 seconds and restarts forever, feeding updates to a
            // relay bound to this view.
            newAnimator.setDuration(1900L);
            newAnimator.setRepeatMode(ValueAnimator.RESTART);
            newAnimator.setRepeatCount(ValueAnimator.INFINITE);
            newAnimator.setInterpolator(GlowDefaults.INTERPOLATOR);
            newAnimator.addUpdateListener(new AnimatorUpdateRelay(4, this));
            newAnimator.start();
            this.sweepAnimator = newAnimator;
        } else {
            if (animator != null) {
                animator.cancel();
            }
            this.sweepAnimator = null;
        }
        EasingInterpolator interpolator = GlowDefaults.INTERPOLATOR;
        // While sweeping, the fill dims to alpha 66; when idle it goes back to 184.
        int alpha = shouldAnimate ? 66 : 184;
        fillPaint.setColor(ColorUtils.withAlpha(this.color, alpha));
        // The view redraws so the new fill color and the sweep's presence or absence show at once.
        invalidate();
    }

    public final int getEdgeOffsetPx() {
        return edgeOffset;
    }

    public final int getHeightPx() {
        return heightPx;
    }

    public final boolean getWorking() {
        return working;
    }

    @Override
    public final boolean hasOverlappingRendering() {
        // Returning false lets the framework apply view alpha without an offscreen layer.
        return false;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Bitmap bitmap = this.glowBitmap;
        // The bitmap is freed on detach; since the field is cleared, a later draw builds a new
        // one.
        if (bitmap != null) {
            bitmap.recycle();
        }
        this.glowBitmap = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int width = getWidth();
        // Drawing is skipped while the view has no size, so createBitmap is never asked for zero
        // width.
        if (width > 0 && getHeight() > 0) {
            Bitmap bitmap = this.glowBitmap;
            if (bitmap == null) {
                int bitmapHeight = this.heightPx;
                // Height is clamped to at least 1 because createBitmap rejects zero dimensions.
                if (bitmapHeight < 1) {
                    bitmapHeight = 1;
                }
                bitmap = Bitmap.createBitmap(width < 1 ? 1 : width, bitmapHeight, Bitmap.Config.ARGB_8888);
                Canvas bitmapCanvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                EasingInterpolator interpolator = GlowDefaults.INTERPOLATOR;
                paint.setColor(ColorUtils.withAlpha(color, 200));
                // The OUTER blur paints only the halo outside the rounded shape, with a 12dp
                // radius.
                paint.setMaskFilter(new BlurMaskFilter(12.0F * this.density, BlurMaskFilter.Blur.OUTER));
                float top = edgeOffset;
                float stroke = this.strokeWidth;
                float radius = cornerRadius + stroke;
                // This matches the band's outer rectangle, but its bottom comes from the bitmap
                // height rather than the view height.
                bitmapCanvas.drawRoundRect(-stroke, top - stroke, width + stroke, bitmapHeight * 3.0F, radius, radius, paint);
                this.glowBitmap = bitmap;
            }
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            drawBand(canvas, fillPaint);
            if (sweepAnimator != null) {
                // The gradient band is drawn over the fill band, only while the animator exists.
                drawBand(canvas, sweepPaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        Bitmap bitmap = this.glowBitmap;
        if (bitmap != null) {
            bitmap.recycle();
        }
        // The bitmap's width is fixed at creation, so any size change drops it for a rebuild.
        this.glowBitmap = null;
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        this.visibleAggregated = isVisible;
        updateAnimation();
    }

    public final void setWorking(boolean working) {
        // An unchanged value returns early without touching the animation.
        if (this.working == working) {
            return;
        }
        this.working = working;
        updateAnimation();
    }
}
