package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * Makes the anchor pill draggable: a tap runs onTap, a press held without moving runs
 * onLongPress, and a move past the touch slop drags the pill sideways within its parent.
 */
public final class PillDragHelper implements View.OnTouchListener {
    public final View pill;
    public final ey0 onTap;
    public final ey0 onLongPress;
    public final int touchSlop;
    public final Runnable longPressTask;
    public float downX;
    public float downY;
    public float startTranslationX;
    public boolean dragging;
    public boolean longPressed;

    public PillDragHelper(View pill, ey0 onTap, ey0 onLongPress) {
        pill.getClass();
        this.pill = pill;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.touchSlop = ViewConfiguration.get(pill.getContext()).getScaledTouchSlop();
        this.longPressTask = new Runnable() {
            @Override
            public void run() {
                PillDragHelper helper = PillDragHelper.this;
                helper.longPressed = true;
                helper.onLongPress.invoke();
            }
        };
        pill.setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getRawX();
                this.downY = event.getRawY();
                this.startTranslationX = view.getTranslationX();
                this.dragging = false;
                this.longPressed = false;
                view.postDelayed(this.longPressTask, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - this.downX;
                float dy = event.getRawY() - this.downY;
                if (!this.dragging && !this.longPressed && Math.hypot(dx, dy) > this.touchSlop) {
                    this.dragging = true;
                    view.removeCallbacks(this.longPressTask);
                }
                if (this.dragging) {
                    float translation = this.startTranslationX + dx;
                    ViewParent parent = view.getParent();
                    if (parent instanceof View) {
                        // The pill stays inside its parent on both sides.
                        float min = -view.getLeft();
                        float max = ((View) parent).getWidth() - view.getRight();
                        translation = Math.max(min, Math.min(max, translation));
                    }
                    view.setTranslationX(translation);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                view.removeCallbacks(this.longPressTask);
                if (!this.dragging && !this.longPressed) {
                    view.performClick();
                    this.onTap.invoke();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.removeCallbacks(this.longPressTask);
                return true;
            default:
                return false;
        }
    }
}
