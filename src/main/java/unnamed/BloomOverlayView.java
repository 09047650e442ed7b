/*
 * Decorative layer that draws a dark stroke ring and a tinted glow ring, around a given rectangle
 * when a region is set, or otherwise along the view's edges following the display's rounded
 * corners. Two full-size GradientBorderView children act as blooms and receive the region's outer
 * bounds. While the view is visible and animators are enabled, a repeating animator runs.
 * startPulse flashes the bottom bloom from opaque to clear, and a pulse requested while the view
 * is hidden is held until it becomes visible.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;
import android.widget.FrameLayout;

public final class BloomOverlayView extends FrameLayout {
   public final int glowColor;
   public final float strokeWidth;
   public final float glowWidth;
   /**
    * Radii of the four display corners in the order of RoundedCorner positions 0 to 3; they stay 0
    * below API 31 or where the display reports no rounding.
    */
   public final float[] screenCorners;
   public final Paint strokePaint;
   public final Paint glowPaint;
   public boolean visible;
   /**
    * Set when startPulse is called while the view is hidden; cleared when the pulse is played or
    * dropped.
    */
   public boolean pendingPulse;
   public boolean displayStroke;
   public ValueAnimator pulseAnimator;
   public BloomRegion region;
   public final RectF outerRect;
   public final RectF innerRect;
   public final float[] outerRadii;
   public final float[] innerRadii;
   public final GradientBorderView topBloom;
   public final GradientBorderView bottomBloom;
   /**
    * All zeros, so rings around a region have square corners.
    */
   public static final float[] CORNER_RADII = new float[8];

   public BloomOverlayView(ContextThemeWrapper context, int glowColor) {
      super(context);
      this.glowColor = glowColor;
      float density = this.getResources().getDisplayMetrics().density;
      // Clamped to at least one pixel so the line stays visible at low densities; the glow width
      // below works the same way from 2 dp.
      int rounded = Rounding.round(1.0F * density);
      if (rounded < 1) {
         rounded = 1;
      }

      this.strokeWidth = (float)rounded;
      rounded = Rounding.round(2.0F * density);
      if (rounded < 1) {
         rounded = 1;
      }

      this.glowWidth = (float)rounded;
      this.screenCorners = new float[4];
      EaseInterpolator interpolator = FadeAnimator.FADE_INTERPOLATOR;
      int color = Colors.withAlpha(-16777216, 102);
      // Flag 1 is Paint.ANTI_ALIAS_FLAG.
      Paint paint = new Paint(1);
      paint.setColor(color);
      this.strokePaint = paint;
      color = Colors.withAlpha(glowColor, 145);
      Paint glow = new Paint(1);
      glow.setColor(color);
      this.glowPaint = glow;
      this.outerRect = new RectF();
      this.innerRect = new RectF();
      this.outerRadii = new float[8];
      this.innerRadii = new float[8];
      this.topBloom = new GradientBorderView(this, context, 48.0F * density, 24.0F * density, 87, 31);
      float bottomSize = 64.0F * density;
      this.bottomBloom = new GradientBorderView(this, context, bottomSize, bottomSize / 2.0F, 102, 51);
      this.displayStroke = true;
      // FrameLayout skips onDraw by default; without this the rings would never be drawn.
      this.setWillNotDraw(false);
      // Value 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, so accessibility services skip this layer.
      this.setImportantForAccessibility(2);
      // -1 is MATCH_PARENT, so each bloom covers the whole overlay.
      this.addView(this.topBloom, new FrameLayout.LayoutParams(-1, -1));
      this.addView(this.bottomBloom, new FrameLayout.LayoutParams(-1, -1));
      // The bottom bloom stays transparent except during a startPulse flash.
      this.bottomBloom.setAlpha(0.0F);
   }

   public final boolean getDisplayStroke() {
      return this.displayStroke;
   }

   @Override
   public final boolean hasOverlappingRendering() {
      return false;
   }

   public final void setDisplayStroke(boolean value) {
      if (this.displayStroke != value) {
         this.displayStroke = value;
         this.invalidate();
      }
   }

   public final float getBloomAlpha$app() {
      return this.topBloom.getAlpha();
   }

   @Override
   public final WindowInsets onApplyWindowInsets(WindowInsets insets) {
      if (Build.VERSION.SDK_INT >= 31) {
         int[] positions = new int[]{0, 1, 2, 3};
         boolean changed = false;

         for (int index = 0; index < 4; index++) {
            RoundedCorner corner = insets.getRoundedCorner(positions[index]);
            float radius;
            if (corner != null) {
               radius = corner.getRadius();
            } else {
               radius = 0.0F;
            }

            // Redraws only when at least one corner radius differs from the stored value.
            if (radius != this.screenCorners[index]) {
               this.screenCorners[index] = radius;
               changed = true;
            }
         }

         if (changed) {
            this.invalidate();
         }
      }

      return super.onApplyWindowInsets(insets);
   }

   /**
    * Draws a band from offset to offset plus width inside the view's edges. Each corner radius is
    * reduced by the inset and clamped at zero: a 40 px screen corner with offset 3 and width 6
    * gives an outer radius of 37 and an inner radius of 31.
    */
   public final void drawRing(Canvas canvas, float offset, float width, Paint paint) {
      float inset = offset + width;
      this.outerRect.set(offset, offset, (float)this.getWidth() - offset, (float)this.getHeight() - offset);
      this.innerRect.set(inset, inset, (float)this.getWidth() - inset, (float)this.getHeight() - inset);

      for (int corner = 0; corner < 4; corner++) {
         float outer = this.screenCorners[corner] - offset;
         if (outer < 0.0F) {
            outer = 0.0F;
         }

         float difference = this.screenCorners[corner] - inset;
         float inner = 0.0F;
         if (!(difference < 0.0F)) {
            inner = difference;
         }

         // Each corner takes an x and a y radius, so the arrays hold four pairs in
         // drawDoubleRoundRect's order.
         int slot = corner * 2;
         this.outerRadii[slot] = outer;
         this.outerRadii[slot + 1] = outer;
         this.innerRadii[slot] = inner;
         this.innerRadii[slot + 1] = inner;
      }

      canvas.drawDoubleRoundRect(this.outerRect, this.outerRadii, this.innerRect, this.innerRadii, paint);
   }

   public final void setRegion(RectF rect) {
      BloomRegion newRegion;
      if (rect != null) {
         // Grows the rectangle by the stroke width and then by the glow width: with a 3 px stroke
         // and a 6 px glow, edges at 100 and 200 become 97 and 203, then 91 and 209.
         RectF strokeRect = new RectF(
            rect.left - this.strokeWidth, rect.top - this.strokeWidth, rect.right + this.strokeWidth, rect.bottom + this.strokeWidth
         );
         newRegion = new BloomRegion(
            new RectF(
               strokeRect.left - this.glowWidth,
               strokeRect.top - this.glowWidth,
               strokeRect.right + this.glowWidth,
               strokeRect.bottom + this.glowWidth
            ),
            new RectF(strokeRect),
            strokeRect,
            new RectF(rect)
         );
      } else {
         newRegion = null;
      }

      this.region = newRegion;
      RectF bounds;
      if (newRegion != null) {
         bounds = newRegion.glowOuter;
      } else {
         bounds = null;
      }

      GradientBorderView bloom = this.topBloom;
      // Each bloom gets its own copy of the bounds, so it never shares a RectF with the region.
      bloom.bounds = bounds != null ? new RectF(bounds) : null;
      bloom.updateGradient();
      bloom.invalidate();
      if (newRegion != null) {
         bounds = newRegion.glowOuter;
      } else {
         bounds = null;
      }

      bloom = this.bottomBloom;
      bloom.bounds = bounds != null ? new RectF(bounds) : null;
      bloom.updateGradient();
      bloom.invalidate();
      this.invalidate();
   }

   @Override
   public final void onDraw(Canvas canvas) {
      // Nothing is drawn before the view has a size.
      if (this.getWidth() > 0 && this.getHeight() > 0) {
         BloomRegion current = this.region;
         // A region takes priority; displayStroke only controls the edge ring drawn when no region
         // is set.
         if (current != null) {
            canvas.drawDoubleRoundRect(current.strokeOuter, CORNER_RADII, current.strokeInner, CORNER_RADII, this.strokePaint);
            canvas.drawDoubleRoundRect(current.glowOuter, CORNER_RADII, current.glowInner, CORNER_RADII, this.glowPaint);
         } else if (this.displayStroke) {
            this.drawRing(canvas, 0.0F, this.strokeWidth, this.strokePaint);
            this.drawRing(canvas, this.strokeWidth, this.glowWidth, this.glowPaint);
         }
      }
   }

   @Override
   public final void onVisibilityAggregated(boolean isVisible) {
      super.onVisibilityAggregated(isVisible);
      this.visible = isVisible;
      boolean animatorsEnabled = ValueAnimator.areAnimatorsEnabled();
      if (this.visible && animatorsEnabled) {
         // Created once per visible period, and cancelled and cleared when the view is hidden.
         if (this.pulseAnimator == null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0.58F, 1.0F);
            animator.setDuration(2600L);
            // Mode 2 is REVERSE and count -1 is INFINITE, so the value swings between 0.58 and 1.0
            // every 2.6 seconds without end.
            animator.setRepeatMode(2);
            animator.setRepeatCount(-1);
            animator.setInterpolator(FadeAnimator.FADE_INTERPOLATOR);
            animator.addUpdateListener(new AnimationUpdater(5, this));
            animator.start();
            this.pulseAnimator = animator;
         }

         if (this.pendingPulse) {
            this.pendingPulse = false;
            this.startPulse();
         }
      } else {
         ValueAnimator animator = this.pulseAnimator;
         if (animator != null) {
            animator.cancel();
         }

         this.pulseAnimator = null;
         View bloom = this.bottomBloom;
         bloom.animate().cancel();
         bloom.setAlpha(0.0F);
         // With animations turned off system-wide, the top bloom is held at 0.8 and any queued
         // pulse is dropped.
         if (!animatorsEnabled) {
            this.topBloom.setAlpha(0.8F);
            this.pendingPulse = false;
         }
      }
   }

   public final void startPulse() {
      if (ValueAnimator.areAnimatorsEnabled()) {
         if (!this.visible) {
            this.pendingPulse = true;
         } else {
            View bloom = this.bottomBloom;
            // Cancelling first lets a repeated call restart the flash from full alpha.
            bloom.animate().cancel();
            bloom.setAlpha(1.0F);
            bloom.animate().alpha(0.0F).setDuration(550L).setInterpolator(FadeAnimator.FADE_INTERPOLATOR).start();
         }
      }
   }
}
