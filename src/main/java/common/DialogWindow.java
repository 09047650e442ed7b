package common;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import app.lookup.ButtonConfig;

/**
 * The window of one shown OverlayDialog: what it was built from and the view attached to the
 * window manager. ClickHandler kind 4 reads the attached view as overlayView.
 */
public final class DialogWindow {
    public final Context context;
    public final WindowManager windowManager;
    public final String title;
    public final String message;
    public final ArrayList<ButtonConfig> buttons;
    public View rootView;

    public DialogWindow(Context context, WindowManager windowManager, String title, String message, ArrayList<ButtonConfig> buttons) {
        this.context = context;
        this.windowManager = windowManager;
        this.title = title;
        this.message = message;
        this.buttons = buttons;
    }

    public final View getOverlayView() {
        return this.rootView;
    }

    public final void setOverlayView(View view) {
        this.rootView = view;
    }

    // Removal errors are ignored, so the view reference is always cleared.
    public final void dismiss() {
        View view = this.rootView;
        try {
            if (view != null) {
                this.windowManager.removeView(view);
            }
        } catch (Exception e) {
        }
        this.rootView = null;
    }
}
