package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lorvirix.R;

/**
 * Shared geometry + paints + dot-drawing for hand-drawn sliders.
 *
 * <p>Drawing protocol: the caller passes the track's center-Y. The
 * painter paints the rounded surface track, lets the caller draw
 * ticks/labels on the raw canvas, then paints the dot + colored ring.
 *
 * <p>[positionFor] and [valueAt] map between discrete values and
 * X positions on a track inset by [trackInset] at both ends.
 */
public final class SliderPainter {

    /** Horizontal inset of the track at both ends of the view. */
    public final float trackInset;
    /** Half the track height; also the corner radius of the rounded track. */
    public final float cornerRadius;
    /** Dot radius. */
    public final float dotRadius;

    /** Rounded surface track, filled with ptSurface. */
    public final Paint surfacePaint;
    /** Plain anti-aliased paint left for the caller to configure. */
    public final Paint plainPaint;
    /** Dot fill. Filled with ptCard so it reads as "on the track". */
    public final Paint cardPaint;
    /** Colored ring drawn around the dot. Caller sets color per draw. */
    public final Paint strokePaint;

    // Scratch — reused across draws to avoid per-frame allocs.
    public final RectF trackRect = new RectF();

    public SliderPainter(Context ctx) {
        float d = ctx.getResources().getDisplayMetrics().density;
        // With density 2, the track is 20px tall with a 10px corner radius, so its ends are full
        // semicircles. The dot radius is 18px and the inset is 48px at each end.
        cornerRadius = (10f * d) / 2f;
        dotRadius = 9f * d;
        trackInset = (48f * d) / 2f;

        surfacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int colorSurface = ThemeAttrs.getThemeColor(ctx, R.attr.ptSurface);
        surfacePaint.setColor(colorSurface);

        plainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        cardPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int colorCard = ThemeAttrs.getThemeColor(ctx, R.attr.ptCard);
        cardPaint.setColor(colorCard);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(2f * d);
    }

    /**
     * Paint the rounded surface track centered on [centerY] spanning
     * [startX, endX]. Caller then draws ticks and labels on the raw
     * canvas before calling [drawDot] to layer the dot above them.
     */
    public final void drawRoundedTrack(Canvas canvas, float startX, float endX, float centerY) {
        float halfHeight = cornerRadius;
        trackRect.set(startX, centerY - halfHeight, endX, centerY + halfHeight);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, surfacePaint);
    }

    /**
     * Paint the dot + colored ring at ([cx], [cy]). Call this after
     * the track + ticks + labels are already on the canvas so the
     * dot stays on top.
     */
    public final void drawDot(Canvas canvas, float cx, float cy, int accentColor) {
        canvas.drawCircle(cx, cy, dotRadius, cardPaint);
        strokePaint.setColor(accentColor);
        // The ring radius shrinks by half the stroke width so the stroke's outer edge meets the
        // dot's edge. At density 2 the stroke is 4px and the ring radius 16px, so the outer edge
        // lands at 18px.
        canvas.drawCircle(cx, cy, dotRadius - strokePaint.getStrokeWidth() / 2f,
            strokePaint);
    }

    /**
     * X position for [value] within `[minValue..maxValue]`, mapped
     * linearly onto the track of a view [width] pixels wide.
     */
    public final float positionFor(int value, int minValue, int maxValue, int width) {
        // When min equals max, the division by zero is avoided and the dot sits at the start of
        // the track.
        float pct = maxValue == minValue
            ? 0f
            : (float) (value - minValue) / (maxValue - minValue);
        // The span never drops below 1px, even when the view is narrower than both insets. With
        // width 300 and inset 48, the span is 204, and value 5 in 0..10 maps to 48 + 102 = 150.
        float span = width - 2f * trackInset;
        return (span < 1f ? 1f : span) * pct + trackInset;
    }

    /**
     * Inverse of [positionFor]: given a touch X, return the closest
     * value in `[min..max]`.
     */
    public final int valueAt(float touchX, int min, int max, int width) {
        float span = width - trackInset * 2f;
        // Touches beyond either end snap to min or max. Rounding picks the nearest value, and the
        // final clamp keeps the result within [min..max].
        float pct = MathUtils2.clampFloat((touchX - trackInset) / (span < 1f ? 1f : span), 0f, 1f);
        float raw = pct * (max - min) + min;
        return MathUtils2.clampInt(FloatRounding.roundToInt(raw), min, max);
    }
}
