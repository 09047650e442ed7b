package unnamed;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.EditText;

/**
 * Watches focus inside root and reports whether a text field there holds it, so the window can
 * take the keyboard while one does and give it back after.
 */
public final class FocusTracker implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final View root;
    public final Transformer onTextFocus;
    public boolean textFocused;

    public FocusTracker(View root, Transformer onTextFocus) {
        this.root = root;
        this.onTextFocus = onTextFocus;
    }

    @Override
    public final void onGlobalFocusChanged(View oldFocus, View newFocus) {
        boolean focused = newFocus instanceof EditText && contains(newFocus);
        if (focused != this.textFocused) {
            this.textFocused = focused;
            this.onTextFocus.transform(Boolean.valueOf(focused));
        }
    }

    public final boolean contains(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == this.root) {
                return true;
            }
        }
        return false;
    }
}
