package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Fades a mask drawable; AnimationUpdater (kind 11) writes its alpha.
 */
public final class MaskedFadeAnimator {
    public final Drawable maskView;
    public float maskAlpha;

    public MaskedFadeAnimator(Drawable maskView) {
        this.maskView = maskView;
    }
}
