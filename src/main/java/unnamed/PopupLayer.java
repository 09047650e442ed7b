package unnamed;

import android.content.Context;

/** The capture pill's top layer: the focus outline, with the popup stack's popups placed below it. */
public final class PopupLayer extends AnchorView {
    public PopupLayer(Context context) {
        super(context);
    }
}
