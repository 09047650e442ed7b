package unnamed;

import android.view.ContextThemeWrapper;
import android.view.WindowManager;

public final class OverlayWindow {
    public final ButtonCorner config;
    public final DetachedWindow host;
    public final OverlayContent view;
    public final WindowManager.LayoutParams layoutParams;
    public boolean attached;
    public boolean visible;

    public OverlayWindow(DetachedWindow host, ButtonCorner config) {
        this.host = host;
        this.config = config;
        android.view.ContextThemeWrapper context = host.context;
        this.view = new OverlayContent(host, this, context);
        int windowType = host.overlayEnvironment.windowType;
        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams(1, 1, windowType, 808, -3);
        layoutParams.gravity = 8388659;
        this.layoutParams = layoutParams;
    }
}
