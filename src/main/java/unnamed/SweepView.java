package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view whose sweep (0 to 1) AnimationUpdater (kind 7) animates.
 */
public class SweepView extends View {
    public float sweep;

    public SweepView(Context context) {
        super(context);
    }
}
