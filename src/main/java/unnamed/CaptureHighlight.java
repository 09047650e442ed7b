package unnamed;

import android.view.ContextThemeWrapper;
import android.view.View;

/**
 * The capture overlay's highlight as the pill controller reads it: the region bloom and the working
 * strip that FadeAnimator builds, and its fade.
 */
public final class CaptureHighlight {
    public final FadeAnimator animator;
    public final BloomOverlayView regionView;
    public final GlowView2 statusStrip;

    public CaptureHighlight(ContextThemeWrapper context, int color, float cornerRadius) {
        this.animator = new FadeAnimator(context, color, cornerRadius);
        this.regionView = this.animator.primaryHelper;
        this.statusStrip = this.animator.secondaryHelper;
    }

    public static void fade(View view, float alpha, long duration, Float startAlpha) {
        FadeAnimator.fadeView(view, alpha, duration, startAlpha);
    }
}
