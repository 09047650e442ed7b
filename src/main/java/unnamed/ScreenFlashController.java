/*
 * Clears the screen-flash UI of a wy2 view. Any running animator is cancelled and dropped, then
 * the view's alpha is set to zero and wy2.a is applied with 0.0f.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements o81 {
    public final wy2 view;
    public ValueAnimator animator;

    public ScreenFlashController(wy2 view) {
        super();
        this.view = view;
    }

    @Override
    public final void clear() {
        bs5.a("ScreenFlashView", "ScreenFlash#clearScreenFlashUi");
        if (this.animator != null) {
            ValueAnimator running = this.animator;
            if (running != null) {
                running.cancel();
            }
            // Nulling the field means a later clear skips the cancel and only resets the view.
            this.animator = null;
        }
        this.view.setAlpha(0.0f);
        wy2.a(this.view, 0.0f);
    }
}
