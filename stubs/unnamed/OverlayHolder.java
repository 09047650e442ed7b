// Stands in for Material's BaseSlider as the animation that hides its value labels reads it (Material-internal):
// overlayItems = the labels (TooltipDrawable, copied as TextBadgeDrawable) drawn in the content view's overlay.
package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

public abstract class OverlayHolder extends View {
    public final ArrayList overlayItems = new ArrayList();

    public OverlayHolder(Context context) {
        super(context);
    }
}
