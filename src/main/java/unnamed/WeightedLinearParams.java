/*
 * LinearLayout layout params whose constructors take explicit sizes, XML attributes, or generic or
 * margin params to copy, each passed unchanged to the superclass.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class WeightedLinearParams extends LinearLayout.LayoutParams {
    public WeightedLinearParams(int width, int height) {
        super(width, height);
    }

    public WeightedLinearParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WeightedLinearParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public WeightedLinearParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
