package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view whose ripple progress (0 to 1) AnimationUpdater (kind 13) animates.
 */
public class RippleView extends View {
    public float rippleProgress;

    public RippleView(Context context) {
        super(context);
    }
}
