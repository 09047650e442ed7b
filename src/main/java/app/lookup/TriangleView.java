/*
 * View that fills a downward-pointing triangle in one colour, with its base along the top edge and
 * its tip at the bottom centre.
 */
package app.lookup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

public final class TriangleView extends View {
    public final Paint paint;

    public TriangleView(Context context, int color) {
        super(context);
        Paint paint = new Paint(1);
        paint.setColor(color);
        // The paint is built once here; onDraw rebuilds only the path.
        this.paint = paint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        cf.j("canvas", canvas);
        // The path uses the current width and height on each draw, so the triangle follows size
        // changes. For example, 40x20 gives the corners (0,0), (40,0) and (20,20).
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.lineTo(getWidth(), 0.0f);
        path.lineTo(getWidth() / 2.0f, getHeight());
        path.close();
        canvas.drawPath(path, this.paint);
    }
}
