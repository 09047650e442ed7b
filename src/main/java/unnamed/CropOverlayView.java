/*
 * Draws a crop selection over its content. Everything outside the selection rectangle is darkened,
 * a blurred dark shadow and a faint blurred accent glow ring its outer edge, and a dashed accent
 * border outlines it. The constructor builds all four paints once from the theme accent and screen
 * density, and onDraw only reads them along with the fixed selection rectangle.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import com.lorvirix.R;

public final class CropOverlayView extends View {
    public final Paint borderPaint;
    public final float density;
    public final Paint dimPaint;
    public final Paint glowPaint;
    public final Rect selection;
    public final Paint shadowPaint;

    public CropOverlayView(Context context, Rect rect) {
        super(context);
        // Copies the rectangle, so later changes to the caller's Rect do not move the selection.
        this.selection = new Rect(rect);
        // Pixels per dp. Every stroke, blur and dash size below is multiplied by it, e.g. the 2dp
        // border becomes 6px at density 3.
        this.density = context.getResources().getDisplayMetrics().density;
        int themeColor = ThemeAttrs.getThemeColor(context, R.attr.ptAccent);
        Paint dim = new Paint();
        dim.setColor(Color.argb(200, 0, 0, 0));
        dim.setStyle(Paint.Style.FILL);
        this.dimPaint = dim;
        Paint border = new Paint(1);
        border.setColor(themeColor);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2.0f * density);
        border.setStrokeCap(Paint.Cap.ROUND);
        this.borderPaint = border;
        Paint glow = new Paint(1);
        // Keeps the accent's RGB but sets alpha to 26 of 255, about 10% opacity, so the glow only
        // tints.
        glow.setColor(Color.argb(26, Color.red(themeColor), Color.green(themeColor), Color.blue(themeColor)));
        glow.setStyle(Paint.Style.STROKE);
        glow.setStrokeWidth(12.0f * density);
        glow.setMaskFilter(new BlurMaskFilter(14.0f * density, BlurMaskFilter.Blur.NORMAL));
        this.glowPaint = glow;
        Paint shadow = new Paint(1);
        shadow.setColor(Color.argb(110, 0, 0, 0));
        shadow.setStyle(Paint.Style.STROKE);
        shadow.setStrokeWidth(13.0f * density);
        shadow.setMaskFilter(new BlurMaskFilter(13.0f * density, BlurMaskFilter.Blur.NORMAL));
        this.shadowPaint = shadow;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Paint glow = this.glowPaint;
        Paint shadow = this.shadowPaint;
        Rect rect = this.selection;
        float left = rect.left;
        float top = rect.top;
        float right = rect.right;
        float bottom = rect.bottom;
        // The clip-out limits dimming, shadow and glow to the area outside the selection.
        // Restoring in finally removes the clip before the border is drawn.
        int save = canvas.save();
        try {
            canvas.clipOutRect(left, top, right, bottom);
            canvas.drawRect(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), this.dimPaint);
            // Grows the rectangle by half the stroke width so the stroke band lies outside the
            // selection, with its inner edge on it; at density 2 the 26px shadow stroke moves out
            // 13px.
            float strokeWidth = shadow.getStrokeWidth() / 2.0f;
            canvas.drawRect(left - strokeWidth, top - strokeWidth, right + strokeWidth, bottom + strokeWidth, shadow);
            float strokeWidth2 = glow.getStrokeWidth() / 2.0f;
            canvas.drawRect(left - strokeWidth2, top - strokeWidth2, right + strokeWidth2, bottom + strokeWidth2, glow);
        } finally {
            canvas.restoreToCount(save);
        }
        // Dash pattern of 8dp on and 6dp off, e.g. 16px and 12px at density 2.
        float dashLength = 8.0f * this.density;
        float dashGap = 6.0f * this.density;
        Paint border = this.borderPaint;
        DashedLineDrawer.draw(canvas, border, left, top, right, top, dashLength, dashGap);
        DashedLineDrawer.draw(canvas, border, right, top, right, bottom, dashLength, dashGap);
        DashedLineDrawer.draw(canvas, border, left, bottom, right, bottom, dashLength, dashGap);
        DashedLineDrawer.draw(canvas, border, left, top, left, bottom, dashLength, dashGap);
    }
}
