/*
 * Draws a timed hint and hands control to a DragHandler once touched. onDraw maps progress onto a
 * 3560 ms timeline and draws four expanding rings 80 dp inward from the anchor. It then draws the
 * icon at the offset and scale that frameAt interpolates from the static keyframes, cross-fading
 * it into a chevron near the end. onTouchEvent hit-tests against that same frame, stops the
 * animator on the first event and forwards events while pressed; all geometry mirrors when edge is
 * LEFT.
 */
package unnamed;

import android.animation.Animator;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.PathInterpolator;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hint animation for the floating button at a screen edge: expanding rings
 * around the anchor plus an icon that moves and scales along keyframes before
 * turning into a chevron.
 *
 * The first touch stops the animation. A press that lands on the animated icon
 * is forwarded to the drag target, and the end of the gesture (up or cancel)
 * reports through the finished callback.
 */
public final class SwipeHintView extends View {
    /**
     * LEFT mirrors everything: the anchor sits at the left edge and x offsets flip sign.
     */
    public final HorizontalSide edge;
    /**
     * Receives forwarded touch events, has its alpha set to 1 and gets its hold-starts-drag flag
     * toggled.
     */
    public final DragHandler target;

    public final float density;
    /**
     * This is 28 dp in pixels, e.g. 56 px at density 2. It serves both as the anchor's distance
     * from the edge and as the base radius of the icon, chevron circle and rings.
     */
    public final float anchorInset;

    // Icon paints
    public final Paint iconPaint;
    public final Bitmap icon;
    public final Path iconClipPath;

    // Drawing paints
    public final Paint shadowPaint;
    public final Paint ringPaint;
    public final Paint chevronPaint;
    public final Path chevronPath;
    public final Paint pulseStrokePaint;
    public final Paint ringStrokePaint;

    /**
     * Eases the second phase of each ring, the expansion and fade-out after its peak.
     */
    public final PathInterpolator interpolator;

    /**
     * Fraction of the timeline, multiplied by 3560 to get milliseconds, so 0.5 means 1780 ms.
     */
    public float progress;
    public ValueAnimator animator;
    public Callback onFinished;
    /**
     * Whether the latest ACTION_DOWN hit the icon; while true, events go to the drag target.
     */
    public boolean pressed;
    /**
     * Set by the first touch event; from then on onDraw draws nothing.
     */
    public boolean dragStarted;

    public SwipeHintView(Context context, HorizontalSide edge, DragHandler target) {
        super(context);
        this.edge = edge;
        this.target = target;

        float density = getResources().getDisplayMetrics().density;
        this.density = density;
        this.anchorInset = 28.0f * density;

        // Flag 3 is ANTI_ALIAS_FLAG plus FILTER_BITMAP_FLAG so the scaled bitmap is smoothed; the
        // other paints use 1, anti-aliasing only.
        Paint icPaint = new Paint(3);
        this.iconPaint = icPaint;

        Bitmap decodedIcon = BitmapFactory.decodeResource(
                getResources(), R.mipmap.ic_launcher_img);
        this.icon = decodedIcon;

        this.iconClipPath = new Path();

        Paint shadowPaint = new Paint(1);
        shadowPaint.setColor(Color.parseColor("#CC000000"));
        this.shadowPaint = shadowPaint;

        Paint ringPaint = new Paint(1);
        ringPaint.setColor(Color.parseColor("#66888888"));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(density * 1.5f);
        this.ringPaint = ringPaint;

        Paint chevPaint = new Paint(1);
        chevPaint.setColor(-1);
        this.chevronPaint = chevPaint;

        this.chevronPath = new Path();

        Paint pulseStroke = new Paint(1);
        pulseStroke.setStyle(Paint.Style.STROKE);
        pulseStroke.setColor(-1);
        this.pulseStrokePaint = pulseStroke;

        Paint ringStroke = new Paint(1);
        ringStroke.setStyle(Paint.Style.STROKE);
        ringStroke.setColor(Color.parseColor("#555555"));
        this.ringStrokePaint = ringStroke;

        this.interpolator = new PathInterpolator(0.2f, 0.6f, 0.2f, 1.0f);
    }

