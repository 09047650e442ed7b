package com.lorvirix.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small picture of the screen with a capture region in it: the screen in the display's aspect
 * ratio, fitted and centred in the view, and the region's edges as fractions of the screen.
 */
public final class RegionPreviewView extends View {
    public float regionLeft;
    public float regionTop;
    public float regionRight = 1.0f;
    public float regionBottom = 1.0f;
    public float displayRatio = 9.0f / 16.0f;
    public final float density;
    public final Paint surfacePaint = new Paint(1);
    public final Paint outlinePaint = new Paint(1);
    public final Paint regionFillPaint = new Paint(1);
    public final Paint regionPaint = new Paint(1);
    public final RectF screenRect = new RectF();
    public final RectF regionRect = new RectF();

    public RegionPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.density = getResources().getDisplayMetrics().density;
        this.surfacePaint.setStyle(Paint.Style.FILL);
        this.outlinePaint.setStyle(Paint.Style.STROKE);
        this.outlinePaint.setStrokeWidth(this.density);
        this.regionFillPaint.setStyle(Paint.Style.FILL);
        this.regionPaint.setStyle(Paint.Style.STROKE);
        this.regionPaint.setStrokeWidth(1.5f * this.density);
    }

    /** Width divided by height of the display the regions belong to. */
    public final void setDisplayRatio(float ratio) {
        if (ratio > 0.0f && ratio != this.displayRatio) {
            this.displayRatio = ratio;
            invalidate();
        }
    }

    public final void setSurfaceColor(int color) {
        this.surfacePaint.setColor(color);
        invalidate();
    }

    public final void setAccentColor(int color) {
        this.regionPaint.setColor(color);
        // The region is filled with the accent at about 20 % opacity.
        this.regionFillPaint.setColor((color & 0xFFFFFF) | 0x33000000);
        invalidate();
    }

    /** Marks the preview as the chosen region, in the view's selected state. */
    public final void setRegionSelected(boolean selected) {
        setSelected(selected);
        invalidate();
    }

    public final void setMutedColor(int color) {
        this.outlinePaint.setColor(color);
        invalidate();
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = this.density;
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight() - 2.0f * inset;
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom() - 2.0f * inset;
        if (availableWidth <= 0.0f || availableHeight <= 0.0f) {
            return;
        }
        float width = availableWidth;
        float height = width / this.displayRatio;
        if (height > availableHeight) {
            height = availableHeight;
            width = height * this.displayRatio;
        }
        float left = getPaddingLeft() + inset + (availableWidth - width) / 2.0f;
        float top = getPaddingTop() + inset + (availableHeight - height) / 2.0f;
        this.screenRect.set(left, top, left + width, top + height);
        float radius = 2.0f * this.density;
        canvas.drawRoundRect(this.screenRect, radius, radius, this.surfacePaint);
        canvas.drawRoundRect(this.screenRect, radius, radius, this.outlinePaint);
        this.regionRect.set(left + this.regionLeft * width, top + this.regionTop * height, left + this.regionRight * width, top + this.regionBottom * height);
        canvas.drawRect(this.regionRect, this.regionFillPaint);
        canvas.drawRect(this.regionRect, this.regionPaint);
    }
}
