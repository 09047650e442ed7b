/*
 * Builds a pair of helper views from one themed context, and offers a static fade that animates
 * any view's alpha with the shared FadeCurve.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;

public final class FadeAnimator {
    public static final FadeCurve fadeInterpolator = new FadeCurve(1);
    public static final FadeCurve FADE_INTERPOLATOR = fadeInterpolator;
    public final BloomOverlayView primaryHelper;
    public final GlowView2 secondaryHelper;

    public FadeAnimator(ContextThemeWrapper contextThemeWrapper, int i, float f) {
        this.primaryHelper = new BloomOverlayView(contextThemeWrapper, i);
        this.secondaryHelper = new GlowView2(contextThemeWrapper, i, f);
    }

    public static void fadeView(View view, float f, long j, Float f2) {
        // Cancelling first stops a running fade, so the new one starts from the current alpha
        // unless f2 supplies a starting value.
        view.animate().cancel();
        if (f2 != null) {
            view.setAlpha(f2.floatValue());
        }
        view.animate().alpha(f).setDuration(j).setInterpolator(fadeInterpolator).start();
    }
}
