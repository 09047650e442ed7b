/*
 * Draws a highlight band, tilted 30 degrees, that sweeps across a view clipped to a rounded
 * rectangle. startAnimation runs an 850 ms accelerate-decelerate animator from 0 to 1, attaching
 * update and end listeners built with this drawer. drawShimmer paints the band at the current
 * progress. A negative progress, which is the initial state, draws nothing.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class ShimmerDrawer {

    public final View view;
    /**
     * Sweep position from 0 to 1 while animating; below zero means idle, and drawShimmer then
     * returns early.
     */
    public float progress;

    public final Paint paint;

    /**
     * The paint and path are reused across frames; the path is reset before each rebuild.
     */
    public final Path path;
    /**
     * Kept so that a new start can cancel the sweep already running.
     */
    public ValueAnimator animator;

    public ShimmerDrawer(View view) {
        this.view = view;
        this.progress = -1.0f;
        // Flag 1 enables anti-aliasing.
        this.paint = new Paint(1);
        this.path = new Path();
    }

    public final void drawShimmer(Canvas canvas, float cornerRadiusPx) {
        float currentProgress = this.progress;
        if (currentProgress < 0.0f) {
            return;
        }
        View view = this.view;
        float viewWidth = view.getWidth();
        float viewHeight = view.getHeight();
        if (viewWidth <= 0.0f || viewHeight <= 0.0f) {
            return;
        }
        double angleInRadians = Math.toRadians(30.0d);
        float cos = (float) Math.cos(angleInRadians);
        float sin = (float) Math.sin(angleInRadians);
        float halfHeight = 0.5f * viewHeight;
        float bandHalfWidth = 0.42f * viewWidth;
        // The horizontal reach is the band's half width plus tan(30°) times half the height, so
        // the band starts and ends fully off the view. For a width of 200 and height of 40: 84 +
        // 0.577*20 ≈ 95.5, travel is 391 * progress, and start x runs from -95.5 to 295.5.
        float horizontalExtent = bandHalfWidth + ((sin / cos) * halfHeight);
        float totalTravel = ((2.0f * horizontalExtent) + viewWidth) * currentProgress;
        float startX = totalTravel + (-horizontalExtent);
        // The gradient endpoints lie along the 30 degree direction, bandHalfWidth from the band
        // centre on each side, with transparent ends and the middle stop at the centre.
        float adjustmentX = bandHalfWidth * cos;
        float adjustmentY = bandHalfWidth * sin;
        LinearGradient linearGradient = new LinearGradient(startX - adjustmentX, halfHeight - adjustmentY, startX + adjustmentX, halfHeight + adjustmentY, new int[]{0, 1509949439, 0}, new float[]{0.0f, 0.5f, 1.0f}, Shader.TileMode.CLAMP);
        Paint paint = this.paint;
        paint.setShader(linearGradient);
        // A negative radius means fully rounded ends, at half the view height.
        if (cornerRadiusPx < 0.0f) {
            cornerRadiusPx = viewHeight / 2.0f;
        }
        Path path = this.path;
        path.reset();
        path.addRoundRect(0.0f, 0.0f, viewWidth, viewHeight, cornerRadiusPx, cornerRadiusPx, Path.Direction.CW);
        // The clip is undone in finally, so the canvas state is restored even if drawing throws.
        int save = canvas.save();
        canvas.clipPath(path);
        try {
            canvas.drawRect(0.0f, 0.0f, viewWidth, viewHeight, paint);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public final void startAnimation() {
        // Cancels any running sweep first, so only one animator is active at a time.
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        ValueAnimator valueAnimatorOfFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        valueAnimatorOfFloat.setDuration(850L);
        valueAnimatorOfFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorOfFloat.addUpdateListener(new AnimationUpdater(12, this));
        valueAnimatorOfFloat.addListener(new SwitchingAnimatorListener(8, this));
        valueAnimatorOfFloat.start();
        this.animator = valueAnimatorOfFloat;
    }
}
