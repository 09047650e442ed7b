package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Full-screen editor for a capture region. The region is held in screen fractions; dragging a
 * corner resizes it, dragging inside moves it. onDragStart and onDragEnd frame each drag, and
 * onRegionChanged gets the region after every move.
 */
public final class RegionSelectView extends View {
    public float regionTop;
    public float regionBottom;
    public float regionLeft;
    public float regionRight;
    public gy0 onRegionChanged;
    public Callback onDragStart;
    public Callback onDragEnd;
    public final Paint dimPaint;
    public final Paint borderPaint;
    public final Paint handlePaint;
    public final float density;
    /** 0 none, 1 move, 2 top-left, 3 top-right, 4 bottom-left, 5 bottom-right. */
    public int dragMode;
    public float lastX;
    public float lastY;

    public RegionSelectView(Context context) {
        super(context);
        this.density = context.getResources().getDisplayMetrics().density;
        this.dimPaint = new Paint();
        this.dimPaint.setColor(Color.argb(110, 0, 0, 0));
        this.borderPaint = new Paint(1);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setStrokeWidth(2.0f * this.density);
        this.borderPaint.setColor(-1);
        this.handlePaint = new Paint(1);
        this.handlePaint.setColor(-1);
    }

    public final void setRegion(float top, float bottom, float left, float right) {
        this.regionTop = top;
        this.regionBottom = bottom;
        this.regionLeft = left;
        this.regionRight = right;
        invalidate();
    }

    public final LiveRegion getRegion() {
        return new LiveRegion("", this.regionTop, this.regionBottom, this.regionLeft, this.regionRight, null, 32);
    }

    public final void setOnRegionChanged(gy0 listener) {
        this.onRegionChanged = listener;
    }

    public final void setOnDragStart(Callback listener) {
        this.onDragStart = listener;
    }

    public final void setOnDragEnd(Callback listener) {
        this.onDragEnd = listener;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth();
        float height = getHeight();
        float left = this.regionLeft * width;
        float top = this.regionTop * height;
        float right = this.regionRight * width;
        float bottom = this.regionBottom * height;
        // Everything outside the region is dimmed.
        canvas.drawRect(0.0f, 0.0f, width, top, this.dimPaint);
        canvas.drawRect(0.0f, bottom, width, height, this.dimPaint);
        canvas.drawRect(0.0f, top, left, bottom, this.dimPaint);
        canvas.drawRect(right, top, width, bottom, this.dimPaint);
        canvas.drawRect(left, top, right, bottom, this.borderPaint);
        float radius = 8.0f * this.density;
        canvas.drawCircle(left, top, radius, this.handlePaint);
        canvas.drawCircle(right, top, radius, this.handlePaint);
        canvas.drawCircle(left, bottom, radius, this.handlePaint);
        canvas.drawCircle(right, bottom, radius, this.handlePaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        if (width <= 0.0f || height <= 0.0f) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                this.dragMode = hitTest(x, y, width, height);
                if (this.dragMode == 0) {
                    return true;
                }
                this.lastX = x;
                this.lastY = y;
                Callback start = this.onDragStart;
                if (start != null) {
                    start.invoke();
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (this.dragMode == 0) {
                    return true;
                }
                float dx = (x - this.lastX) / width;
                float dy = (y - this.lastY) / height;
                this.lastX = x;
                this.lastY = y;
                moveBy(dx, dy);
                invalidate();
                gy0 changed = this.onRegionChanged;
                if (changed != null) {
                    changed.transform(getRegion());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (this.dragMode != 0) {
                    this.dragMode = 0;
                    Callback end = this.onDragEnd;
                    if (end != null) {
                        end.invoke();
                    }
                }
                return true;
            }
            default:
                return true;
        }
    }

    /** A corner within 32 dp wins over the inside; a touch elsewhere drags nothing. */
    public final int hitTest(float x, float y, float width, float height) {
        float slop = 32.0f * this.density;
        float left = this.regionLeft * width;
        float top = this.regionTop * height;
        float right = this.regionRight * width;
        float bottom = this.regionBottom * height;
        boolean nearLeft = Math.abs(x - left) <= slop;
        boolean nearRight = Math.abs(x - right) <= slop;
        boolean nearTop = Math.abs(y - top) <= slop;
        boolean nearBottom = Math.abs(y - bottom) <= slop;
        if (nearTop && nearLeft) {
            return 2;
        }
        if (nearTop && nearRight) {
            return 3;
        }
        if (nearBottom && nearLeft) {
            return 4;
        }
        if (nearBottom && nearRight) {
            return 5;
        }
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return 1;
        }
        return 0;
    }

    /** Applies a drag step in fractions; the region stays on screen and at least 5% each way. */
    public final void moveBy(float dx, float dy) {
        float min = 0.05f;
        switch (this.dragMode) {
            case 1: {
                float w = this.regionRight - this.regionLeft;
                float h = this.regionBottom - this.regionTop;
                float left = Math.max(0.0f, Math.min(1.0f - w, this.regionLeft + dx));
                float top = Math.max(0.0f, Math.min(1.0f - h, this.regionTop + dy));
                this.regionLeft = left;
                this.regionRight = left + w;
                this.regionTop = top;
                this.regionBottom = top + h;
                return;
            }
            case 2:
                this.regionLeft = Math.max(0.0f, Math.min(this.regionRight - min, this.regionLeft + dx));
                this.regionTop = Math.max(0.0f, Math.min(this.regionBottom - min, this.regionTop + dy));
                return;
            case 3:
                this.regionRight = Math.min(1.0f, Math.max(this.regionLeft + min, this.regionRight + dx));
                this.regionTop = Math.max(0.0f, Math.min(this.regionBottom - min, this.regionTop + dy));
                return;
            case 4:
                this.regionLeft = Math.max(0.0f, Math.min(this.regionRight - min, this.regionLeft + dx));
                this.regionBottom = Math.min(1.0f, Math.max(this.regionTop + min, this.regionBottom + dy));
                return;
            case 5:
                this.regionRight = Math.min(1.0f, Math.max(this.regionLeft + min, this.regionRight + dx));
                this.regionBottom = Math.min(1.0f, Math.max(this.regionTop + min, this.regionBottom + dy));
                return;
            default:
                return;
        }
    }
}
