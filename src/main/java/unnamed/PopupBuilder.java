package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** An alert popup built over a candidate list and shown inside the list's view group. */
public final class PopupBuilder extends OverlayAlertBuilder {
    public PopupBuilder(Context context) {
        super(context);
    }

    public final PopupHandle show(ViewGroup anchor) {
        return new PopupHandle(showInGroup(anchor));
    }
}
