/*
 * Wraps an activity's Window.Callback and forwards every callback to the delegate, while watching
 * joystick moves the delegate leaves unhandled. When the RZ or RY axis leaves its dead zone,
 * dispatchGenericMotionEvent posts frameCallback to the Choreographer. It removes the callback
 * when the stick returns, when the delegate handles a move, or when the window loses focus. The
 * scrolling flag records whether the callback is posted, so the callback is posted once and
 * removed only while posted. findScrollableChild searches a view tree for a visible view that can
 * scroll vertically.
 */
package unnamed;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Choreographer;
import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

public final class WindowCallbackWrapper implements Window.Callback {

    public final Activity activity;
    public final Window.Callback delegate;
    public final FrameCallbackDispatcher frameCallback;
    public final float density;
    /**
     * Kept true while frameCallback is posted. Each start and stop path checks it first, so the
     * callback is never posted twice.
     */
    public boolean scrolling;
    /**
     * System.nanoTime() at the moment the current scroll began.
     */
    public long startNanos;
    /**
     * Last reading on the chosen axis. It is set to 0 when the delegate consumes a move or the
     * window loses focus.
     */
    public float axisValue;
    /**
     * Dead zone for axisValue. It is 0.2 at first, then, on each unhandled joystick move, the
     * larger of 0.2 and the device's flat value.
     */
    public float threshold;

    public WindowCallbackWrapper(Activity activity, Window.Callback delegate) {
        this.activity = activity;
        this.delegate = delegate;
        this.density = activity.getResources().getDisplayMetrics().density;
        this.threshold = 0.2f;
        this.frameCallback = new FrameCallbackDispatcher(2, this);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        return delegate.dispatchKeyEvent(event);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent event) {
        return delegate.dispatchKeyShortcutEvent(event);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        return delegate.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        return delegate.dispatchTouchEvent(event);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent event) {
        return delegate.dispatchTrackballEvent(event);
    }

    // Joystick moves the delegate leaves unhandled start or stop frame-driven scrolling.
    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent event) {
        // getClass() serves only as a null check, so a null event throws NullPointerException
        // before the delegate sees it.
        event.getClass();
        boolean handled = delegate.dispatchGenericMotionEvent(event);
        if (event.getActionMasked() != MotionEvent.ACTION_MOVE) {
            return handled;
        }
        // The source is masked and compared with the whole SOURCE_JOYSTICK value, so every bit of
        // that source must be set, not just a shared class bit.
        if ((event.getSource() & InputDevice.SOURCE_JOYSTICK) != InputDevice.SOURCE_JOYSTICK) {
            return handled;
        }
        // A move the delegate consumes stops any scrolling and is reported as handled.
        if (handled) {
            this.axisValue = 0.0f;
            if (!this.scrolling) {
                return true;
            }
            this.scrolling = false;
            Choreographer.getInstance().removeFrameCallback(this.frameCallback);
            return true;
        }
        InputDevice.MotionRange range;
        int axis = MotionEvent.AXIS_RZ;
        InputDevice device = event.getDevice();
        // AXIS_RZ is used when the device reports a range for it. A null device or a missing range
        // falls back to AXIS_RY.
        if ((device == null ? null : device.getMotionRange(MotionEvent.AXIS_RZ, event.getSource())) == null) {
            axis = MotionEvent.AXIS_RY;
        }
        // The tolerance is the range's flat value, or 0 when there is no device or range. For
        // example, flat 0.1 gives a threshold of 0.2, and flat 0.35 gives 0.35.
        float tolerance = (device == null || (range = device.getMotionRange(axis, event.getSource())) == null) ? 0.0f : range.getFlat();
        this.threshold = Math.max(tolerance, 0.2f);
        this.axisValue = event.getAxisValue(axis);
        // Example: with threshold 0.2, a reading of -0.5 starts scrolling on the first such move
        // and records startNanos, and later readings past the threshold leave the posted callback
        // alone. The event is still reported as unhandled.
        if (Math.abs(this.axisValue) > this.threshold) {
            if (!this.scrolling) {
                this.scrolling = true;
                this.startNanos = System.nanoTime();
                Choreographer.getInstance().postFrameCallback(this.frameCallback);
            }
            return false;
        }
        // A reading back inside the dead zone stops scrolling if it was running.
        if (!this.scrolling) {
            return false;
        }
        this.scrolling = false;
        Choreographer.getInstance().removeFrameCallback(this.frameCallback);
        return false;
    }

    @Override
    public final void onActionModeFinished(ActionMode mode) {
        delegate.onActionModeFinished(mode);
    }

    @Override
    public final void onActionModeStarted(ActionMode mode) {
        delegate.onActionModeStarted(mode);
    }

    @Override
    public final void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int featureId, Menu menu) {
        // menu.getClass() null-checks the menu before forwarding, as in the other menu callbacks.
        menu.getClass();
        return delegate.onCreatePanelMenu(featureId, menu);
    }

    @Override
    public final View onCreatePanelView(int featureId) {
        return delegate.onCreatePanelView(featureId);
    }

    @Override
    public final void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int featureId, MenuItem item) {
        item.getClass();
        return delegate.onMenuItemSelected(featureId, item);
    }

    @Override
    public final boolean onMenuOpened(int featureId, Menu menu) {
        menu.getClass();
        return delegate.onMenuOpened(featureId, menu);
    }

    @Override
    public final void onPanelClosed(int featureId, Menu menu) {
        menu.getClass();
        delegate.onPanelClosed(featureId, menu);
    }

    @Override
    public final boolean onPreparePanel(int featureId, View view, Menu menu) {
        menu.getClass();
        return delegate.onPreparePanel(featureId, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent event) {
        return delegate.onSearchRequested(event);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        delegate.onWindowAttributesChanged(attrs);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus clears the reading and stops scrolling before the delegate is told.
        if (!hasFocus) {
            this.axisValue = 0.0f;
            if (this.scrolling) {
                this.scrolling = false;
                Choreographer.getInstance().removeFrameCallback(this.frameCallback);
            }
        }
        this.delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        return delegate.onWindowStartingActionMode(callback, type);
    }

    /**
     * Depth-first, pre-order search. It returns the view itself if it is VISIBLE and can scroll
     * vertically in direction (negative for up, positive for down), otherwise the first match
     * among its children in index order, otherwise null. A view that is not VISIBLE hides its
     * whole subtree.
     */
    public static View findScrollableChild(View view, int direction) {
        if (view.getVisibility() != 0) {
            return null;
        }
        if (view.canScrollVertically(direction)) {
            return view;
        }
        if (!(view instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) view;
        int i = 0;
        int childCount = group.getChildCount();
        while (true) {
            if (i >= childCount) {
                return null;
            }
            View childAt = group.getChildAt(i);
            i++;
            // getClass() throws NullPointerException if the group returns a null child.
            childAt.getClass();
            View foundChild = findScrollableChild(childAt, direction);
            if (foundChild != null) {
                return foundChild;
            }
        }
    }
}