    private final float getSignX() {
        return getMirrored() ? -1.0f : 1.0f;
    }

    private final boolean getMirrored() {
        return edge == HorizontalSide.LEFT;
    }

    private final float getAnchorInsetPx() {
        return anchorInset;
    }

    /**
     * Mirrored gives 28 dp from the left edge; otherwise it is 28 dp from the right, e.g. 1080 -
     * 56 = 1024 px on a 1080 px view at density 2.
     */
    private final float getAnchorCenterX() {
        if (getMirrored()) {
            return getAnchorInsetPx();
        }
        return getWidth() - getAnchorInsetPx();
    }

    private final float getAnchorCenterY() {
        return getHeight() / 2.0f;
    }

    public final void setOnFinished(Callback onFinished) {
        this.onFinished = onFinished;
    }

    public final HorizontalSide getEdge() {
        return edge;
    }

    public final Callback getOnFinished() {
        return onFinished;
    }

    @Override
    public final void onDetachedFromWindow() {
        ValueAnimator valueAnimator = this.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.animator = null;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        if (dragStarted) return;
        float time = progress * 3560.0f;
        boolean mirrored = getMirrored();
        float anchorCy = getAnchorCenterY();
        float anchorCx = getAnchorCenterX();
        float sign = getSignX();
        float density = this.density;
        // Rings are centred 80 dp inward from the anchor, the same x the icon holds while its
        // keyframe translation is -80 dp, up to 3000 ms.
        float tx = anchorCx + ((-80.0f) * density * sign);
        Iterator<RingSpec> it = ripples.iterator();
        while (it.hasNext()) {
            RingSpec spec = it.next();
            // Outside its [startMs, endMs] window a ring is skipped entirely.
            if (time >= spec.startMs && time <= spec.endMs) {
                float strokeDp;
                float ringScale;
                float ringAlphaFraction;
                // Before its peak, lerp takes the scale between 0.6 and 1.28 and the alpha between
                // 0 and 1, with a 15 dp stroke; for the first ring (0, 80, 750) at 40 ms the
                // fraction is 40 / 80 = 0.5.
                if (time < spec.peakMs) {
                    float tRing = (time - spec.startMs) / (spec.peakMs - spec.startMs);
                    float scale = lerp(0.6f, 1.28f, tRing);
                    float alpha = lerp(0.0f, 1.0f, tRing);
                    strokeDp = 15.0f;
                    ringScale = scale;
                    ringAlphaFraction = alpha;
                } else {
                    // After the peak, the eased fraction drives the scale toward 3.7, the alpha
                    // toward 0 and the stroke toward 0.5 dp; the first ring at 415 ms has a raw
                    // fraction of (415 - 80) / 670 = 0.5.
                    float tRing2 = (time - spec.peakMs) / (spec.endMs - spec.peakMs);
                    float tEased = interpolator.getInterpolation(RangeMath.clamp(tRing2, 0.0f, 1.0f));
                    ringScale = lerp(1.28f, 3.7f, tEased);
                    ringAlphaFraction = lerp(1.0f, 0.0f, tEased);
                    strokeDp = lerp(15.0f, 0.5f, tEased);
                }
                if (ringAlphaFraction <= 0.0f) continue;
                int ringAlpha = RangeMath.clampInt((int) (ringAlphaFraction * 255.0f), 0, 255);
                float radius = anchorInset * ringScale;
                int strokeAlpha = ringAlpha;
                // The gray stroke is 2 dp wider and drawn first, so the white stroke on top leaves
                // a 1 dp gray edge on each side.
                Paint ringS = ringStrokePaint;
                ringS.setAlpha(strokeAlpha);
                ringS.setStrokeWidth((strokeDp + 2.0f) * density);
                canvas.drawCircle(tx, anchorCy, radius, ringS);

                Paint pulseS = pulseStrokePaint;
                pulseS.setAlpha(ringAlpha);
                pulseS.setStrokeWidth(strokeDp * density);
                canvas.drawCircle(tx, anchorCy, radius, pulseS);
            }
        }
        FrameState state = frameAt(time);
        float anchorCx2 = getAnchorCenterX();
        float signX = getSignX();
        float tx2 = anchorCx2 + (signX * state.translateXDp * density);
        // The icon fades in over the first 240 ms, e.g. 120 ms gives 0.5, and at time 0 none of it
        // is drawn.
        float alpha2 = time <= 240.0f ? time / 240.0f : 1.0f;
        if (alpha2 <= 0.0f) return;
        int saved = canvas.save();
        canvas.translate(tx2, anchorCy);
        try {
            canvas.scale(state.scaleX, state.scaleY);

            float beatAlpha;
            float chevAlpha;
            // Between 3160 and 3320 ms the icon fades out as the chevron fades in; at 3240 ms both
            // are 0.5 before the fade-in factor multiplies them.
            if (time <= 3160.0f) {
                beatAlpha = 1.0f;
            } else if (time >= 3320.0f) {
                beatAlpha = 0.0f;
            } else {
                beatAlpha = 1.0f - ((time - 3160.0f) / 160.0f);
            }
            if (time <= 3160.0f) {
                chevAlpha = 0.0f;
            } else if (time >= 3320.0f) {
                chevAlpha = 1.0f;
            } else {
                chevAlpha = (time - 3160.0f) / 160.0f;
            }
            beatAlpha *= alpha2;
            chevAlpha *= alpha2;
            if (beatAlpha > 0.0f) {
                drawIconCircle(canvas, beatAlpha);
            }
            if (chevAlpha > 0.0f) {
                drawChevron(canvas, chevAlpha, mirrored);
            }
        } finally {
            canvas.restoreToCount(saved);
        }
    }

