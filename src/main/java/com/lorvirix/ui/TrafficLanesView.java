package com.lorvirix.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirix.R;

import java.util.List;

import unnamed.ColorBlender;
import unnamed.CommonHelpers;
import unnamed.FloatRounder;
import unnamed.Lane;
import unnamed.ListUtils;
import unnamed.ThemeUtilsKt;

/**
 * Decorative background: three faint lanes of short accent marks, each lane
 * moving at its own speed and phase, fading in from the leading edge and
 * ending at the cloud hero. Animates only while visible.
 */
public final class TrafficLanesView extends View {

    /**
     * Each lane is centred lane.scale dp below laneTop, completes one cycle every durationMs, and
     * runs in the direction given by its flag.
     */
    public static final List<Lane> lanes = ListUtils.listOf(new Lane[] {
            new Lane(24f, 1700L, true),
            new Lane(42f, 2300L, false),
            new Lane(60f, 1400L, true)});

    public final Paint bandPaint;
    public final Paint pillPaint;

    // Distance kept free at the end edge for the cloud hero.
    public final float edgeInset;

    public final float laneHalfHeight;
    public final float pillLength;
    public final float pillHalfHeight;
    public final float cornerRadius;

    public final RectF pillRect;

    /** True while the view is visible. */
    public boolean animating;

    public long animationStartTime;

    public final float density;

    public final int accentColor;

    public TrafficLanesView(@NonNull Context context) {
        this(context, null);
    }

    public TrafficLanesView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;

        accentColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent);
        // Half the hero's width plus a 6dp gap.
        edgeInset = 6f * density
                + getResources().getDimension(R.dimen.pt_cloud_hero_width) / 2f;
        laneHalfHeight = 0.5f * density;
        pillLength = 12f * density;
        pillHalfHeight = density * 1.5f;
        cornerRadius = density * 1.5f;

        // The lane hairlines are drawn at a low alpha.
        bandPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bandPaint.setAlpha(FloatRounder.roundToInt(56.1F));

        pillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pillRect = new RectF();

        // Decoration only; screen readers skip the motif.
        setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The animation phase restarts from zero each time the view is attached.
        animationStartTime = AnimationUtils.currentAnimationTimeMillis();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Hairlines and marks share one gradient that fades them in from the
        // leading edge.
        float cloudX = w - edgeInset;
        // Transparent at x=0, full accent at 55% of cloudX and beyond. With w=1000 and
        // edgeInset=100, full strength starts at x=495.
        LinearGradient fade = new LinearGradient(
                0f, 0f, cloudX * 0.55f, 0f,
                ColorBlender.withAlpha(accentColor, 0),
                accentColor,
                Shader.TileMode.CLAMP);
        // The shader depends on w, so it is rebuilt only here when the size changes.
        bandPaint.setShader(fade);
        pillPaint.setShader(fade);
    }

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // onDraw reposts frames only while animating, so this invalidate restarts the loop after
        // the view becomes visible again.
        animating = isVisible;
        if (animating) invalidate();
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w <= 0 || h <= 0) return;

        // Motion stops while hidden or with animations disabled; a fixed
        // frame is drawn instead.
        boolean reducedMotion = !animating || !ValueAnimator.areAnimatorsEnabled();
        // 600 ms is the fixed time used for the still frame.
        long now = reducedMotion ? 600L : getDrawingTime() - animationStartTime;

        // Marks that straddle the bounds are cut at the view edges.
        canvas.clipRect(0, 0, w, h);

        float fadeInWidth = w - edgeInset;
        // The three lanes are centred vertically.
        float laneArea = h - 84f * density;
        float laneTop = laneArea / 2f;
        // Marks are laid out in dp; beatMin and beatMax bound the visible span.
        float beatMin = 120f - fadeInWidth / density;
        // beatMax minus beatMin is (fadeInWidth + edgeInset) / density, which is w in dp, so the
        // span covers the full width.
        float beatMax = edgeInset / density + 120f;

        // Static hairline along each lane.
        for (Lane lane : lanes) {
            float laneCenter = lane.scale * density + laneTop;
            canvas.drawRect(0f, laneCenter - laneHalfHeight, w, laneHalfHeight + laneCenter, bandPaint);
        }

        for (int i = 0; i < lanes.size(); i++) {
            Lane lane = lanes.get(i);
            float laneCenter = lane.scale * density + laneTop;

            // Lane-staggered phase so the lanes never move in lockstep.
            long t = Math.floorMod(i * 400L + now, lane.durationMs);
            float progress = (float) t / (float) lane.durationMs;
            // Lanes without the flag run progress from 1 down to 0, which moves their marks the
            // other way.
            if (!lane.reversed) progress = 1f - progress;

            // Marks are spaced 66 units apart.
            float period = 66f;
            // Over one cycle the start mark moves two periods (132 units), starting 12 units back,
            // which is one mark length.
            float startBeat = -12f + progress * (period * 2f);

            // Walk back to the first mark that lies before the visible span.
            float back = startBeat;
            while (12f + back > beatMin) back -= period;

            for (float x = back + period; x < beatMax; x += period) {
                float xPx = CommonHelpers.mapValue(x, 120f, density, fadeInWidth);
                pillRect.set(xPx, laneCenter - pillHalfHeight,
                        pillLength + xPx, pillHalfHeight + laneCenter);
                canvas.drawRoundRect(pillRect, cornerRadius, cornerRadius, pillPaint);
            }
        }

        // Only an animated frame schedules the next one. A still frame is drawn once.
        if (!reducedMotion) postInvalidateOnAnimation();
    }
}
