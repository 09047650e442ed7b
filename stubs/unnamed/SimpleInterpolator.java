// Stand-in for the two interpolator lambdas of androidx.recyclerview.widget.ItemTouchHelper.Callback under the name the code uses:
// kind 0 is sDragScrollInterpolator (t^5), kind 1 sDragViewScrollCapInterpolator ((t-1)^5 + 1).
package unnamed;

import android.view.animation.Interpolator;

public final class SimpleInterpolator implements Interpolator {
    public final int kind;

    public SimpleInterpolator(int kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        if (this.kind == 0) {
            return t * t * t * t * t;
        }
        float u = t - 1.0f;
        return u * u * u * u * u + 1.0f;
    }
}
