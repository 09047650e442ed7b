package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import java.util.List;

/**
 * The scrim of a SpotlightView: dims everything but the word boxes, which stay clear (each turned
 * by its rotation about its centre, like the glow).
 */
public final class SpotlightLayer extends View {
    public final SpotlightView host;
    public final Path holes;
    public final Matrix matrix;

    public SpotlightLayer(SpotlightView host, Context context) {
        super(context);
        this.host = host;
        this.holes = new Path();
        this.matrix = new Matrix();
        setWillNotDraw(false);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Path path = this.holes;
        path.reset();
        Path box = new Path();
        float radius = this.host.cornerRadius;
        for (RoundRectSpec spec : (List<RoundRectSpec>) this.host.boxes) {
            RectF rect = spec.rect;
            box.reset();
            box.addRoundRect(rect, radius, radius, Path.Direction.CW);
            this.matrix.setRotate(spec.rotation, rect.centerX(), rect.centerY());
            box.transform(this.matrix);
            path.addPath(box);
        }
        int save = canvas.save();
        canvas.clipOutPath(path);
        // 40% black (102/255) over the rest of the screen.
        canvas.drawColor(Color.argb(102, 0, 0, 0));
        canvas.restoreToCount(save);
    }
}
