/*
 * Holds the state of an overlay placed through a WindowManager: a frame and a separate view, three
 * callbacks, outcome flags and a label. It also keeps sizes converted from dp using the display
 * density read at construction. isShowing reports attachment by checking the frame for null.
 * dismiss removes both views and clears that state, then notifies onDismiss unless dismissedByUser
 * is set.
 */
package app.lookup;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import unnamed.Callback;

public final class OverlayController {
    public FrameLayout overlayFrame;
    public View overlayView;
    public Callback onDismiss;
    public Callback onConfirm;
    public Callback onCancel;
    public boolean dismissedByUser;
    public boolean confirmed;
    public boolean cancelled;
    public String label;
    public final Context context;
    public final WindowManager windowManager;
    public final float density;
    public final int smallPadding;
    public final float padding;
    public final int backgroundColor;
    public final int buttonSize;

    public OverlayController(Context context, WindowManager windowManager) {
        this.context = context;
        this.windowManager = windowManager;
        this.density = context.getResources().getDisplayMetrics().density;
        this.smallPadding = dpToPx(10);
        this.padding = dpToPx(12);
        this.backgroundColor = Color.parseColor("#242424");
        this.buttonSize = dpToPx(44);
    }

    /**
     * The cast truncates toward zero: at density 2.75, 10 dp gives 27 px and 44 dp gives 121 px.
     */
    public final int dpToPx(int i) {
        return (int) (i * this.density);
    }

    /**
     * Only the frame counts, so a non-null overlayView on its own still reports false.
     */
    public final boolean isShowing() {
        return this.overlayFrame != null;
    }

    public final void dismiss() {
        WindowManager windowManager = this.windowManager;
        // failures to remove the views are ignored
        try {
            // Each removal has its own try block, so a failure on the frame still lets the second
            // view be removed.
            FrameLayout frameLayout = this.overlayFrame;
            if (frameLayout != null) {
                windowManager.removeView(frameLayout);
            }
        } catch (Exception e) {
        }
        try {
            View view = this.overlayView;
            if (view != null) {
                windowManager.removeView(view);
            }
        } catch (Exception e) {
        }
        // These fields are cleared whether or not removal succeeded, so afterwards isShowing is
        // false and a repeated dismiss removes nothing.
        this.overlayFrame = null;
        this.overlayView = null;
        this.label = null;
        // A set dismissedByUser suppresses onDismiss; it is not reset here, so it stays set until
        // a caller clears it.
        if (this.dismissedByUser) {
            return;
        }
        Callback callback = this.onDismiss;
        if (callback != null) {
            callback.invoke();
        }
    }
}
