/*
 * Draws a discrete slider over the integer range valueFrom..valueTo, turning value into a dot
 * position with painter.positionFor and a touch x back into a value with painter.valueAt,
 * mirroring both in right-to-left layouts. Touch, the left and right D-pad keys and the
 * accessibility actions all go through setFromUser, which clamps, stores through setValue,
 * notifies onValueChange and sends a selection accessibility event. setValue on its own only
 * clamps and redraws. Focus changes trigger a redraw so the halo follows focus.
 */
package com.lorvirix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvirix.R;

import unnamed.FloatRounder;
import unnamed.MathUtil;
import unnamed.SliderPainter;
import unnamed.ThemeUtilsKt;
import unnamed.Transformer;

/**
 * Discrete slider: a round dot on a track. Drag or tap moves the dot and
 * reports [onValueChange], focus draws a translucent halo, and the arrow keys
 * and the accessibility scroll / set-progress actions step the value.
 *
 * Track and dot geometry live in [SliderPainter].
 */
public final class SizeSliderView extends View {

    /**
     * Shared geometry: its trackInset is the inset of both track ends, the halo radius, the hit
     * radius around the dot and half the measured height.
     */
    public final SliderPainter painter;
    public final int accentColor;
    public final int mutedColor;
    /**
     * Halo paint in the accent tint, drawn only while the view has focus.
     */
    public final Paint thumbPaint;

    /**
     * With no other setup the range is 0..1 and value is 0; setValue and setFromUser clamp into
     * this range before storing.
     */
    public int valueFrom;
    public int valueTo = 1;
    public int value;

    /**
     * dot.x - touch.x at DOWN, so a drag that starts on the dot moves it
     * relative to the finger instead of jumping it under the touch point.
     */
    public float touchOffset;

    /**
     * Called only when the value changes through user input; programmatic
     * [setValue] does not report.
     */
    @Nullable
    public Transformer onValueChange;

    public SizeSliderView(@NonNull Context context) {
        this(context, null);
    }

