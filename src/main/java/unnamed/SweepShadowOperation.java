package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

/**
 * Draws a corner shadow along an arc, using a radial gradient scaled to the arc's rectangle.
 */
public final class SweepShadowOperation extends MatrixRenderer {

    public final ArcPathShape shadow;

    public SweepShadowOperation(ArcPathShape shadow) {
        this.shadow = shadow;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter pathShadowRenderer, int canvasHeightOffset, Canvas canvas) {
        ArcPathShape shadow = this.shadow;
        float startAngle = shadow.startAngle;
        float sweepAngle = shadow.sweepAngle;
        RectF rect = new RectF(shadow.left, shadow.top, shadow.right, shadow.bottom);
        Paint paint = pathShadowRenderer.cornerShadowPaint;
        // A negative sweep reverses the colour order and skips building and clipping the path.
        boolean isInverse = sweepAngle < 0f;
        Path p = pathShadowRenderer.scratchPath;
        // These shared static arrays are rewritten on each draw, before the gradient is built from
        // them.
        int[] colors = ShadowPainter.CORNER_COLORS;
        if (isInverse) {
            colors[0] = 0;
            colors[1] = pathShadowRenderer.shadowEndColor;
            colors[2] = pathShadowRenderer.shadowMiddleColor;
            colors[3] = pathShadowRenderer.shadowStartColor;
        }
        else {
            p.rewind();
            p.moveTo(rect.centerX(), rect.centerY());
            p.arcTo(rect, startAngle, sweepAngle);
            p.close();
            // The rect grows outward by the offset on every side. An offset of 8 turns a 20-wide
            // rect into a 36-wide one.
            float shadowRadius = -((float) canvasHeightOffset);
            rect.inset(shadowRadius, shadowRadius);
            colors[0] = 0;
            colors[1] = pathShadowRenderer.shadowStartColor;
            colors[2] = pathShadowRenderer.shadowMiddleColor;
            colors[3] = pathShadowRenderer.shadowEndColor;
        }

        float radius = rect.width() / 2f;
        // A zero or negative width draws nothing.
        if (radius <= 0f) {
            return;
        }

        // With radius 18 and offset 8, the inner stop is 1 - 8/18 ≈ 0.56 and the middle stop sits
        // halfway to 1, at about 0.78.
        float innerRadiusRatio = 1f - ((float) canvasHeightOffset) / radius;
        float[] positions = ShadowPainter.CORNER_POSITIONS;
        positions[1] = innerRadiusRatio;
        positions[2] = innerRadiusRatio + (1f - innerRadiusRatio) / 2f;
        RadialGradient radialGradient = new RadialGradient(rect.centerX(), rect.centerY(), radius, colors, positions, Shader.TileMode.CLAMP);
        paint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // Scaling y by height/width stretches the circular gradient into an ellipse that fits the
        // rect.
        canvas.scale(1f, rect.height() / rect.width());
        if (!isInverse) {
            // Clipping out the arc's interior keeps the shadow outside the shape.
            canvas.clipPath(p, Region.Op.DIFFERENCE);
            canvas.drawPath(p, pathShadowRenderer.transparentPaint);
        }

        canvas.drawArc(rect, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
