package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * Draws the border of a capture region over the whole display. The edges are fractions of the
 * view's size; whoever changes them calls invalidate().
 */
public final class RegionBorderView extends View {
    public float topFrac;
    public float bottomFrac = 1.0f;
    public float leftFrac;
    public float rightFrac = 1.0f;
    public final Paint borderPaint;
    public final float cornerRadius;
    public final RectF rect = new RectF();

    public RegionBorderView(Context context, int borderColor) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(borderColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f * density);
        this.borderPaint = paint;
        this.cornerRadius = 6.0f * density;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        // The stroke is drawn inside the region, so an edge at the screen border stays visible.
        float inset = this.borderPaint.getStrokeWidth() / 2.0f;
        this.rect.set(this.leftFrac * width + inset, this.topFrac * height + inset, this.rightFrac * width - inset, this.bottomFrac * height - inset);
        if (this.rect.width() <= 0.0f || this.rect.height() <= 0.0f) {
            return;
        }
        canvas.drawRoundRect(this.rect, this.cornerRadius, this.cornerRadius, this.borderPaint);
    }
}
