/*
 * LinearLayout layout parameters with three extra public slots: a TaggedHolder, an Interpolator
 * and an int weight. Every constructor only forwards to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public final class ExtendedLayoutParams extends LinearLayout.LayoutParams {

    public TaggedHolder interpolatorHolder;
    public Interpolator interpolator;
    /**
     * Because this field is an int, it hides the inherited float weight, so code that reads weight
     * through this type gets the int.
     */
    public int weight;

    public ExtendedLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public ExtendedLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public ExtendedLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public ExtendedLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }

    public ExtendedLayoutParams(LinearLayout.LayoutParams layoutParams) {
        super(layoutParams);
    }
}
