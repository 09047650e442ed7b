package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * The crop selection over a fitted screenshot. The selection is kept as fractions (0 to 1) of the
 * content bounds, the area the screenshot takes in this view; outside it the picture is dimmed.
 * A drag that starts near a corner moves that corner, one inside the selection moves it whole.
 */
public final class CropSelectionView extends View implements CropChangeListener {
    public final float density;
    public final RectF contentBounds = new RectF();
    public final RectF rect = new RectF();
    public final Paint dimPaint;
    public final Paint borderPaint;
    public final Paint handlePaint;
    public float left;
    public float top;
    public float right = 1.0f;
    public float bottom = 1.0f;
    /** -1 no drag, 0 moves the whole selection, 1 to 4 the corners left-top, right-top, right-bottom, left-bottom. */
    public int dragMode = -1;
    public float lastX;
    public float lastY;

    public CropSelectionView(Context context) {
        super(context);
        this.density = context.getResources().getDisplayMetrics().density;
        this.dimPaint = new Paint();
        this.dimPaint.setColor(Color.argb(140, 0, 0, 0));
        this.borderPaint = new Paint(1);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(2.0f * this.density);
        this.borderPaint.setColor(-1);
        this.handlePaint = new Paint(1);
        this.handlePaint.setColor(-1);
    }

    public final void setContentBounds(RectF bounds) {
        this.contentBounds.set(bounds);
        invalidate();
    }

    /** Sets the selection from fractions of the content bounds; null selects all of it. */
    public final void setSelection(RectF fraction) {
        if (fraction == null) {
            this.left = 0.0f;
            this.top = 0.0f;
            this.right = 1.0f;
            this.bottom = 1.0f;
        } else {
            this.left = fraction.left;
            this.top = fraction.top;
            this.right = fraction.right;
            this.bottom = fraction.bottom;
        }
        invalidate();
    }

    /** The selection as fractions of the content bounds. */
    public final RectF getSelection() {
        return new RectF(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public final void onBoundsChanged() {
        invalidate();
    }

    public final RectF selectionRect() {
        RectF content = this.contentBounds;
        this.rect.set(content.left + (this.left * content.width()), content.top + (this.top * content.height()),
                content.left + (this.right * content.width()), content.top + (this.bottom * content.height()));
        return this.rect;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.contentBounds.isEmpty()) {
            return;
        }
        float width = getWidth();
        float height = getHeight();
        RectF sel = selectionRect();
        // Everything outside the selection is dimmed.
        canvas.drawRect(0.0f, 0.0f, width, sel.top, this.dimPaint);
        canvas.drawRect(0.0f, sel.bottom, width, height, this.dimPaint);
        canvas.drawRect(0.0f, sel.top, sel.left, sel.bottom, this.dimPaint);
        canvas.drawRect(sel.right, sel.top, width, sel.bottom, this.dimPaint);
        canvas.drawRect(sel, this.borderPaint);
        float radius = 6.0f * this.density;
        canvas.drawCircle(sel.left, sel.top, radius, this.handlePaint);
        canvas.drawCircle(sel.right, sel.top, radius, this.handlePaint);
        canvas.drawCircle(sel.right, sel.bottom, radius, this.handlePaint);
        canvas.drawCircle(sel.left, sel.bottom, radius, this.handlePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        RectF content = this.contentBounds;
        if (content.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                RectF sel = selectionRect();
                float reach = 24.0f * this.density;
                if (near(x, y, sel.left, sel.top, reach)) {
                    this.dragMode = 1;
                } else if (near(x, y, sel.right, sel.top, reach)) {
                    this.dragMode = 2;
                } else if (near(x, y, sel.right, sel.bottom, reach)) {
                    this.dragMode = 3;
                } else if (near(x, y, sel.left, sel.bottom, reach)) {
                    this.dragMode = 4;
                } else if (sel.contains(x, y)) {
                    this.dragMode = 0;
                } else {
                    this.dragMode = -1;
                    return false;
                }
                this.lastX = x;
                this.lastY = y;
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.dragMode < 0) {
                    return false;
                }
                float dx = (x - this.lastX) / content.width();
                float dy = (y - this.lastY) / content.height();
                this.lastX = x;
                this.lastY = y;
                moveBy(dx, dy);
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.dragMode = -1;
                return true;
            default:
                return this.dragMode >= 0;
        }
    }

    public static boolean near(float x, float y, float px, float py, float reach) {
        return Math.abs(x - px) <= reach && Math.abs(y - py) <= reach;
    }

    /** Applies a drag step in fractions, keeping the selection inside the content and at least 5 % on each side. */
    public final void moveBy(float dx, float dy) {
        float min = 0.05f;
        switch (this.dragMode) {
            case 0: {
                float w = this.right - this.left;
                float h = this.bottom - this.top;
                float newLeft = MathUtil.clamp(this.left + dx, 0.0f, 1.0f - w);
                float newTop = MathUtil.clamp(this.top + dy, 0.0f, 1.0f - h);
                this.left = newLeft;
                this.top = newTop;
                this.right = newLeft + w;
                this.bottom = newTop + h;
                return;
            }
            case 1:
                this.left = MathUtil.clamp(this.left + dx, 0.0f, this.right - min);
                this.top = MathUtil.clamp(this.top + dy, 0.0f, this.bottom - min);
                return;
            case 2:
                this.right = MathUtil.clamp(this.right + dx, this.left + min, 1.0f);
                this.top = MathUtil.clamp(this.top + dy, 0.0f, this.bottom - min);
                return;
            case 3:
                this.right = MathUtil.clamp(this.right + dx, this.left + min, 1.0f);
                this.bottom = MathUtil.clamp(this.bottom + dy, this.top + min, 1.0f);
                return;
            default:
                this.left = MathUtil.clamp(this.left + dx, 0.0f, this.right - min);
                this.bottom = MathUtil.clamp(this.bottom + dy, this.top + min, 1.0f);
        }
    }
}
