package unnamed;

import android.view.View;

/**
 * {@link ThrowHelper} under the name the overlay popup uses: as an insets listener, kind 2 pads
 * the view by the system bar insets; unexpectedItem throws for an item kind the popup does not
 * draw.
 */
public final class LayoutCallbacks implements g42 {
    public final ThrowHelper helper;

    public LayoutCallbacks(int kind) {
        this.helper = new ThrowHelper(kind);
    }

    public static void unexpectedItem() {
        ThrowHelper.unreachable();
    }

    @Override
    public final jw3 D(View view, jw3 insets) {
        return this.helper.D(view, insets);
    }
}
