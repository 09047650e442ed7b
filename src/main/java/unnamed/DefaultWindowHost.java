package unnamed;

import android.view.View;
import android.view.WindowManager;

/**
 * Shows the capture sheet's root as a full-screen overlay window on its display through the overlay
 * host. It is not focusable unless asked, and only while editing may the keyboard show for it.
 */
public final class DefaultWindowHost implements WindowHost {
    public final WindowManagerWrapper windowManager;
    public final int displayId;
    public final OverlayHost3 overlayHost;
    public WindowManager.LayoutParams layoutParams;

    public DefaultWindowHost(WindowManagerWrapper windowManager, int displayId, OverlayHost3 overlayHost) {
        this.windowManager = windowManager;
        this.displayId = displayId;
        this.overlayHost = overlayHost;
    }

    public static int flagsFor(int flags, boolean focusable, boolean editing) {
        // 8 is FLAG_NOT_FOCUSABLE, 131072 FLAG_ALT_FOCUSABLE_IM.
        flags = focusable ? flags & ~8 : flags | 8;
        return focusable && !editing ? flags | 131072 : flags & ~131072;
    }

    @Override
    public final void addChildView(View view, int width, int height, boolean focusable) {
        // 256 is FLAG_LAYOUT_IN_SCREEN, -3 PixelFormat.TRANSLUCENT.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, this.overlayHost.windowType,
                flagsFor(256, focusable, false), -3);
        params.softInputMode = 16;
        this.layoutParams = params;
        this.overlayHost.addOverlayWindow(view, this.windowManager, params, this.displayId, null);
    }

    @Override
    public final void updateChildView(View view, boolean focusable, boolean editing) {
        WindowManager.LayoutParams params = this.layoutParams;
        if (params == null || !view.isAttachedToWindow()) {
            return;
        }
        int flags = flagsFor(params.flags, focusable, editing);
        if (flags != params.flags) {
            params.flags = flags;
            this.windowManager.updateViewLayout(view, params);
        }
    }

    @Override
    public final void removeChildView(View view) {
        this.overlayHost.removeOverlayWindow(view);
        this.layoutParams = null;
    }

    @Override
    public final boolean handlesChildView(View view) {
        return view.isAttachedToWindow();
    }
}
