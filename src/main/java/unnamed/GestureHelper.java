package unnamed;

import android.graphics.Rect;
import android.view.View;

/**
 * Reads the state of a view's window for the results panel. Kind 1: whether the soft keyboard is
 * shown, judged as the result screen does it: the visible frame ends more than 15 % of the window
 * height above its bottom.
 */
public final class GestureHelper implements ValueSource {
    public final View view;
    public final int kind;

    public GestureHelper(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object getValue() {
        return get();
    }

    @Override
    public final Object get() {
        View root = this.view.getRootView();
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight();
        return Boolean.valueOf((float) (height - visible.bottom) > (float) height * 0.15f);
    }
}
