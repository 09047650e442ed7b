/*
 * Draws a shadow strip along a straight edge from (startX, startY) to the segment's end point. The
 * strip is laid out as an axis-aligned rectangle as long as the edge, then moved and rotated onto
 * the edge by a matrix. It is filled with a vertical three-color gradient from the shadow style.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class LinearShadowEdge extends MatrixRenderer {
    public final LineToSegment segment;
    public final float startX;
    public final float startY;

    public LinearShadowEdge(LineToSegment lineToSegment, float f, float f2) {
        this.segment = lineToSegment;
        this.startX = f;
        this.startY = f2;
    }

    @Override
    public final void draw(Matrix matrix, ShadowStyle shadowStyle, int i, Canvas canvas) {
        // The width is the edge length; example: from (0, 0) to (3, 4) it is 5.
        RectF rectF = new RectF(0.0f, 0.0f, (float) Math.hypot(this.segment.y - this.startY, this.segment.x - this.startX), 0.0f);
        Matrix matrix3 = this.matrix;
        matrix3.set(matrix);
        matrix3.preTranslate(this.startX, this.startY);
        // Example: for that edge, atan(4 / 3) is about 53.13 degrees. When dx is 0 the quotient is
        // infinite and the angle is ±90, and a zero-length edge gives NaN.
        float lineYType = computeRotation();
        matrix3.preRotate(lineYType);
        shadowStyle.getClass();
        // Growing the bottom by i and then shifting up by i puts the strip between y = -i and y =
        // 0. Example: i = 8 gives top -8 and bottom 0.
        rectF.bottom += (float) i;
        rectF.offset(0.0f, -((float) i));
        // This static array is shared and is refilled on every draw, in end, middle, start order.
        int[] iArr = ShadowStyle.gradientColors;
        iArr[0] = shadowStyle.endColor;
        iArr[1] = shadowStyle.middleColor;
        iArr[2] = shadowStyle.startColor;
        Paint paint = shadowStyle.paint;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        float lineXType = rectF.left;
        paint.setShader(new LinearGradient(lineXType, rectF.top, lineXType, rectF.bottom, iArr, ShadowStyle.gradientPositions, tileMode));
        // save and restore stop the concatenated matrix from affecting later drawing on the
        // canvas.
        canvas.save();
        canvas.concat(matrix3);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float computeRotation() {
        return (float) Math.toDegrees(Math.atan((this.segment.y - this.startY) / (this.segment.x - this.startX)));
    }
}
