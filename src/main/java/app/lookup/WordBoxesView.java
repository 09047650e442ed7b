package app.lookup;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import animation.UpdateListener;
import base.LabelledView;
import collections.Arrays2;
import collections.EmptyList;
import ranges.IndexRange;
import sorting.SortComparator;
import tasks.TaggedRunnable;
import widget.AutoSizeableTextView;
import widget.TextViewApi27;

/**
 * Paints word-box rectangles (solid color + text) over their source
 * location. Box coordinates are offset and scaled into view pixels.
 *
 * The scale factors are seeded at 1.0 and reset in setData() and
 * onSizeChanged once the view is measured.
 */
public final class WordBoxesView extends FrameLayout {

    public static final int STABLE = 0;

    /** Auto-size text range, in sp. */
    public final int minTextSize;
    public final int maxTextSize;

    /** Outward padding in pixels around each word box. */
    public final float boxPadding;
    public final int paddingPx;
    public final int marginPx;

    public List boxes;
    public int offsetX;
    public int offsetY;
    /**
     * Both scales start at 1 and the design size at 1, so onSizeChanged before any setData divides
     * by 1 and never by 0.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;
    public int designWidth = 1;
    public int designHeight = 1;
    public final float cornerRadius;

    public final ArrayList<View> views = new ArrayList<>();

    /** Alpha pulse animator, running while any box has no text yet. */
    public ValueAnimator alphaAnimator;

    public WordBoxesView(ContextThemeWrapper context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minTextSize = 6;
        maxTextSize = 200;
        boxPadding = 6f * density;
        paddingPx = (int) (3f * density);
        marginPx = (int) (8f * density);
        cornerRadius = 3f * density;
        boxes = EmptyList.INSTANCE;
    }

    /**
     * Setter for the boxes and the frame size their coordinates are
     * relative to. Safe to call before layout; scaling is recalculated on
     * the next size change.
     *
     * @param ocrWidth  frame width in pixels.
     * @param ocrHeight frame height in pixels.
     */
    public final void setData(List boxes, int offsetX, int offsetY,
                              int ocrWidth, int ocrHeight) {
        this.boxes = boxes;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.designWidth = ocrWidth;
        this.designHeight = ocrHeight;
        // An unmeasured view reports 0 × 0, which would give zero scales, so the rebuild waits for
        // onSizeChanged instead.
        if (getWidth() > 0 && getHeight() > 0) {
            scaleX = getWidth() / (float) designWidth;
            scaleY = getHeight() / (float) designHeight;
            rebuildViews();
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scaleX = getWidth() / (float) designWidth;
        scaleY = getHeight() / (float) designHeight;
        // Posted so the work runs after this size-change callback returns, not during it.
        post(new TaggedRunnable(17, this));
    }

    /** Stops the alpha animation when the view leaves the window. */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        alphaAnimator = null;
    }

    /**
     * Cancels the old pulse and drops all children first, so repeated calls never stack views or
     * leave an animator running. An empty box list leaves the view blank.
     */
    public final void rebuildViews() {
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
        }
        alphaAnimator = null;
        views.clear();
        removeAllViews();
        List<TextBox> boxList = this.boxes;
        if (boxList.isEmpty()) return;

        float maxX = getWidth();
        float maxY = getHeight();

        // 1. Build outward-expanded rects, clamped to view bounds.
        ArrayList<RectF> rects = new ArrayList<>(boxList.size());
        for (TextBox box : boxList) {
            Rect b = box.bounds;
            // Frame coordinates are offset, then scaled. Example: left 10, offsetX 5, scaleX 2
            // gives 30; with boxPadding 12 (density 2) the padded left is 18.
            RectF r = new RectF(
                (b.left  + offsetX) * scaleX,
                (b.top   + offsetY) * scaleY,
                (b.right + offsetX) * scaleX,
                (b.bottom + offsetY) * scaleY);
            // Padding is clamped to the view, so an edge box never extends past 0 or past the
            // width and height.
            rects.add(new RectF(
                Math.max(0f, r.left   - boxPadding),
                Math.max(0f, r.top    - boxPadding),
                Math.min(maxX, r.right  + boxPadding),
                Math.min(maxY, r.bottom + boxPadding)));
        }

        // Step 2 edits these copies in place; rects keeps the unsplit values.
        ArrayList<RectF> copies = new ArrayList<>(rects.size());
        for (RectF r : rects) {
            copies.add(new RectF(r));
        }

