package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.View;

/**
 * A view painted with a gradient shader that AnimationUpdater (kind 4) slides across it.
 */
public final class ShimmerView extends View {
    public final Matrix shaderMatrix = new Matrix();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Shader shader;
    public final float gradientWidth;

    public ShimmerView(Context context, Shader shader, float gradientWidth) {
        super(context);
        this.shader = shader;
        this.gradientWidth = gradientWidth;
        this.paint.setShader(shader);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(0.0F, 0.0F, getWidth(), getHeight(), this.paint);
    }
}
