package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

/**
 * The small triangle joining a popup to its anchor, filled in the popup's colour. A popup above
 * its anchor points down; one below points up.
 */
public final class ArrowView extends View {
    public final Paint paint;
    public final Path path = new Path();
    public final boolean pointsDown;

    public ArrowView(Context context, int color, boolean pointsDown) {
        super(context);
        this.pointsDown = pointsDown;
        this.paint = new Paint(1);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(color);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        Path path = this.path;
        path.reset();
        if (this.pointsDown) {
            path.moveTo(0.0f, 0.0f);
            path.lineTo(width, 0.0f);
            path.lineTo(width / 2.0f, height);
        } else {
            path.moveTo(0.0f, height);
            path.lineTo(width, height);
            path.lineTo(width / 2.0f, 0.0f);
        }
        path.close();
        canvas.drawPath(path, this.paint);
    }
}
