// Stands in for androidx.vectordrawable's AnimatedVectorDrawableCompat as MaterialCheckBox's icon animation reads it
// (Material-internal): entries = its animation callbacks (TintEntry); the tint is set on the drawable itself.
package unnamed;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public abstract class TintedView extends Drawable {
    public final ArrayList entries = new ArrayList();
}
