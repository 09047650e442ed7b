package unnamed;

import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets of a laid-out overlay (API 30+): the display's environment is refreshed so the
 * overlays lay out against the new bars; the insets pass on unchanged.
 */
public final class InsetsListener2 implements View.OnApplyWindowInsetsListener {
    public final OverlayHost3 host;
    public final int displayId;

    public InsetsListener2(OverlayHost3 host, int displayId) {
        this.host = host;
        this.displayId = displayId;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        this.host.refresh(this.displayId, false, "insets");
        return insets;
    }
}
