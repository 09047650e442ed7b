package unnamed;

import android.content.Context;
import android.content.Intent;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.lorvirix.CaptureService;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Owns the overlay windows that a service shows on each display: the detached result windows, the
 * per-display root views and the popup. Display events reach it through a DisplayEventRouter of
 * kind 2; overlay windows are added and laid out through overlayHost.
 */
public final class PopupController2 {
    public final Context context;
    public final OverlayHost3 overlayHost;
    public final OverlayHost3 host;
    public final ey0 keepForeground;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LinkedHashMap overlays = new LinkedHashMap();
    public final LinkedHashMap displayViews = new LinkedHashMap();
    public final LinkedHashMap displayStates = new LinkedHashMap();
    public final LinkedHashMap windows = new LinkedHashMap();
    public View popupView;
    public Object popupData;
    public int popupDisplayId = -1;
    public DisplayEventRouter displayListener;
    public boolean busy;

    public PopupController2(Context context, OverlayHost3 overlayHost, ey0 keepForeground) {
        context.getClass();
        overlayHost.getClass();
        this.context = context;
        this.overlayHost = overlayHost;
        this.host = overlayHost;
        this.keepForeground = keepForeground;
    }

    /** Starts listening for display changes; a second call does nothing. */
    public final void attach() {
        if (this.displayListener != null) {
            return;
        }
        DisplayManager displayManager = (DisplayManager) this.context.getSystemService(DisplayManager.class);
        if (displayManager == null) {
            return;
        }
        DisplayEventRouter listener = new DisplayEventRouter(2, this);
        displayManager.registerDisplayListener(listener, this.handler);
        this.displayListener = listener;
    }

    /** Bits of mask take the defaults: 1 for force (false), 2 for the reason. */
    public static void refresh(PopupController2 controller, int mask) {
        controller.refresh(false, "display");
    }

    public final void refresh() {
        refresh(false, "refresh");
    }

    public final void refresh(boolean force) {
        refresh(force, "refresh");
    }

    /** Lays out again every display that shows an overlay window of this controller. */
    public final void refresh(boolean force, String reason) {
        ArrayList displayIds = new ArrayList(this.overlays.keySet());
        for (Object key : this.displayViews.keySet()) {
            if (!displayIds.contains(key)) {
                displayIds.add(key);
            }
        }
        for (Object key : this.windows.keySet()) {
            if (!displayIds.contains(key)) {
                displayIds.add(key);
            }
        }
        if (this.popupView != null && !displayIds.contains(Integer.valueOf(this.popupDisplayId))) {
            displayIds.add(Integer.valueOf(this.popupDisplayId));
        }
        for (Object displayId : displayIds) {
            this.overlayHost.refresh(((Integer) displayId).intValue(), force, reason);
        }
    }

    /** Removes the popup at once, with its pending callbacks. */
    public final void dismissPopupAll() {
        this.handler.removeCallbacksAndMessages(null);
        View view = this.popupView;
        if (view != null) {
            view.animate().cancel();
            this.overlayHost.removeOverlayWindow(view);
        }
        this.popupView = null;
        this.popupData = null;
        this.popupDisplayId = -1;
    }

    public final void dismiss() {
        dismissPopupAll();
    }

    /** Removes the popup window of displayId, and the popup if it shows there. */
    public final void dismiss(int displayId) {
        Object window = this.windows.remove(Integer.valueOf(displayId));
        if (window != null) {
            this.overlayHost.removeOverlayWindow((View) window);
        }
        if (this.popupView != null && this.popupDisplayId == displayId) {
            dismissPopupAll();
        }
    }

    /** Hides the popup while a live capture keeps its own overlays. */
    public final void hideOverlay() {
        dismissPopupAll();
    }

    /** A running capture service takes a capture at once; otherwise it has to be started. */
    public final boolean canCaptureDirectly() {
        return CaptureService.instance != null;
    }

    public final void setBusy(boolean busy) {
        this.busy = busy;
    }

    /** Sends action to this app's receivers; displayId goes along as extra "extra_display_id". */
    public final void sendAction(String action, Integer displayId) {
        Intent intent = new Intent(action);
        intent.setPackage(this.context.getPackageName());
        if (displayId != null) {
            intent.putExtra("extra_display_id", displayId.intValue());
        }
        Log.i("PopupController", "send " + action + " display=" + displayId);
        this.context.sendBroadcast(intent);
    }
}
