package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Dismisses an attached overlay popup by removing its view from the root it was added to.
 */
public final class RemoveViewAction implements Supplier {
    public final ViewGroup root;
    public final View view;
    public final int kind;

    public RemoveViewAction(ViewGroup root, View view, int kind) {
        this.root = root;
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.root.removeView(this.view);
        return kotlin.Unit.INSTANCE;
    }
}
