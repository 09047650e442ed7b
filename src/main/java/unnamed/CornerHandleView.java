package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * The window at one bottom corner of a detached window: a drag on it resizes the window from the
 * opposite corner.
 */
public final class CornerHandleView extends View {
    public final DetachedWindow host;
    public final OverlayWindow corner;
    public final Paint paint;

    public CornerHandleView(DetachedWindow host, OverlayWindow corner, Context context) {
        super(context);
        this.host = host;
        this.corner = corner;
        Paint paint = new Paint(1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f * host.density);
        paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DetachedWindow host = this.host;
        // The bracket sits in the button-sized square on the window's side of the corner window.
        int size = host.buttonSize;
        int iconSize = host.iconSize;
        float inset = host.density * 6f;
        float left = this.corner.config == ButtonCorner.BOTTOM_LEFT ? iconSize : 0f;
        float bottom = size - inset;
        this.paint.setColor(host.expanded ? host.activeColor : host.inactiveColor);
        if (this.corner.config == ButtonCorner.BOTTOM_LEFT) {
            float x = left + inset;
            canvas.drawLine(x, bottom - size / 2f, x, bottom, this.paint);
            canvas.drawLine(x, bottom, x + size / 2f, bottom, this.paint);
        } else {
            float x = left + size - inset;
            canvas.drawLine(x, bottom - size / 2f, x, bottom, this.paint);
            canvas.drawLine(x, bottom, x - size / 2f, bottom, this.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        DetachedWindow host = this.host;
        switch (motionEvent.getActionMasked()) {
            case 0:
                if (host.windowBounds == null) {
                    return false;
                }
                host.popupController.cancel();
                host.dragSession = new CornerDrag(host.windowBounds, this.corner.config);
                return true;
            case 1:
                DetachedWindow.commitDrop(host);
                return true;
            case 2:
                host.onDrag(motionEvent.getRawX(), motionEvent.getRawY());
                return true;
            case 3:
                DetachedWindow.finishDrag(host);
                return true;
            default:
                return true;
        }
    }
}
