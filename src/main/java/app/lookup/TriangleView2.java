/*
 * Fills an isosceles triangle that spans the view's full width and height. Its apex sits at the
 * bottom centre when pointsDown is true and at the top centre otherwise. The colour and direction
 * are fixed at construction, and a single Path is rebuilt on each draw.
 */
package app.lookup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class TriangleView2 extends View {
    public final boolean pointsDown;
    public final Paint paint;
    public final Path path;

    public TriangleView2(Context context, int color, boolean pointsDown) {
        super(context);
        cf.j("ctx", context);
        this.pointsDown = pointsDown;
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        this.paint = paint;
        this.path = new Path();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        cf.j("canvas", canvas);
        Path path = this.path;
        // The reused path is reset on each draw so the new outline is not appended to the previous
        // one.
        path.reset();
        float width = getWidth();
        float height = getHeight();
        // For a 40x20 view pointing down, the corners are (0,0) and (40,0) with the apex at
        // (20,20); pointing up, the apex is at (20,0) and the base runs from (40,20) to (0,20).
        if (this.pointsDown) {
            path.moveTo(0.0f, 0.0f);
            path.lineTo(width, 0.0f);
            path.lineTo(width / 2.0f, height);
        } else {
            path.moveTo(width / 2.0f, 0.0f);
            path.lineTo(width, height);
            path.lineTo(0.0f, height);
        }
        path.close();
        canvas.drawPath(path, this.paint);
    }
}
