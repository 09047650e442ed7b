/*
 * Draws a translucent black veil over the whole view except one clear rectangle. The edges l, t, r
 * and b of that rectangle are fractions of the view's width and height. Callers move the clear
 * area by setting those fields. The defaults 0, 0, 1, 1 leave nothing dimmed.
 */
package app.lookup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class DimView extends View {
    public final Paint dimPaint;

    // Edges of the undimmed area, as fractions of the view size
    public float l;
    public float r = 1.0f;
    public float b = 1.0f;
    public float t = 0.0f;

    public DimView(Context context) {
        super(context);
        cf.j("context", context);
        Paint paint = new Paint();
        // An alpha of 198 out of 255 makes the veil mostly opaque.
        paint.setColor(Color.argb(198, 0, 0, 0));
        paint.setStyle(Paint.Style.FILL);
        this.dimPaint = paint;
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        cf.j("canvas", canvas);
        float width = getWidth();
        float height = getHeight();
        float top = this.t * height;
        float bottom = this.b * height;
        float left = this.l * width;
        float right = this.r * width;
        Paint paint = this.dimPaint;
        // The top and bottom bands span the full width, while the side bands cover only the rows
        // between top and bottom, so no pixel is painted twice. For a 1000x2000 view with l=0.1,
        // t=0.25, r=0.9 and b=0.5, the bands are y 0–500, y 1000–2000, and x 0–100 and x 900–1000
        // between y 500 and 1000.
        if (top > 0.0f) {
            canvas.drawRect(0.0f, 0.0f, width, top, paint);
        }
        if (bottom < height) {
            canvas.drawRect(0.0f, bottom, width, height, paint);
        }
        if (left > 0.0f) {
            canvas.drawRect(0.0f, top, left, bottom, paint);
        }
        if (right < width) {
            canvas.drawRect(right, top, width, bottom, paint);
        }
    }
}
