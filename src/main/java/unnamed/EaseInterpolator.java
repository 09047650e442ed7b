package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Ease in and out, the platform's standard curve. kind is the variant R8 merged under this name.
 */
public class EaseInterpolator extends AccelerateDecelerateInterpolator {
    public final int kind;

    public EaseInterpolator(int kind) {
        this.kind = kind;
    }
}