    /**
     * Works in the already translated and scaled canvas. It draws a dark circle of the inset
     * radius, a gray ring at 40 percent of the chevron alpha, and a white triangle.
     */
    public final void drawChevron(Canvas canvas, float alpha, boolean mirrored) {
        int chevAlpha = RangeMath.clampInt((int) (alpha * 255.0f), 0, 255);
        shadowPaint.setAlpha(chevAlpha);
        int shadowAlpha = RangeMath.clampInt((int) (chevAlpha * 0.4f), 0, 255);
        ringPaint.setAlpha(shadowAlpha);
        float circleR = anchorInset;
        canvas.drawCircle(0.0f, 0.0f, circleR, shadowPaint);
        canvas.drawCircle(0.0f, 0.0f, circleR, ringPaint);
        // The triangle sits 0.65 of the radius from the centre, on the positive x side when
        // mirrored and on the negative side otherwise.
        float chevronX = circleR * 0.65f;
        if (!mirrored) {
            chevronX = -chevronX;
        }
        float chevronCX = chevronX;
        float size = circleR * 0.22f;
        chevronPaint.setAlpha(chevAlpha);
        float f = 2.0f;
        float half = size / f;
        float arm = size * 0.7f;
        Path p = chevronPath;
        p.reset();
        // Mirrored puts the tip at +half so it points right, otherwise at -half pointing left; the
        // base lies 0.3 of half past the centre on the other side, and the arms reach 0.7 of size
        // up and down.
        if (mirrored) {
            p.moveTo(half + chevronCX, 0.0f);
            p.lineTo(chevronCX - (half * 0.3f), 0.0f - arm);
            p.lineTo(chevronCX - (half * 0.3f), 0.0f + arm);
        } else {
            p.moveTo(chevronCX - half, 0.0f);
            p.lineTo((half * 0.3f) + chevronCX, 0.0f - arm);
            p.lineTo((half * 0.3f) + chevronCX, 0.0f + arm);
        }
        p.close();
        canvas.drawPath(p, chevronPaint);
    }

