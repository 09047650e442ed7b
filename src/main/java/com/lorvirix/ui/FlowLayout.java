/*
 * A ViewGroup that places visible children left to right and starts a new line when the next child
 * would pass the inner width. onMeasure and onLayout use the same wrap rule, so the height
 * measured matches the lines laid out later. Children are centred vertically within their line,
 * and lineSpacingPx is added between lines. Only MarginLayoutParams are accepted, because both
 * passes cast to that type.
 */
package com.lorvirix.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import unnamed.CounterRef;

/**
 * A minimal flow layout that wraps children horizontally, breaking to
 * new lines when needed.
 */
public final class FlowLayout extends ViewGroup {

    public int lineSpacingPx;

    public FlowLayout(Context context) {
        this(context, null, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width there is no limit, so every child stays on one line.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();

        int lineHeight = 0;
        int totalHeight = 0;
        int lineWidth = 0;
        int maxLineWidth = 0;

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            var child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            var lp = (MarginLayoutParams) child.getLayoutParams();
            lp.resolveLayoutDirection(getLayoutDirection());

            // Measure child first so we know its size
            int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            child.measure(childWidthSpec, childHeightSpec);
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // The lineWidth > 0 check keeps a child that is wider than maxWidth on its own line,
            // instead of first closing an empty line. Example: maxWidth 300 and children of 120
            // each. The third child wraps because 240 + 120 = 360 > 300. The widest line is then
            // 240, and the height is the first line's height + lineSpacingPx + the second line's
            // height.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                // Wrap to next line
                maxLineWidth = Math.max(maxLineWidth, lineWidth);
                totalHeight += lineHeight + lineSpacingPx;
                lineWidth = 0;
                lineHeight = 0;
            }

            lineWidth += childWidth;
            lineHeight = Math.max(lineHeight, childHeight);
        }

        // The last line is never closed inside the loop, so it is counted here. With no visible
        // children, both width and height stay 0.
        maxLineWidth = Math.max(maxLineWidth, lineWidth);
        totalHeight += lineHeight;

        int finalWidth;
        // An EXACTLY width is reported as given. Otherwise the widest line plus horizontal padding
        // is reported.
        if (widthMode == MeasureSpec.EXACTLY) {
            finalWidth = widthSize;
        } else {
            finalWidth = maxLineWidth + getPaddingLeft() + getPaddingRight();
        }

        setMeasuredDimension(finalWidth, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        int childCount = getChildCount();
        // The inner width available for children. x is tracked in absolute coordinates, which is
        // why the wrap test subtracts the left padding.
        int right = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        var yRef = new CounterRef();
        yRef.value = getPaddingTop();
        var lineHeightRef = new CounterRef();
        var lineChildren = new ArrayList<View>();
        var lineChildXs = new ArrayList<Integer>();

        for (int i = 0; i < childCount; i++) {
            var child = getChildAt(i);
            if (child.getVisibility() == View.GONE) continue;

            var lp = (MarginLayoutParams) child.getLayoutParams();
            lp.resolveLayoutDirection(getLayoutDirection());
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;

            // Same rule as in onMeasure: a new line starts only when the current line has
            // something on it and the child would overflow.
            if (x > getPaddingLeft() && x - getPaddingLeft() + childWidth > right) {
                // Wrap to next line
                layoutLine(lineChildren, yRef, lineHeightRef, lineChildXs);
                x = getPaddingLeft();
                // The y position and line height are held in CounterRef objects so that the static
                // layoutLine can read them.
                yRef.value += lineHeightRef.value + lineSpacingPx;
                lineHeightRef.value = 0;
            }

            lineChildren.add(child);
            lineChildXs.add(x);
            x += childWidth;
            lineHeightRef.value = Math.max(lineHeightRef.value, childHeight);
        }

        // Layout remaining line
        layoutLine(lineChildren, yRef, lineHeightRef, lineChildXs);
    }

    /** Place all children in the current line, vertically centred. */
    public static final void layoutLine(ArrayList<View> lineChildren, CounterRef yRef, CounterRef lineHeightRef, ArrayList<Integer> lineChildXs) {
        for (int i = 0; i < lineChildren.size(); i++) {
            var child = lineChildren.get(i);
            var lp = (MarginLayoutParams) child.getLayoutParams();
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Centres the margin box inside the line. Example: a line height of 40 and a child of
            // 20 including margins gives an offset of 10, plus topMargin, below yRef.
            int topX = yRef.value + (lineHeightRef.value - childHeight) / 2 + lp.topMargin;
            int childX = lineChildXs.get(i) + lp.leftMargin;
            child.layout(childX, topX, childX + child.getMeasuredWidth(), topX + child.getMeasuredHeight());
        }
        // Clears both lists so the next line starts empty. onLayout relies on this between lines.
        lineChildren.clear();
        lineChildXs.clear();
    }

    @Override
    public final boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other types lets the framework convert them through generateLayoutParams
        // before the casts in measure and layout.
        return p instanceof MarginLayoutParams;
    }

    @Override
    public final ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public final ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /** Extra vertical spacing between wrapped lines, in pixels. */
    public final void setLineSpacingPx(int px) {
        // The setter does not request a layout, so a new value takes effect at the next measure
        // and layout pass.
        this.lineSpacingPx = px;
    }

    public final int getLineSpacingPx() {
        return lineSpacingPx;
    }
}
