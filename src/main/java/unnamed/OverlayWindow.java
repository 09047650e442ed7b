/*
 * State for one overlay window, made by one of two constructors. The first builds a corner-handle
 * window for a DetachedWindow: a CornerHandleView plus layout params that use the host's overlay
 * window type, with type 0 and the pill-window fields null. The second keeps a given container,
 * its params and window manager, plus an empty row map that keeps insertion order. It leaves
 * config, host and view null and reuses windowParams as layoutParams. attached, visible and width
 * start at false and 0.
 */
package unnamed;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.WindowManager;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

public final class OverlayWindow {
    public final ButtonCorner config;
    public final DetachedWindow host;
    public final CornerHandleView view;
    public final WindowManager.LayoutParams layoutParams;
    public boolean attached;
    public boolean visible;
    public final int type;
    public final Object context;
    public final Object container;
    public final WindowManager.LayoutParams windowParams;
    public final Object windowManager;
    public final Object rows;
    public int width;

    public OverlayWindow(DetachedWindow host, ButtonCorner config) {
        this.host = host;
        this.config = config;
        android.view.ContextThemeWrapper context = host.context;
        this.view = new CornerHandleView(host, this, context);
        int windowType = host.overlayEnvironment.windowType;
        WindowManager.LayoutParams layoutParams =
                new WindowManager.LayoutParams(1, 1, windowType, 808, -3);
        layoutParams.gravity = 8388659;
        this.layoutParams = layoutParams;
        this.type = 0;
        this.context = null;
        this.container = null;
        this.windowParams = null;
        this.windowManager = null;
        this.rows = null;
    }

    /** The error-pill window on one display: type is the display id, rows the pills by key in container. */
    public OverlayWindow(int type, Context context, LinearLayout container, WindowManager.LayoutParams windowParams, WindowManagerWrapper windowManager) {
        this.type = type;
        this.context = context;
        this.container = container;
        this.windowParams = windowParams;
        this.windowManager = windowManager;
        // LinkedHashMap keeps pills in the order their keys were added.
        this.rows = new LinkedHashMap();
        this.config = null;
        this.host = null;
        this.view = null;
        // Both constructors leave layoutParams set, so code that reads it works for either window
        // form.
        this.layoutParams = windowParams;
    }
}
