package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

/** The popup's root view; it fades out before the controller removes it. */
public final class PopupView extends FrameLayout {
    public PopupView(Context context) {
        super(context);
    }
}
