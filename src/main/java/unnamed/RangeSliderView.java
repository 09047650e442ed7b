/*
 * Draws and drives a two-thumb slider that edits the minimum and maximum result font size, stored
 * as results_font_min_sp and results_font_max_sp in the owner's AppSettings and written within 12
 * to 28 sp. onTouchEvent picks a thumb on ACTION_DOWN, or defers the choice when the thumbs are
 * close, then feeds each ACTION_MOVE x through updateFontSize, which writes the preference,
 * redraws and notifies the owner's callback. onDraw reads both values back from the settings, so
 * the settings, not the view, hold the slider's values.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

import com.lorvirix.R;

import java.util.List;

public final class RangeSliderView extends View {
    /**
     * Value range of the slider in sp; valueAt and positionFor map between this range and x across
     * the view width.
     */
    private static final int REF_MIN = 12;
    private static final int REF_MAX = 28;

    public final RangeSliderOwner owner;
    public final SliderPainter sliderRenderer;
    public final int accentColor;
    public final Paint textPaint;
    /**
     * Serves both as the horizontal inset of the track ends and as the hit radius around each
     * thumb in onTouchEvent.
     */
    public final float thumbSize;
    public final int touchSlop;

    /**
     * -1 means no thumb is being moved, 0 the minimum thumb, 1 the maximum thumb.
     */
    public int activeThumb = -1;
    public float downX;
    /**
     * True while a touch landed near two close thumbs and the thumb will be chosen only once the
     * finger moves past touchSlop.
     */
    public boolean dragging;
    /**
     * Added to each move x so the thumb keeps its distance from the finger instead of snapping its
     * centre under it.
     */
    public float dragOffset;

    public RangeSliderView(RangeSliderOwner owner, Context context) {
        super(context);
        this.owner = owner;
        this.sliderRenderer = new SliderPainter(owner.context);
        this.accentColor = ThemeAttrs.getThemeColor(owner.context, R.attr.ptAccent);
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(ThemeAttrs.getThemeColor(owner.context, R.attr.ptText));
        this.textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13f, owner.context.getResources().getDisplayMetrics()));
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        this.thumbSize = sliderRenderer.trackInset;
        this.touchSlop = ViewConfiguration.get(owner.context).getScaledTouchSlop();
    }

    /**
     * Converts x to a value, stops the thumbs from crossing and writes only when the value
     * changes. Example: min 14, max 20, minimum thumb dragged to 24 gives 20, which differs from
     * 14, so 20 is stored and min equals max.
     */
    public final void updateFontSize(float x) {
        int value = sliderRenderer.valueAt(x, REF_MIN, REF_MAX, getWidth());
        RangeSliderOwner owner = this.owner;
        AppSettings settings = owner.settings;
        boolean changed = false;
        if (activeThumb == 0) {
            int max = settings.getMaxFontSp();
            if (value > max) value = max;
            boolean shouldChange = (value != settings.getMinFontSp());
            if (shouldChange) {
                SharedPreferences.Editor editor = settings.preferences.edit();
                editor.putInt("results_font_min_sp", MathUtils2.clamp(value, REF_MIN, REF_MAX));
                editor.apply();
            }
            changed = shouldChange;
        } else {
            int min = settings.getMinFontSp();
            if (value < min) value = min;

            boolean shouldChange = (value != settings.getMaxFontSp());
            if (shouldChange) {
                SharedPreferences.Editor editor = settings.preferences.edit();
                editor.putInt("results_font_max_sp", MathUtils2.clamp(value, REF_MIN, REF_MAX));
                editor.apply();
            }
            changed = shouldChange;
        }
        // Redraw and callback run only on a real change, so moves that stay on the same sp value
        // trigger neither.
        if (changed) {
            invalidate();
            Callback cb = owner.callback;
            if (cb != null) cb.onChanged();
        }
    }

    /**
     * Records the thumb and the offset between its current position and the start x. Example:
     * thumb at x 100, finger down at 104 gives offset -4, so a later move to 110 sets the value at
     * 106.
     */
    public final void beginDrag(int thumb, float startX) {
        this.activeThumb = thumb;
        RangeSliderOwner owner = this.owner;
        AppSettings settings = owner.settings;
        int sp = (thumb == 0) ? settings.getMinFontSp() : settings.getMaxFontSp();
        dragOffset = valueToX(sp) - startX;
    }

    public final float valueToX(int value) {
        return sliderRenderer.positionFor(value, REF_MIN, REF_MAX, getWidth());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        RangeSliderOwner owner = this.owner;
        AppSettings settings = owner.settings;
        float minX = valueToX(settings.getMinFontSp());
        float maxX = valueToX(settings.getMaxFontSp());
        Context context = owner.context;
        SliderPainter sliderRenderer = this.sliderRenderer;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The track's centre line sits the inset plus 18 dp below the top, leaving room for the
        // labels drawn above it.
        float trackY = sliderRenderer.trackInset + (18f * dm.density);
        float left = thumbSize;
        float right = getWidth() - thumbSize;
        sliderRenderer.drawRoundedTrack(canvas, left, right, trackY);
        Paint plain = sliderRenderer.plainPaint;
        int accentColorInt = this.accentColor;
        plain.setColor(accentColorInt);
        RectF trackRect = sliderRenderer.trackRect;
        float cornerRadius = sliderRenderer.cornerRadius;
        // The accent segment spans only the range between the two thumbs, drawn over the full
        // rounded track painted just before.
        trackRect.set(minX, trackY - cornerRadius, maxX, trackY + cornerRadius);
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, plain);

        List<Float> dotX = ListFactory.asList(new Float[]{minX, maxX});
        for (Float xi : dotX) {
            sliderRenderer.drawDot(canvas, xi, trackY, accentColorInt);
        }

        Paint text = textPaint;
        // Width of a two-digit label, matching the 12 to 28 range.
        float textWidth = text.measureText("88") / 2f * 2f;
        float minLabelGap = textWidth + (4f * owner.density);
        // When labels would overlap, both are pushed apart equally. Example: thumbs 30 px apart
        // with 40 px needed gives push 5, moving each label 5 px outward; equal values are left on
        // the same spot.
        if (maxX - minX < minLabelGap && settings.getMinFontSp() != settings.getMaxFontSp()) {
            float push = (minLabelGap - (maxX - minX)) / 2f;
            minX -= push;
            maxX += push;
        }

        List<IntPair> labels =
                ListFactory.asList(new IntPair[]{
                        new IntPair(minX, settings.getMinFontSp()),
                        new IntPair(maxX, settings.getMaxFontSp())
                });
        for (IntPair label : labels) {
            float x = ((Number) label.first).floatValue();
            int spValue = ((Number) label.second).intValue();
            float halfWidth = text.measureText("88") / 2f;
            float maxLabelX = (float) getWidth() - halfWidth;
            x = MathUtils2.lerp(x, halfWidth, maxLabelX);
            // A baseline of minus the font's top puts the tops of the labels at the view's top
            // edge.
            float baseline = -text.getFontMetrics().top;
            canvas.drawText(String.valueOf(spValue), x, baseline, text);
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                // Claim this touch stream so the parent does not intercept the drag.
                {
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                }
                downX = ev.getX();
                activeThumb = -1;  // not yet locked to a thumb
                dragging = false;

                RangeSliderOwner owner = this.owner;
                AppSettings settings = owner.settings;
                float minThumbX = valueToX(settings.getMinFontSp());
                float maxThumbX = valueToX(settings.getMaxFontSp());
                float dMin = downX - minThumbX;
                float dMax = downX - maxThumbX;
                boolean nearMin = Math.abs(dMin) <= thumbSize;
                boolean nearMax = Math.abs(dMax) <= thumbSize;

                // When thumbs are close together and a thumb is nearby, defer
                // the hit decision until the first MOVE clarifies drag direction.
                if ((nearMin || nearMax) && maxThumbX - minThumbX < 20f * owner.density) {
                    // Thumbs closer than 20 dp with the finger near either: the thumb is picked on
                    // the first clear move in ACTION_MOVE.
                    dragging = true;
                } else {
                    // Both thumbs are in reach but far apart: the nearer one wins, and a tie goes
                    // to the minimum thumb.
                    if (nearMin && nearMax) {
                        beginDrag(Math.abs(dMin) <= Math.abs(dMax) ? 0 : 1, downX);
                    } else if (nearMin) {
                        beginDrag(0, downX);
                    } else if (nearMax) {
                        beginDrag(1, downX);
                    } else {
                        // Tap on the track: jump the nearest thumb immediately.
                        if (downX < minThumbX || (downX <= maxThumbX && Math.abs(dMin) <= Math.abs(dMax))) {
                            // Example: min at 100, max at 300, tap at 180 gives distances 80 and
                            // 120, so the minimum thumb moves.
                            activeThumb = 0;
                        } else {
                            activeThumb = 1;
                        }
                        dragOffset = 0;
                        // With dragOffset zero, the chosen thumb jumps to the tapped value at
                        // once.
                        updateFontSize(downX);
                    }
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (dragging) {
                    float moveDx = ev.getX() - downX;
                    if (Math.abs(moveDx) < touchSlop) return true;  // wait for clear intent
                    // Choose thumb based on drag direction.
                    beginDrag(moveDx < 0 ? 0 : 1, downX);
                    // A leftward move picks the minimum thumb, a rightward one the maximum; the
                    // offset is measured from the down position, so the whole move so far is
                    // applied at once.
                    dragging = false;
                }
                // A move with no thumb chosen, such as one without a preceding down, changes
                // nothing.
                if (activeThumb == -1) return true;
                updateFontSize(ev.getX() + dragOffset);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // Clears the thumb choice and lets the parent intercept again, undoing the claim
                // made on ACTION_DOWN.
                activeThumb = -1;
                dragging = false;
                {
                    ViewParent parent = getParent();
                    if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
            default:
                return super.onTouchEvent(ev);
        }
    }
}