    /**
     * Clips to a circle of the inset radius, then draws the bitmap into a square reaching 1.5
     * radii from the centre, so the clip crops its corners; a 28 dp radius gives an 84 dp square.
     */
    public final void drawIconCircle(Canvas canvas, float alpha) {
        int iconAlpha = RangeMath.clampInt((int) (alpha * 255.0f), 0, 255);
        Paint pt = iconPaint;
        pt.setAlpha(iconAlpha);
        Path path = iconClipPath;
        path.reset();
        float circleR = anchorInset;
        Path.Direction dir = Path.Direction.CW;
        path.addCircle(0.0f, 0.0f, circleR, dir);
        int saved = canvas.save();
        canvas.clipPath(path);
        float imgHalf = circleR * 3.0f / 2.0f;
        try {
            RectF rect = new RectF(-imgHalf, -imgHalf, imgHalf, imgHalf);
            canvas.drawBitmap(icon, null, rect, pt);
        } finally {
            canvas.restoreToCount(saved);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // The hit test recomputes the same frame that onDraw uses for the current progress.
        if (action == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            float time = progress * 3560.0f;
            FrameState state = frameAt(time);
            float anchorCx = getAnchorCenterX();
            float signX = getSignX();
            float tx = anchorCx + (signX * state.translateXDp * density);
            float anchorCy = getAnchorCenterY();
            // The larger scale sets the hit radius, never below the unscaled inset, plus 12 dp
            // slack; at scale 1.4 that is 28 * 1.4 + 12 = 51.2 dp.
            float scale = Math.max(state.scaleX, state.scaleY);
            float minR = anchorInset;
            float anchorR = scale * minR;
            float tolerance = density * 12.0f;
            float alpha = time <= 240.0f ? time / 240.0f : 1.0f;
            // While the fade-in alpha is under 0.25, the first 60 ms, a down never counts as
            // pressed.
            if (!(alpha < 0.25f)) {
                float r = Math.max(anchorR, minR) + tolerance;
                float dx = x - tx;
                float dy = y - anchorCy;
                boolean inside = (dy * dy) + (dx * dx) <= r * r;
                pressed = inside;
            } else {
                pressed = false;
            }
        }
        DragHandler dragTarget = this.target;
        // Runs once, on whichever event arrives first. Listeners are removed before cancel so
        // cancel does not notify them, and afterwards onDraw stops drawing.
        if (!dragStarted) {
            boolean wasPressed = this.pressed;
            this.dragStarted = true;
            Animator running = this.animator;
            if (running != null) {
                running.removeAllListeners();
            }
            ValueAnimator valueAnimator = this.animator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            this.animator = null;
            dragTarget.setAlpha(1.0f);
            if (wasPressed) {
                dragTarget.setHoldStartsDrag(true);
            }
            invalidate();
        }
        // pressed was updated above before this check, so the ACTION_DOWN itself reaches the
        // target.
        if (this.pressed) {
            dragTarget.onTouchEvent(event);
        }
        int actionMasked = event.getActionMasked();
        // Each up or cancel clears the hold flag and fires the callback, so it runs once per
        // finished gesture.
        if (actionMasked == MotionEvent.ACTION_UP || actionMasked == MotionEvent.ACTION_CANCEL) {
            dragTarget.setHoldStartsDrag(false);
            Callback callback = this.onFinished;
            if (callback != null) {
                callback.invoke();
            }
        }
        return true;
    }

    public static float lerp(float a, float b, float t) {
        return Interpolation.mapValue(b, a, t, a);
    }

    public static final List<CarrierKeyframe> keyframes;
    public static final ArrayList<RingSpec> ripples;
    static {
        // Ring i starts at 750i ms, peaks 80 ms later and ends at 750(i+1) ms, so ring 3 covers
        // 2250 to 3000 ms.
        ArrayList<RingSpec> rings = new ArrayList<>(4);

        for (int i = 0; i < 4; i++) {
            float start = i * 750.0f;
            RingSpec spec = new RingSpec(start, 80.0f + start, 750.0f + start);
            rings.add(spec);
        }
        ripples = rings;

        PathInterpolator easeInTiming = new PathInterpolator(0.4f, 0.0f, 1.0f, 1.0f);
        PathInterpolator easeOutTiming = new PathInterpolator(0.0f, 0.0f, 0.2f, 1.0f);

        // Each key gives time in ms, x translation in dp, scaleX, scaleY, and the easing for the
        // segment ending at that key. Until 3000 ms the icon stays 80 dp inward while its scale
        // alternates between 1.286 and 1.4. It then moves toward the edge with unequal scales,
        // settling at 42 dp and 1.0.
        keyframes = ListFactory.listOf(new CarrierKeyframe[]{
                new CarrierKeyframe(0.0f,     -80.0f,  0.4f,   0.4f,   null),
                new CarrierKeyframe(240.0f,   -80.0f,  1.4f,   1.4f,   null),
                new CarrierKeyframe(480.0f,   -80.0f,  1.2f,   1.2f,   null),
                new CarrierKeyframe(720.0f,   -80.0f,  1.286f, 1.286f, null),
                new CarrierKeyframe(1290.0f,  -80.0f,  1.4f,   1.4f,   easeOutTiming),
                new CarrierKeyframe(1860.0f,  -80.0f,  1.286f, 1.286f, easeInTiming),
                new CarrierKeyframe(2430.0f,  -80.0f,  1.4f,   1.4f,   easeOutTiming),
                new CarrierKeyframe(3000.0f,  -80.0f,  1.286f, 1.286f, easeInTiming),
                new CarrierKeyframe(3240.0f,   22.4f,  1.05f,  1.05f,  easeInTiming),
                new CarrierKeyframe(3400.0f,   49.28f, 0.86f,  1.12f,  null),
                new CarrierKeyframe(3500.0f,   39.2f,  1.06f,  0.94f,  null),
                new CarrierKeyframe(3560.0f,   42.0f,  1.0f,   1.0f,   null)});
    }

    // Interpolates the icon's translation and scale between the surrounding keyframes.
    public static FrameState frameAt(float time) {
        // Times before the first key or after the last return that key's values unchanged.
        if (time <= ((CarrierKeyframe) keyframes.get(0)).timeMs) {
            CarrierKeyframe first = (CarrierKeyframe) keyframes.get(0);
            return new FrameState(first.translateXDp, first.scaleX, first.scaleY);
        }
        if (time >= ((CarrierKeyframe) CollectionUtils.last(keyframes)).timeMs) {
            CarrierKeyframe last = (CarrierKeyframe) CollectionUtils.last(keyframes);
            return new FrameState(last.translateXDp, last.scaleX, last.scaleY);
        }
        int size = keyframes.size();
        // A linear scan finds the first key at or after the time, and that key's easing reshapes
        // the fraction; e.g. 1575 ms lies halfway from 1290 to 1860, so easeInTiming receives 0.5.
        for (int index = 1; index < size; index++) {
            CarrierKeyframe to = (CarrierKeyframe) keyframes.get(index);
            if (time <= to.timeMs) {
                CarrierKeyframe from = (CarrierKeyframe) keyframes.get(index - 1);
                float fromTime = from.timeMs;
                float frac = (time - fromTime) / (to.timeMs - fromTime);
                TimeInterpolator easing = to.easeIn;
                if (easing != null) {
                    frac = easing.getInterpolation(RangeMath.clamp(frac, 0.0f, 1.0f));
                }
                float tx2 = lerp(from.translateXDp, to.translateXDp, frac);
                float scaleX = lerp(from.scaleX, to.scaleX, frac);
                float scaleY = lerp(from.scaleY, to.scaleY, frac);
                return new FrameState(tx2, scaleX, scaleY);
            }
        }
        CarrierKeyframe last = (CarrierKeyframe) CollectionUtils.last(keyframes);
        return new FrameState(last.translateXDp, last.scaleX, last.scaleY);
    }
}
