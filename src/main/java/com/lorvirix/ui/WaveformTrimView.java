package com.lorvirix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.lorvirix.R;

import kotlin.jvm.functions.Function2;
import unnamed.DragTarget;
import unnamed.ScaleListener;
import unnamed.ThemeUtilsKt;

/**
 * Loudness waveform of an audio clip with two trim handles. Dragging a handle moves the start or end
 * of the selection, dragging elsewhere pans, pinching zooms ({@link ScaleListener} mode 1). When a
 * drag ends the selection is reported to {@link #listener} as (startMs, endMs).
 *
 * Time runs left to right: the waveform area starts at {@link #originX} and is {@link #viewWidth}
 * pixels wide, {@link #zoom} is milliseconds per pixel and {@link #scrollX} the time at its left edge.
 */
public final class WaveformTrimView extends View {

    public final Paint barPaint;
    public final Paint dimPaint;
    public final Paint handlePaint;
    public final Paint cursorPaint;
    public final ScaleGestureDetector scaleDetector;
    public final float density;

    /** One level per 50 ms window, 0..1. */
    public float[] levels = new float[0];
    public long durationMs;
    public long selectionStartMs;
    public long selectionEndMs;
    public long minSelectionMs = 500L;
    /** Negative while nothing plays. */
    public long playbackCursorMs = -1L;

    public double zoom = 1.0d;
    public double scrollX;
    public float originX;
    public float viewWidth;

    public boolean dragging;
    public DragTarget dragTarget = DragTarget.NONE;
    public float lastTouchX;

    /** Gets (selectionStartMs, selectionEndMs) after the selection changed. */
    public Function2 listener;

    public WaveformTrimView(Context context) {
        this(context, null);
    }

    public WaveformTrimView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = context.getResources().getDisplayMetrics().density;
        int accent = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent);
        int muted = ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted);
        Paint bars = new Paint(Paint.ANTI_ALIAS_FLAG);
        bars.setColor(accent);
        this.barPaint = bars;
        Paint dim = new Paint(Paint.ANTI_ALIAS_FLAG);
        dim.setColor(muted);
        this.dimPaint = dim;
        Paint handle = new Paint(Paint.ANTI_ALIAS_FLAG);
        handle.setColor(accent);
        handle.setStrokeWidth(3.0f * this.density);
        this.handlePaint = handle;
        Paint cursor = new Paint(Paint.ANTI_ALIAS_FLAG);
        cursor.setColor(muted);
        cursor.setStrokeWidth(1.5f * this.density);
        this.cursorPaint = cursor;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleListener(1, this));
    }

    /** Shows a new clip; the selection covers all of it until it is set. */
    public final void setWaveform(long durationMs, float[] levels) {
        this.durationMs = durationMs;
        this.levels = levels;
        this.selectionStartMs = 0L;
        this.selectionEndMs = durationMs;
        this.playbackCursorMs = -1L;
        fitZoom();
        invalidate();
    }

    public final void setPlaybackCursorMs(long ms) {
        this.playbackCursorMs = ms;
        invalidate();
    }

    /** The zoom at which the whole clip fills the waveform area is durationMs / baseZoom(). */
    public final double baseZoom() {
        return Math.max(1.0f, this.viewWidth);
    }

    /** Keeps the visible window inside the clip. */
    public final void updateScroll() {
        double max = Math.max(0.0d, this.durationMs - this.viewWidth * this.zoom);
        this.scrollX = Math.min(Math.max(this.scrollX, 0.0d), max);
    }

    public final void onSelectionChanged() {
        Function2 function2 = this.listener;
        if (function2 != null) {
            function2.invoke(Long.valueOf(this.selectionStartMs), Long.valueOf(this.selectionEndMs));
        }
    }

    public final void fitZoom() {
        this.zoom = this.durationMs > 0L ? this.durationMs / baseZoom() : 1.0d;
        this.scrollX = 0.0d;
    }

    public final float xOf(long ms) {
        return (float) (this.originX + (ms - this.scrollX) / this.zoom);
    }

    public final long msAt(float x) {
        return (long) (this.scrollX + (x - this.originX) * this.zoom);
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Room for half a handle on each side.
        float inset = 8.0f * this.density;
        this.originX = getPaddingLeft() + inset;
        this.viewWidth = Math.max(0.0f, w - getPaddingLeft() - getPaddingRight() - 2.0f * inset);
        fitZoom();
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.durationMs == 0L || this.viewWidth == 0.0f) {
            return;
        }
        float top = getPaddingTop();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float mid = top + height / 2.0f;
        float barWidth = Math.max(1.0f, 2.0f * this.density);
        float[] levels = this.levels;
        for (float x = this.originX; x < this.originX + this.viewWidth; x += barWidth + 1.0f) {
            long ms = msAt(x);
            int index = (int) (ms / 50L);
            if (index < 0 || index >= levels.length) {
                continue;
            }
            // Square root so quiet speech still shows.
            float half = (float) Math.sqrt(Math.min(1.0f, levels[index])) * height / 2.0f;
            half = Math.max(half, this.density);
            boolean selected = ms >= this.selectionStartMs && ms <= this.selectionEndMs;
            canvas.drawRect(x, mid - half, x + barWidth, mid + half, selected ? this.barPaint : this.dimPaint);
        }
        float startX = xOf(this.selectionStartMs);
        float endX = xOf(this.selectionEndMs);
        canvas.drawLine(startX, top, startX, top + height, this.handlePaint);
        canvas.drawLine(endX, top, endX, top + height, this.handlePaint);
        if (this.playbackCursorMs >= 0L) {
            float cursorX = xOf(this.playbackCursorMs);
            canvas.drawLine(cursorX, top, cursorX, top + height, this.cursorPaint);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.durationMs == 0L) {
            return false;
        }
        this.scaleDetector.onTouchEvent(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                getParent().requestDisallowInterceptTouchEvent(true);
                float slop = 16.0f * this.density;
                float startDistance = Math.abs(x - xOf(this.selectionStartMs));
                float endDistance = Math.abs(x - xOf(this.selectionEndMs));
                // The nearer handle wins when both are within reach.
                if (startDistance <= slop && startDistance <= endDistance) {
                    this.dragTarget = DragTarget.LEFT_HANDLE;
                } else if (endDistance <= slop) {
                    this.dragTarget = DragTarget.RIGHT_HANDLE;
                } else {
                    this.dragTarget = DragTarget.PAN;
                }
                this.lastTouchX = x;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.dragging) {
                    return true;
                }
                if (this.dragTarget == DragTarget.LEFT_HANDLE) {
                    long max = Math.max(0L, this.selectionEndMs - this.minSelectionMs);
                    this.selectionStartMs = Math.min(Math.max(msAt(x), 0L), max);
                } else if (this.dragTarget == DragTarget.RIGHT_HANDLE) {
                    long min = Math.min(this.durationMs, this.selectionStartMs + this.minSelectionMs);
                    this.selectionEndMs = Math.min(Math.max(msAt(x), min), this.durationMs);
                } else if (this.dragTarget == DragTarget.PAN) {
                    this.scrollX -= (x - this.lastTouchX) * this.zoom;
                    updateScroll();
                }
                this.lastTouchX = x;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                DragTarget target = this.dragTarget;
                this.dragTarget = DragTarget.NONE;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (target == DragTarget.LEFT_HANDLE || target == DragTarget.RIGHT_HANDLE) {
                    onSelectionChanged();
                }
                invalidate();
                return true;
            }
            default:
                return true;
        }
    }
}
