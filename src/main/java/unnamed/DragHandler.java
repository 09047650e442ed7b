package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * The floating icon: the app's round launcher icon in an overlay window of its own at a screen
 * edge. The swipe hint shows it again, lets a hold on it start a drag and forwards the touches that
 * landed on it; the quick menu is placed beside it from its window params, size and edge. A hold
 * and a drag on it do what the icon-gesture settings say.
 */
public class DragHandler extends FrameLayout {
    public final int viewSizePx;
    public HorizontalSide currentEdge = HorizontalSide.RIGHT;
    /** The params of its window, as last laid out. */
    public WindowManager.LayoutParams params;
    public boolean holdStartsDrag;
    /** The controller of the icon's display (its hold action and drag) and the window manager it is shown through. */
    public PopupController2 controller;
    public WindowManager windowManager;
    /** The gesture under way: where it went down, the icon's place then, and whether it moves the icon or was a hold. */
    public float downRawX;
    public float downRawY;
    public int downX;
    public int downY;
    public boolean moving;
    public boolean held;
    /**
     * A finger held on the icon runs the hold action of the settings (ActionTask3 kind 3); "Open the
     * quick menu", for which ActionTask3 has no case, does what the icon's tap does.
     */
    public final Runnable holdAction = () -> {
        this.held = true;
        AnkiDeckApi settings = new AnkiDeckApi(getContext());
        if (settings.gestureConfig().holdAction == HoldActionValues.OPEN_QUICK_MENU) {
            performClick();
        }
        new ActionTask3(new BoxedValue(0), settings, this.controller, new SerializableFlag(0), 3).invoke();
    };

    public DragHandler(Context context, int viewSizePx) {
        super(context);
        this.viewSizePx = viewSizePx;
        addView(LauncherIconFrame.createLauncherIconFrame(context, viewSizePx), new FrameLayout.LayoutParams(viewSizePx, viewSizePx));
    }

    /**
     * A tap clicks the icon; a hold runs the hold action; a drag (the drag action, MOVE_ICON) or a
     * hold that started one moves the icon with the finger, and on release it settles at the nearer
     * screen edge.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        WindowManager.LayoutParams params = this.params;
        if (params == null || this.windowManager == null) {
            return super.onTouchEvent(event);
        }
        float dx = event.getRawX() - this.downRawX;
        float dy = event.getRawY() - this.downRawY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.downRawX = event.getRawX();
                this.downRawY = event.getRawY();
                this.downX = params.x;
                this.downY = params.y;
                this.moving = false;
                this.held = false;
                postDelayed(this.holdAction, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE: {
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                boolean dragStarted = this.controller != null && this.controller.dragCause != null;
                if (!this.moving && (dragStarted || (!this.held && dx * dx + dy * dy > slop * slop))) {
                    removeCallbacks(this.holdAction);
                    this.moving = true;
                }
                if (this.moving) {
                    params.x = this.downX + (int) dx;
                    params.y = this.downY + (int) dy;
                    this.windowManager.updateViewLayout(this, params);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(this.holdAction);
                if (this.moving) {
                    int screenWidth = getResources().getDisplayMetrics().widthPixels;
                    this.currentEdge = params.x + this.viewSizePx / 2 < screenWidth / 2 ? HorizontalSide.LEFT : HorizontalSide.RIGHT;
                    params.x = this.currentEdge == HorizontalSide.LEFT ? 0 : screenWidth - this.viewSizePx;
                    this.windowManager.updateViewLayout(this, params);
                    finishDrag();
                } else if (this.held) {
                    // A hold that started a drag but never moved ends it here.
                    finishDrag();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                this.moving = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public final WindowManager.LayoutParams getParams() {
        return this.params;
    }

    public final int getViewSizePx() {
        return this.viewSizePx;
    }

    public final HorizontalSide getCurrentEdge() {
        return this.currentEdge;
    }

    public final void setHoldStartsDrag(boolean holdStartsDrag) {
        this.holdStartsDrag = holdStartsDrag;
    }

    /** Places the icon for the display as it is when no drag is under way: at its edge, at its height. */
    public final void applyLayout(DisplayEnv displayEnv, WindowManager.LayoutParams params) {
        this.params = params;
        // 51 is Gravity.TOP | Gravity.LEFT: x and y are the icon's top-left corner on the display.
        params.gravity = 51;
        params.x = this.currentEdge == HorizontalSide.LEFT ? 0 : displayEnv.geometry.width - this.viewSizePx;
    }

    /** Ends the drag once the button has settled. */
    public final void finishDrag() {
        if (this.controller != null) {
            this.controller.finishSwipe();
        }
    }
}
