package unnamed;

import android.view.View;
import android.view.WindowManager;

/**
 * One window that OverlayHost3 added: its view, window manager, layout params and display. A
 * window sized by its display environment takes the display's full size on each relayout.
 */
public final class OverlayWindow2 {
    public final View view;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params;
    public final int displayId;
    public final OverlayContent content;
    public final boolean sizedByEnv;
    public DisplayEnv env;

    public OverlayWindow2(View view, WindowManager windowManager, WindowManager.LayoutParams params, int displayId, OverlayContent content, boolean sizedByEnv) {
        this.view = view;
        this.windowManager = windowManager;
        this.params = params;
        this.displayId = displayId;
        this.content = content;
        this.sizedByEnv = sizedByEnv;
    }
}