        // 2. Overlap resolution.
        //    Expanded rects can overlap after outward padding. The rects are
        //    visited in comparator order; for each overlapping pair, the first
        //    rect's bottom and the second rect's top move to the midpoint.
        List order = Arrays2.sortedWith(new IndexRange(0, copies.size() - 1, 1),
            new SortComparator(4, copies));
        for (int i = 0; i < order.size(); i++) {
            for (int j = i + 1; j < order.size(); j++) {
                RectF a = copies.get(((Number) order.get(i)).intValue());
                RectF b = copies.get(((Number) order.get(j)).intValue());
                // A pair must overlap horizontally too, so boxes side by side in one row are left
                // untouched.
                boolean overlaps = a.bottom > b.top
                    && a.left < b.right && a.right > b.left;
                if (overlaps) {
                    float splitY = (a.bottom + b.top) / 2f;
                    a.bottom = splitY;
                    b.top = splitY;
                }
            }
        }

        // Show animated alpha pulse when any box has no text yet.
        boolean isLoading = false;
        for (TextBox box : boxList) {
            if (box.translatedText.length() == 0) { isLoading = true; break; }
        }

        // 3. Create views with final rects.
        for (LabelledView pair : (ArrayList<LabelledView>) Arrays2.zip(boxList, copies)) {
            TextBox box = (TextBox) pair.first;
            RectF r = (RectF) pair.second;
            // Splitting can squeeze a rect to zero height, so each size is at least 1 pixel.
            int w = Math.max(1, (int) r.width());
            int h = Math.max(1, (int) r.height());

            View v;
            if (box.translatedText.length() == 0) {
                // Loading placeholder: bars standing in for text lines.
                FrameLayout wrapper = new FrameLayout(getContext());
                wrapper.setBackgroundColor(box.bgColor);

                // The bars are inset by twice the padding on each side; availW can reach zero or
                // less, and lineW is then still at least 1.
                int lineInset = paddingPx * 2;
                int availW = w - lineInset * 2;
                int lineCount = box.lineCount;

                for (int i = 0; i < lineCount; i++) {
                    // Last line shorter than the others.
                    float widthFraction = (i == lineCount - 1 && lineCount > 1)
                        ? 0.6f : 0.85f;
                    int lineW = Math.max(1, (int) (availW * widthFraction));
                    // Bars are spaced evenly and centred on the marginPx bar height. Example: h 90
                    // and two lines give centres 30 and 60, so the tops are 30 − marginPx/2 and 60
                    // − marginPx/2.
                    int lineY = (h * (i + 1)) / (lineCount + 1) - marginPx / 2;

                    View line = new View(getContext());
                    GradientDrawable gd = new GradientDrawable();
                    gd.setColor(box.textColor);
                    gd.setCornerRadius(cornerRadius);
                    line.setBackground(gd);
                    views.add(line);

                    FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(lineW, marginPx);
                    lp.leftMargin = lineInset;
                    lp.topMargin = lineY;
                    wrapper.addView(line, lp);
                }
                v = wrapper;
            } else {
                TextView tv = new TextView(getContext());
                tv.setText(box.translatedText);
                tv.setTextColor(box.textColor);
                tv.setTypeface(Typeface.DEFAULT_BOLD);
                tv.setGravity(Gravity.CENTER_VERTICAL);
                tv.setPadding(paddingPx, paddingPx, paddingPx, paddingPx);
                tv.setBackgroundColor(box.bgColor);
                // Auto-size text to fill the box as much as possible.
                if (Build.VERSION.SDK_INT >= 27) {
                    TextViewApi27.setAutoSizeUniform(tv, minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);
                } else if (tv instanceof AutoSizeableTextView) {
                    ((AutoSizeableTextView) tv).setAutoSizeTextTypeUniformWithConfiguration(minTextSize, maxTextSize, 1, TypedValue.COMPLEX_UNIT_SP);
                }
                v = tv;
            }

            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(w, h);
            // Children are placed by margin inside this FrameLayout, and float edges are truncated
            // to whole pixels.
            lp.leftMargin = (int) r.left;
            lp.topMargin = (int) r.top;
            addView(v, lp);
        }

        // Alpha pulse for loading-state boxes.
        if (isLoading) {
            // Alpha goes 0.8 → 0.3 and back every 800 ms, forever, until the next rebuild or
            // detach cancels it.
            alphaAnimator = ValueAnimator.ofFloat(0.8f, 0.3f);
            alphaAnimator.setDuration(800);
            alphaAnimator.setRepeatMode(ValueAnimator.REVERSE);
            alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            alphaAnimator.setInterpolator(new LinearInterpolator());
            alphaAnimator.addUpdateListener(new UpdateListener(1, this));
            alphaAnimator.start();
        }
    }
}
