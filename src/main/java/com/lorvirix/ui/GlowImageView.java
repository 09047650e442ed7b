package com.lorvirix.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import java.nio.ByteBuffer;

import unnamed.AnimationUpdater;
import unnamed.ArrayUtils;
import unnamed.ContextProvider;
import unnamed.FloatRounder;
import unnamed.MathUtil;
import unnamed.ShadowFrameCache;
import unnamed.ub;

/**
 * An image view that draws a pulsing glow behind its drawable while
 * [setGlowing] is on. The glow takes its colour from the image tint list.
 *
 * The glow frames are pre-computed from the drawable's alpha shape; each
 * animation step only blends two neighbouring frames byte by byte into an
 * alpha mask, which is then drawn with the tint colour.
 */
public final class GlowImageView extends ub {

    public static final int NONE = 0;

    public final Paint glowPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public boolean visibleAggregated;

    /** Turns the glow on or off. The pulse animation only runs while the
     *  view is also visible. */
    public final void setGlowing(boolean on) {
        // Returning early when nothing changed avoids cancelling and restarting a running pulse.
        if (glowing == on) return;
        glowing = on;
        // Drop the rasterised shape when turning off so a future glow-on has
        // a clean start.
        if (!on) {
            // A NaN lastProgress differs from every progress value, so the next draw recomposes
            // the mask.
            tintCache = null;
            maskBitmap = null;
            maskBytes = null;
            lastProgress = Float.NaN;
        }
        updateGlowAnimation();
        invalidate();
    }
    public final boolean getGlowing() { return glowing; }
    public boolean glowing;

    public GlowImageView(Context context) {
        this(context, null, 0);
    }

    public GlowImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GlowImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // ── Lifecycle ────────────────────────────────────────────────────────────

