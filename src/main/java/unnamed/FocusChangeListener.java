package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Watches focus inside the result panel's view: when a text field there takes it, the hosting
 * window is asked to focus that field, so the keyboard can reach it.
 */
public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final View view;
    public final HostContextProvider host;

    public FocusChangeListener(View view, HostContextProvider host) {
        this.view = view;
        this.host = host;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        if (newFocus instanceof EditText && contains(newFocus)) {
            this.host.focusView(newFocus);
        }
    }

    public final boolean contains(View child) {
        for (ViewParent parent = child.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == this.view) {
                return true;
            }
        }
        return false;
    }
}