    public SizeSliderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        painter = new SliderPainter(context);
        accentColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptAccent);
        mutedColor = ThemeUtilsKt.getThemeColor(context, R.attr.ptTextMuted);
        Paint halo = new Paint(Paint.ANTI_ALIAS_FLAG);
        halo.setColor(ThemeUtilsKt.getThemeColor(context, R.attr.ptAccentTint));
        thumbPaint = halo;
        setFocusable(true);
    }

    public final int getValue() {
        return value;
    }

    /**
     * Clamps first, so with a range of 0..4, setValue(7) stores 4; an unchanged result skips the
     * redraw.
     */
    public final void setValue(int next) {
        int clamped = MathUtil.clamp(next, valueFrom, valueTo);
        if (value == clamped) return;
        value = clamped;
        invalidate();
    }

    public final int getValueFrom() {
        return valueFrom;
    }

    public final int getValueTo() {
        return valueTo;
    }

    public final Transformer getOnValueChange() {
        return onValueChange;
    }

    public final void setOnValueChange(@Nullable Transformer listener) {
        onValueChange = listener;
    }

    @Override
    @SuppressWarnings("SuspiciousNameCombination")
    public final void onDraw(@NonNull Canvas canvas) {
        // The track and dot sit on the vertical centre line.
        float cy = getHeight() / 2f;
        float inset = painter.trackInset;
        painter.drawRoundedTrack(canvas, inset, getWidth() - inset, cy);

        // positionFor yields a left-to-right x; the mirror below keeps the drawing in step with
        // the RTL mapping in onTouchEvent.
        float cx = painter.positionFor(value, valueFrom, valueTo, getWidth());
        // Mirror on RTL so the dot runs from the end edge.
        if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) {
            cx = getWidth() - cx;
        }

        if (isFocused()) {
            // The halo has radius trackInset around the dot centre, the same circle that counts as
            // a hit on the dot in onTouchEvent.
            canvas.drawCircle(cx, cy, inset, thumbPaint);
        }
        // At the minimum the dot is drawn in the muted color.
        painter.drawDot(
                canvas, cx, cy, value == valueFrom ? mutedColor : accentColor);
    }

    @Override
    public final void onMeasure(int widthSpec, int heightSpec) {
        // The height is the thumb diameter.
        int height = resolveSize(
                FloatRounder.roundToInt(painter.trackInset * 2f),
                heightSpec);
        // Width takes the spec's size under EXACTLY or AT_MOST and falls back to the suggested
        // minimum width only when the spec is UNSPECIFIED.
        setMeasuredDimension(
                getDefaultSize(getSuggestedMinimumWidth(), widthSpec), height);
    }

    @Override
    public final void onFocusChanged(
            boolean gained, int direction, @Nullable Rect previous) {
        super.onFocusChanged(gained, direction, previous);
        // Redraws so onDraw can add or drop the halo for the new focus state.
        invalidate();
    }

    @Override
    public final boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // In RTL the minimum sits at the right edge, so LEFT raises the value and RIGHT lowers it.
        // Both keys return true even at a bound, where setFromUser changes nothing.
        boolean rtl = getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        int step;
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                step = rtl ? 1 : -1;
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                step = rtl ? -1 : 1;
                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        setFromUser(value + step);
        return true;
    }

    @Override
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        // A disabled slider does not consume touches, so they pass on to other views.
        if (!isEnabled()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                ViewParent parent = getParent();
                // Stops a scrolling parent from taking over the drag; released again on UP or
                // CANCEL.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                float cx = painter.positionFor(value, valueFrom, valueTo, getWidth());
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) cx = getWidth() - cx;
                // A DOWN within trackInset of the dot grabs it. With the dot at x=100, an inset of
                // 12 and a touch at 108, touchOffset is -8, so a move to 150 places the dot at
                // 142.
                if (Math.abs(event.getX() - cx) <= painter.trackInset) {
                    touchOffset = cx - event.getX();
                } else {
                    touchOffset = 0f;
                    // Tap elsewhere on the track: jump to the tapped position.
                    float x = event.getX();
                    setFromUser(painter.valueAt(
                            getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getWidth() - x : x,
                            valueFrom, valueTo, getWidth()));
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // The offset is applied before the RTL mirror because both the offset and
                // event.getX() are in view coordinates.
                float x = event.getX() + touchOffset;
                if (getLayoutDirection() == LAYOUT_DIRECTION_RTL) x = getWidth() - x;
                setFromUser(painter.valueAt(x, valueFrom, valueTo, getWidth()));
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ViewParent parent = getParent();
                // Hands touch interception back to the parent when the gesture ends.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    /** Sets the value, then reports the change to the listener. */
    private void setFromUser(int next) {
        // The clamp and equality check come first, so the listener and the accessibility event
        // fire only on a real change; pressing RIGHT at valueTo reports nothing.
        int clamped = MathUtil.clamp(next, valueFrom, valueTo);
        if (clamped == value) return;
        setValue(clamped);
        Transformer listener = onValueChange;
        // The listener receives the clamped value, not the raw input.
        if (listener != null) listener.transform(clamped);
        sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED);
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            @NonNull AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(info);
        // Reporting the SeekBar class lets accessibility services treat the view as a slider and
        // announce the range below.
        info.setClassName("android.widget.SeekBar");
        info.setRangeInfo(AccessibilityNodeInfo.RangeInfo.obtain(
                AccessibilityNodeInfo.RangeInfo.RANGE_TYPE_INT,
                valueFrom, valueTo, value));
        // Each scroll action is offered only when the value can still move in that direction.
        if (value > valueFrom) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_BACKWARD);
        }
        if (value < valueTo) {
            info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SCROLL_FORWARD);
        }
        info.addAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_SET_PROGRESS);
    }

    @Override
    public final boolean performAccessibilityAction(int action, @Nullable Bundle args) {
        switch (action) {
            case AccessibilityNodeInfo.ACTION_SCROLL_BACKWARD:
                // Accessibility scrolling steps by one, like the arrow keys.
                setFromUser(value - 1);
                return true;
            case AccessibilityNodeInfo.ACTION_SCROLL_FORWARD:
                setFromUser(value + 1);
                return true;
            case android.R.id.accessibilityActionSetProgress:
                // Without arguments the action is not handled. The float progress is rounded, so
                // 2.6 becomes 3, and setFromUser then clamps it to the range.
                if (args == null) return false;
                setFromUser(FloatRounder.roundToInt(args.getFloat(
                        AccessibilityNodeInfo.ACTION_ARGUMENT_PROGRESS_VALUE)));
                return true;
            default:
                return super.performAccessibilityAction(action, args);
        }
    }
}