    @Override
    public final void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        this.visibleAggregated = isVisible;
        updateGlowAnimation();
    }

    public ValueAnimator glowAnimator;
    public float glowProgress;

    /** Start or stop the glow animation so it runs only while the view is
     *  glowing, visible and animators are enabled. Does nothing when the
     *  desired running state already matches. */
    public final void updateGlowAnimation() {
        // areAnimatorsEnabled is false when the system animator duration scale is off; in that
        // case the glow is drawn static at progress 0.
        boolean shouldRun = glowing
                && visibleAggregated
                && ValueAnimator.areAnimatorsEnabled();
        // A non-null glowAnimator is the only record that the animation is running.
        boolean isRunning = glowAnimator != null;
        if (shouldRun == isRunning) return;

        if (shouldRun) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            // One linear 0→1 sweep every 3200 ms, repeating indefinitely.
            animator.setDuration(3200);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.addUpdateListener(new AnimationUpdater(8, this));
            animator.start();
            glowAnimator = animator;
        } else {
            if (glowAnimator != null) glowAnimator.cancel();
            glowAnimator = null;
            // Reset so the next redraw starts from a known intensity.
            glowProgress = 0f;
            invalidate();
        }
    }

    /** Drop cached shapes when the size changes — the shape was rasterised
     *  against the old bounds. */
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tintCache = null;
        maskBitmap = null;
        maskBytes = null;
        lastProgress = Float.NaN;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drop the cache so a detached view doesn't hold on to the bitmaps.
        tintCache = null;
        maskBitmap = null;
        maskBytes = null;
        lastProgress = Float.NaN;
    }

    // ── Rendering ────────────────────────────────────────────────────────────

    public Bitmap maskBitmap;       // reused wrapper; pixel data replaced once per glow frame
    public byte[] maskBytes;        // scratch buffer for CPU-side frame blending

    /** Tracks the last progress value the mask bitmap was composed for.
     *  NaN forces a recompute. */
    public float lastProgress = Float.NaN;

    public ContextProvider tintCache;

    @Override
    public final void onDraw(Canvas canvas) {
        if (glowing) {
            ColorStateList tint = getImageTintList();
            if (tint != null) {
                // The glow is drawn only when an image tint list is set. The colour comes from the
                // current drawable state, with 0 as the fallback.
                int haloColor = tint.getColorForState(getDrawableState(), 0);
                drawGlow(canvas, haloColor);
            }
        }
        // The glow is drawn before super.onDraw, so it sits behind the image.
        super.onDraw(canvas);
    }

    private void drawGlow(Canvas canvas, int haloColor) {
        Drawable d = getDrawable();
        if (d == null) return;
        int w = getWidth(), h = getHeight();
        // Bitmap.createBitmap throws for a zero width or height, so an unlaid-out view skips the
        // glow.
        if (w <= 0 || h <= 0) return;

        ShadowFrameCache sdf = getOrBuildSdf(d, w, h);
        // The blurred frames are cached; only the blend of two neighbouring
        // frames is recomputed when the progress has changed.
        Bitmap mask = obtainMaskBitmap();
        if (glowProgress != lastProgress) {
            if (!composeFrame(mask, sdf, glowProgress)) return;
            lastProgress = glowProgress;
        }
        glowPaint.setColor(haloColor);
        canvas.drawBitmap(mask, 0, 0, glowPaint);
    }

    /**
     * Returns the glow frames for the drawable, rasterising its alpha shape
     * again when the drawable changed. The frames are reused when the new
     * shape is identical to the cached one.
     */
    private ShadowFrameCache getOrBuildSdf(Drawable d, int w, int h) {
        ContextProvider cached = tintCache;
        // The cache is keyed on drawable identity. The same instance reuses its frames without
        // re-rasterising.
        if (cached != null && (Drawable) cached.first == d) {
            return (ShadowFrameCache) cached.third;
        }
        Bitmap source = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
        Canvas sourceCanvas = new Canvas(source);
        // Applies the same padding offset and image matrix as the image itself, so the glow lines
        // up with the drawn drawable.
        sourceCanvas.translate(getPaddingLeft(), getPaddingTop());
        sourceCanvas.concat(getImageMatrix());
        d.draw(sourceCanvas);
        Bitmap previous;
        ContextProvider entry;
        // A new drawable whose pixels match the old raster keeps the old frames and lastProgress,
        // which avoids rebuilding ShadowFrameCache.
        if (cached != null && (previous = (Bitmap) cached.second).sameAs(source)) {
            entry = new ContextProvider(d, previous, (ShadowFrameCache) cached.third, 16);
        } else {
            lastProgress = Float.NaN;
            entry = new ContextProvider(d, source,
                    new ShadowFrameCache(source, getResources().getDisplayMetrics().density), 16);
        }
        tintCache = entry;
        return (ShadowFrameCache) entry.third;
    }

    /**
     * Build the mask bitmap and byte scratch buffer on first use, sized
     * to the view. Later frames reuse both.
     *
     * Returns the (lazily created) mask bitmap.
     */
    private Bitmap obtainMaskBitmap() {
        if (maskBitmap != null) return maskBitmap;
        maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ALPHA_8);
        // The scratch buffer matches the bitmap's byte count exactly, which copyPixelsFromBuffer
        // requires.
        maskBytes = new byte[maskBitmap.getByteCount()];
        lastProgress = Float.NaN;
        return maskBitmap;
    }

    /** Blends the two glow frames around the given progress into the mask.
     *  Returns false when there is no scratch buffer. */
    private boolean composeFrame(Bitmap maskBitmap, ShadowFrameCache sdf, float progress) {
        byte[] bytes = maskBytes;
        if (bytes == null) return false;

        // Progress maps onto four intervals between frames 0 to 4. For example, 0.6 gives pos 2.4,
        // lower 2 and frac round(0.4 × 256) = 102, which blends frames 2 and 3.
        float pos = MathUtil.coerceIn(progress, 0f, 1f) * 4f;
        int lower = (int) pos;
        // At progress 1, pos is 4. Clamping keeps lower + 1 at most 4, and frac becomes 256, which
        // yields frame 4 exactly.
        if (lower > 3) lower = 3;
        // Quantise the fraction to 1/256 so rounding reduces to shifts.
        int frac = FloatRounder.roundToInt((pos - lower) * 256f);

        byte[] fa = sdf.getFrame(lower);
        if (frac == 0) {
            // Exact hit on a step: no blending, just copy the frame.
            ArrayUtils.copyInto(fa, bytes, 0, 0, 14);
        } else {
            byte[] fb = sdf.getFrame(lower + 1);
            int inv = 256 - frac;
            for (int i = 0, n = bytes.length; i < n; i++) {
                int a = fa[i] & 0xFF;
                int b = fb[i] & 0xFF;
                // The weights sum to 256, so the result stays within 0 to 255, and +128 rounds to
                // nearest. For example, a = 200, b = 100, frac = 102 gives (30800 + 10200 + 128)
                // >> 8 = 160.
                bytes[i] = (byte) ((a * inv + b * frac + 128) >> 8);
            }
        }
        // A freshly wrapped buffer starts at position 0, which is where copyPixelsFromBuffer reads
        // from.
        ByteBuffer buf = ByteBuffer.wrap(bytes);
        maskBitmap.copyPixelsFromBuffer(buf);
        return true;
    }

}
