package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Keeps the soft keyboard with the view that is to have the input focus: focus takes a view and
 * shows the keyboard for it while it holds the focus, hide takes the keyboard away again.
 */
public final class SoftInputFocusHelper {
    public View focused;

    public final void focus(View view) {
        view.getClass();
        this.focused = view;
        if (view.isFocused()) {
            InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (manager != null) {
                manager.showSoftInput(view, 0);
            }
        }
    }

    public final void hide() {
        View view = this.focused;
        this.focused = null;
        if (view == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
