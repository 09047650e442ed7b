package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** An alert built for an activity; OverlayAlertBuilder builds and shows it. */
public final class overLayAlertBuilder extends OverlayAlertBuilder {
    public overLayAlertBuilder(Context context) {
        super(context);
    }

    /** Shows the alert inside parent. */
    public final OverlayPopup showOn(ViewGroup parent) {
        return showInGroup(parent);
    }
}
