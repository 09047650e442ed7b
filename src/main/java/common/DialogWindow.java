package common;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import java.util.ArrayList;

import app.lookup.ButtonConfig;

/**
 * One confirmation dialog shown by OverlayDialog as an accessibility overlay: rootView is the
 * dimmed frame added to windowManager, set once it is attached.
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

    /** Removes the dialog; a second call does nothing. */
    public final void dismiss() {
        View view = this.rootView;
        this.rootView = null;
        // Removal errors are ignored, so the reference is cleared even if the view was not attached.
        try {
            if (view != null) {
                this.windowManager.removeView(view);
            }
        } catch (Exception e) {
        }
    }

    /** A button's tap (ClickHandler kind 4's body): the dialog goes first, then the button's action runs. */
    public final void onButton(ButtonConfig button) {
        dismiss();
        button.onClick.invoke();
    }
}
