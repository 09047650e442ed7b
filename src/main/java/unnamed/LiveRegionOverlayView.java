/*
 * Draws a highlighted rectangle over part of the view, with a labelled pill beside it. The region
 * is held as fractions of the view's size, so onDraw scales it to pixels on every draw. Every size
 * is fixed in the constructor by multiplying a base value by the density passed in. The setters
 * only store the new value and do not redraw the view themselves. Drawing goes in layers: an
 * optional dim backdrop, then a blurred shadow and glow outside the region, then a sharp border,
 * then the label pill with its own shadow.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.BlurMaskFilter.Blur;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.graphics.Typeface;
import android.view.View;

public final class LiveRegionOverlayView extends View {
   public final Paint backgroundPaint;
   public final Paint borderPaint;
   public final Paint glowPaint;
   public final Paint outerShadowPaint;
   public final Paint textPaint;
   public final Paint fillPaint;
   public final Paint innerShadowPaint;
   public final float verticalOffset;
   public final float horizontalPadding;
   public final float verticalPadding;
   public final float cornerRadius;
   public final float margin;
   /**
    * When true, onDraw darkens everything outside the region with backgroundPaint.
    */
   public final boolean drawBackground;
   /**
    * Holds the edges as fractions of the view's width and height; for example, left 0.25 on a
    * 400-pixel-wide view puts the left edge at 100 px.
    */
   public LiveRegion liveRegion;
   public String liveLabel;

   public LiveRegionOverlayView(LiveRegion liveRegion, String liveLabel, float density, Context context, int borderColor, int textColor, boolean drawBackground) {
      super(context);
      this.drawBackground = drawBackground;
      this.liveRegion = liveRegion;
      this.liveLabel = liveLabel;
      Paint backgroundPaint = new Paint();
      backgroundPaint.setColor(Color.argb(200, 0, 0, 0));
      backgroundPaint.setStyle(Style.FILL);
      this.backgroundPaint = backgroundPaint;
      // Flag 1 is Paint.ANTI_ALIAS_FLAG, which every paint here uses except the backdrop.
      Paint borderPaint = new Paint(1);
      borderPaint.setColor(borderColor);
      borderPaint.setStyle(Style.STROKE);
      borderPaint.setStrokeWidth(2.0F * density);
      this.borderPaint = borderPaint;
      Paint glowPaint = new Paint(1);
      // The glow keeps the border colour's red, green and blue but forces alpha to 26 of 255
      // before the blur is applied.
      glowPaint.setColor(Color.argb(26, Color.red(borderColor), Color.green(borderColor), Color.blue(borderColor)));
      glowPaint.setStyle(Style.STROKE);
      glowPaint.setStrokeWidth(12.0F * density);
      glowPaint.setMaskFilter(new BlurMaskFilter(14.0F * density, Blur.NORMAL));
      this.glowPaint = glowPaint;
      Paint outerShadowPaint = new Paint(1);
      outerShadowPaint.setColor(Color.argb(110, 0, 0, 0));
      outerShadowPaint.setStyle(Style.STROKE);
      outerShadowPaint.setStrokeWidth(13.0F * density);
      outerShadowPaint.setMaskFilter(new BlurMaskFilter(13.0F * density, Blur.NORMAL));
      this.outerShadowPaint = outerShadowPaint;
      Paint textPaint = new Paint(1);
      textPaint.setColor(textColor);
      textPaint.setTextSize(12.0F * density);
      textPaint.setTextAlign(Align.CENTER);
      // Style 1 is Typeface.BOLD, applied to the medium sans-serif family.
      textPaint.setTypeface(Typeface.create("sans-serif-medium", 1));
      this.textPaint = textPaint;
      Paint fillPaint = new Paint(1);
      fillPaint.setColor(borderColor);
      fillPaint.setStyle(Style.FILL);
      this.fillPaint = fillPaint;
      Paint innerShadowPaint = new Paint(1);
      innerShadowPaint.setColor(Color.argb(140, 0, 0, 0));
      innerShadowPaint.setStyle(Style.FILL);
      innerShadowPaint.setMaskFilter(new BlurMaskFilter(7.8F * density, Blur.NORMAL));
      this.innerShadowPaint = innerShadowPaint;
      // Sets how far the pill's shadow is shifted downward; at density 2 this is 5.2 px.
      this.verticalOffset = 2.6F * density;
      this.horizontalPadding = 10.0F * density;
      this.verticalPadding = 4.0F * density;
      this.cornerRadius = 6.0F * density;
      this.margin = 8.0F * density;
   }

   public final LiveRegion getLiveRegion() {
      return this.liveRegion;
   }

   public final String getLiveLabel() {
      return this.liveLabel;
   }

   public final void setLiveRegion(LiveRegion liveRegion) {
      // getClass() rejects null with a NullPointerException before the field is replaced.
      liveRegion.getClass();
      this.liveRegion = liveRegion;
   }

   public final void setLiveLabel(String liveLabel) {
      // A null label is rejected the same way, because onDraw measures and draws this string.
      liveLabel.getClass();
      this.liveLabel = liveLabel;
   }

   @Override
   public final void onDraw(Canvas canvas) {
      canvas.getClass();
      float width = (float)this.getWidth();
      float height = (float)this.getHeight();
      // Converts fractions to pixels: in a 1080 by 1920 view, a top of 0.5 becomes 960.
      float left = width * this.liveRegion.left;
      float top = height * this.liveRegion.top;
      float right = width * this.liveRegion.right;
      float bottom = height * this.liveRegion.bottom;
      int saveCount;
      if (this.drawBackground) {
         saveCount = canvas.save();

         try {
            // Clipping out the region keeps the dim fill off it and leaves a clear hole; restoring
            // in finally removes the clip even if drawing throws.
            canvas.clipOutRect(left, top, right, bottom);
            canvas.drawRect(0.0F, 0.0F, width, height, this.backgroundPaint);
         } finally {
            canvas.restoreToCount(saveCount);
         }
      }

      saveCount = canvas.save();

      try {
         // The same clip again lets the blurred shadow and glow spread only outward, never over
         // the region itself.
         canvas.clipOutRect(left, top, right, bottom);
         // Growing the rectangle by half the stroke width puts the stroke's inner edge on the
         // region edge; at density 2 the shadow stroke is 26 px wide, so the rectangle grows by 13
         // px on each side.
         float inset = this.outerShadowPaint.getStrokeWidth() / 2.0F;
         canvas.drawRect(left - inset, top - inset, right + inset, bottom + inset, this.outerShadowPaint);
         inset = this.glowPaint.getStrokeWidth() / 2.0F;
         canvas.drawRect(left - inset, top - inset, right + inset, bottom + inset, this.glowPaint);
      } finally {
         canvas.restoreToCount(saveCount);
      }

      // The border is drawn without a clip but is pushed out by half its stroke, so it sits just
      // outside the region.
      float borderInset = this.borderPaint.getStrokeWidth() / 2.0F;
      canvas.drawRect(left - borderInset, top - borderInset, right + borderInset, bottom + borderInset, this.borderPaint);
      float centerX = (left + right) / 2.0F;
      float textWidth = this.textPaint.measureText(this.liveLabel);
      // Ascent is negative, so descent minus ascent gives the full height of a line of text.
      float textHeight = this.textPaint.descent() - this.textPaint.ascent();
      float pillWidth = textWidth + this.horizontalPadding * 2.0F;
      float pillHeight = textHeight + this.verticalPadding * 2.0F;
      // Places the pill above the region, separated by margin; at density 1, with top 20 and a
      // pill 24 high, pillTop is 20 - 8 - 24 = -12, so the check below moves the pill.
      float pillTop = top - this.margin - pillHeight;
      // Put the label below the region when there is no room above it
      if (!(pillTop >= 0.0F)) {
         pillTop = bottom + this.margin;
      }

      float pillBottom = pillTop + pillHeight;
      // The pill is centred on the region and is not clamped, so for a narrow region near a side
      // it can reach past the view's edge.
      float pillLeft = centerX - pillWidth / 2.0F;
      float pillRight = centerX + pillWidth / 2.0F;
      float radius = this.cornerRadius;
      // The shadow is drawn first and shifted downward, and the fill is then drawn over it, so the
      // shadow shows only as a blurred edge below the pill.
      canvas.drawRoundRect(pillLeft, pillTop + this.verticalOffset, pillRight, pillBottom + this.verticalOffset, radius, radius, this.innerShadowPaint);
      radius = this.cornerRadius;
      canvas.drawRoundRect(pillLeft, pillTop, pillRight, pillBottom, radius, radius, this.fillPaint);
      // The baseline is the pill top plus padding minus ascent, which puts the top of the text on
      // the padding line; centre alignment makes centerX the middle of the text.
      canvas.drawText(this.liveLabel, centerX, pillTop + this.verticalPadding - this.textPaint.ascent(), this.textPaint);
   }
}
