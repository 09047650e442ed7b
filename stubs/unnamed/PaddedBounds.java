// Stands in for androidx.cardview.widget.CardView's shadow padding (its fields are private): bounds is the shadow
// bounds, padding the content padding, apply sets the view padding that holds both.
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.widget.FrameLayout;

public class PaddedBounds extends FrameLayout {
    public final Rect bounds = new Rect();
    public final Rect padding = new Rect();

    public PaddedBounds(Context context) {
        super(context);
    }

    public static void apply(PaddedBounds view, int left, int top, int right, int bottom) {
        view.setPadding(left, top, right, bottom);
    }
}
