package unnamed;

import android.content.Context;

/**
 * The window side of a display's lens lookup: the host context, its window manager and the
 * overlay host that adds the lens windows.
 */
public final class OverlayWindowHelper {
    public final Context context;
    public final WindowManagerWrapper windowManager;
    public final OverlayHost3 overlayHost;

    public OverlayWindowHelper(Context context, WindowManagerWrapper windowManager, OverlayHost3 overlayHost) {
        context.getClass();
        windowManager.getClass();
        this.context = context;
        this.windowManager = windowManager;
        this.overlayHost = overlayHost;
    }
}
