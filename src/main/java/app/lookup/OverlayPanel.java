package app.lookup;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import unnamed.Callback;

/**
 * An overlay panel over the screen: the content it shows, and its timeout state (paused, time
 * elapsed, whether it timed out). It is hidden while the user drags a selection.
 */
public class OverlayPanel extends FrameLayout {
    public View contentView;
    public boolean paused;
    public long elapsed;
    public boolean timedOut;

    public OverlayPanel(Context context) {
        super(context);
    }

    /** Starts the panel over: the timeout counts again from zero. */
    public final void reset() {
        this.paused = false;
        this.elapsed = 0L;
        this.timedOut = false;
    }

    public final void setShown(boolean shown) {
        setVisibility(shown ? View.VISIBLE : View.GONE);
    }

    /** Whether the panel's content comes from a degraded (offline or limited) translation. */
    public boolean degraded;

    public final void setDegraded(boolean degraded) {
        this.degraded = degraded;
    }

    /** The window manager the panel is shown through; the move animation updates its layout there. */
    public WindowManager windowManager;

    /** Button callbacks, fired by OverlayButtonClickListener; a null one does nothing. */
    public Callback onPrimaryClick;
    public Callback onSecondaryClick;
    public Callback onExtraClick;
    public Callback onHide;
    public Callback onClose;

    /** Fired by DelayedCallbackRunnable: onDismiss for tag 0, onTimeout once elapsed is below timeoutMs. */
    public Callback onDismiss;
    public Callback onTimeout;
    public long timeoutMs;

    /** Set while a finger drags over the panel (the drag lookup reads it as isDragging and inDragMode). */
    public boolean dragging;

    public final boolean isDragging() {
        return this.dragging;
    }

    public final boolean getInDragMode() {
        return this.dragging;
    }
}
