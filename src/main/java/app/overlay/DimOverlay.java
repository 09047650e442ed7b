package app.overlay;

import android.view.View;

/**
 * Darkens the app's own screen while the overlay works on the other display; dismissing it shows
 * the app again.
 */
public final class DimOverlay {
    public final View view;

    public DimOverlay(View view) {
        view.getClass();
        this.view = view;
        view.setAlpha(0.0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1.0f).setDuration(300L).start();
    }

    public final void dismiss() {
        this.view.animate().cancel();
        this.view.setVisibility(View.GONE);
    }

    public final void release() {
        dismiss();
    }
}
