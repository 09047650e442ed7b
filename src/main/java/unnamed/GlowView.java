/*
 * Draws a blurred glow in the SpotlightView's accent colour around outerRect, leaving the rounded
 * rectangle itself untouched. Each draw clips out outerRect with the spotlight's corner radius. It
 * then paints two expanded blurred rounded rectangles: a fainter band 4 dp out (alpha 153, 14 dp
 * blur) and a brighter one 2 dp out (alpha 255, 5 dp blur). The view draws in a software layer and
 * starts gone.
 */
package unnamed;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

public final class GlowView extends View {
    public final SpotlightView glowStyle;
    public final float radius;
    public final Paint strokePaint;
    public final Paint blurPaint;
    public final RectF outerRect;
    public final RectF innerRect;
    public final Path clipPath;

    public GlowView(SpotlightView spotlight, Context context) {
        super(context);
        this.glowStyle = spotlight;
        float f = 30.0f * spotlight.density;
        this.radius = f;
        this.blurPaint = createPaint(255, 5.0f);
        this.strokePaint = createPaint(153, 14.0f);
        this.outerRect = new RectF();
        this.innerRect = new RectF();
        this.clipPath = new Path();
        setLayerType(1, null);
        setVisibility(8);
    }

    /**
     * The colour keeps the accent's red, green and blue but replaces its alpha; the blur radius is
     * blurDp scaled by density, so 5 dp at density 2 is 10 px.
     */
    public final Paint createPaint(int alpha, float blurDp) {
        Paint p = new Paint(1);
        p.setStyle(Paint.Style.FILL);
        SpotlightView spotlight = this.glowStyle;
        p.setColor(Color.argb(alpha, Color.red(spotlight.accentColor), Color.green(spotlight.accentColor), Color.blue(spotlight.accentColor)));
        p.setMaskFilter(new BlurMaskFilter(spotlight.density * blurDp, BlurMaskFilter.Blur.NORMAL));
        return p;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Path path = this.clipPath;
        path.reset();
        SpotlightView spotlight = this.glowStyle;
        float f = spotlight.cornerRadius;
        Path.Direction direction = Path.Direction.CW;
        path.addRoundRect(this.outerRect, f, f, direction);
        int save = canvas.save();
        canvas.clipOutPath(path);
        float ringDp = 4.0f * spotlight.density;
        RectF rectF = this.innerRect;
        RectF rectF2 = this.outerRect;
        rectF.set(rectF2);
        float f2 = -ringDp;
        // A negative inset grows the rectangle; the corner radius grows by the same amount so the
        // glow's curve stays parallel to outerRect.
        rectF.inset(f2, f2);
        float f3 = spotlight.cornerRadius + ringDp;
        canvas.drawRoundRect(rectF, f3, f3, this.strokePaint);
        float blurDp = 2.0f * spotlight.density;
        rectF.set(rectF2);
        float f4 = -blurDp;
        rectF.inset(f4, f4);
        float f5 = spotlight.cornerRadius + blurDp;
        canvas.drawRoundRect(rectF, f5, f5, this.blurPaint);
        canvas.restoreToCount(save);
    }
}
