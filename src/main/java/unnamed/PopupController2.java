package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.lorvirix.CaptureService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

/**
 * Owns the overlay windows that a service shows on each display: the detached result windows, the
 * per-display root views and the popup. Display events reach it through a DisplayEventRouter of
 * kind 2; overlay windows are added and laid out through overlayHost.
 */
public final class PopupController2 implements ActiveOverlay {
    public final Context context;
    public final OverlayHost3 overlayHost;
    public final OverlayHost3 host;
    public final ey0 keepForeground;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** Handles a sheet host handed back to the controller; null until the owner gives one. */
    public OverlayHostHandler hostHandler;
    public final LinkedHashMap overlays = new LinkedHashMap();
    public final LinkedHashMap displayViews = new LinkedHashMap();
    public final LinkedHashMap displayStates = new LinkedHashMap();
    public final LinkedHashMap windows = new LinkedHashMap();
    /** The floating icon of each display (HandleEntry by display id); the quick menu is placed beside it. */
    public final LinkedHashMap handles = new LinkedHashMap();
    public View popupView;
    public Object popupData;
    public int popupDisplayId = -1;
    public DisplayEventRouter displayListener;
    public boolean busy;
    /** The host that holds the overlay windows, also read under this name. */
    public final OverlayHost3 container;
    /** Where the popup was placed last: its display, pill view and the display size then. */
    public PopupPlacement placement;
    public View pill;
    public int pillDisplayId = -1;
    public DisplayGeometry2 pillGeometry;
    public View anchorView;
    public int anchorDisplayId = -1;
    public DisplayGeometry2 anchorSize;
    public OverlayHost3 displayTracker;
    public TranslationController overlay;
    public LifecycleSignal pendingSignal;
    /** Shows, previews and edits capture regions; null until the owner gives one. */
    public RegionOverlayController regionOverlay;
    /** Set while the pill is dragged, with what started the drag. */
    public DragCause dragCause;
    public PointF dragStart;

    public PopupController2(Context context, OverlayHost3 overlayHost, ey0 keepForeground) {
        context.getClass();
        overlayHost.getClass();
        this.context = context;
        this.overlayHost = overlayHost;
        this.host = overlayHost;
        this.container = overlayHost;
        this.displayTracker = overlayHost;
        this.keepForeground = keepForeground;
        this.regionOverlay = new RegionOverlayController(context, overlayHost, new RegionEditorEvent(false), new RegionStore(), new RegionEditorEvent(true), new DensityHelper() {
            @Override
            public void onRegionMoved(LiveRegion region) {
            }
        }, new RegionStore(), new DisplayEnvSource() {
            @Override
            public Object invoke() {
                refresh(false, "region editor");
                return kotlin.Unit.INSTANCE;
            }
        });
    }

    /** The region editor opened (true) or was cancelled (false): the service knows it is editing. */
    public static final class RegionEditorEvent implements DisplayEnvSource {
        public final boolean editing;

        public RegionEditorEvent(boolean editing) {
            this.editing = editing;
        }

        @Override
        public Object invoke() {
            CaptureService service = CaptureService.instance;
            if (service != null) {
                service.editingRegion = this.editing;
            }
            return kotlin.Unit.INSTANCE;
        }
    }

    /** A region confirmed in the editor is stored for the display it was edited on. */
    public static final class RegionStore implements DispatcherSource {
        @Override
        public void onRegion(Display display, LiveRegion region) {
            CaptureService service = CaptureService.instance;
            if (service != null) {
                service.editingRegion = false;
                // Captures and live read it next, until another region is drawn, edited or picked.
                service.currentRegion = region;
                service.setDisplayStyle(display.getDisplayId(), region);
            }
        }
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

    /** The display mode live overlays open in: the one saved in the settings. */
    public static OverlayMode modeFor(AnkiDeckApi prefs) {
        return prefs.getOverlayMode();
    }

    /** Stores the display mode and brings the live capture of the service in line with it. */
    public final void applyMode(CaptureService service, OverlayMode mode, String reason) {
        new AnkiDeckApi(this.context).setDisplayMode(mode);
        service.reconcileLiveModes2(reason);
    }

    /** Starts the activity of the intent on the given display. */
    public final void showOverlay(Intent intent, int displayId) {
        TranslationServicesLauncher.startActivityOnDisplay(this.context, intent, displayId);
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

    /** refresh(force, reason) with the reason first, as the tile helper calls it. */
    public final void refresh(String reason, boolean force) {
        refresh(force, reason);
    }

    /** Lays out again every display that shows an overlay window of this controller. */
    public final void refresh(boolean force, String reason) {
        showWindows();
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

    /**
     * The current controller keeps a detached window on each display, but not on one whose window
     * was minimized to its icon.
     */
    public final void showWindows() {
        DisplayManager displayManager = (DisplayManager) this.context.getSystemService(DisplayManager.class);
        if (displayManager == null || this.displayListener == null || !this.displayListener.isCurrentController()) {
            return;
        }
        AnkiDeckApi prefs = new AnkiDeckApi(this.context);
        for (Display display : displayManager.getDisplays()) {
            Integer displayId = Integer.valueOf(display.getDisplayId());
            if (prefs.windowStyle(display.getDisplayId()) == WindowStyle.ICON) {
                removeWindow(display.getDisplayId());
            } else if (!this.overlays.containsKey(displayId)) {
                Context displayContext = this.overlayHost.displayContext(display.getDisplayId());
                WindowManagerWrapper windowManager = new WindowManagerWrapper(displayContext.getSystemService(WindowManager.class));
                DetachedWindow window = new DetachedWindow(displayContext, windowManager, display.getDisplayId(), this.overlayHost, new AppSettings(this.context), new TaggedDelegate(0, this));
                // Its page: the result panel, following what the capture service shows.
                DetachedResultController page = new DetachedResultController(display.getDisplayId(), this.overlayHost, windowManager, displayContext);
                page.captureService = CaptureService.instance;
                window.bindPage(page);
                if (window.attach()) {
                    this.overlays.put(displayId, window);
                } else {
                    page.release();
                }
            }
        }
    }

    /** Takes the detached window of displayId down, with its corner handles. */
    public final void removeWindow(int displayId) {
        DetachedWindow window = (DetachedWindow) this.overlays.remove(Integer.valueOf(displayId));
        if (window == null) {
            return;
        }
        window.attached = false;
        if (window.currentPage != null) {
            window.currentPage.release();
        }
        this.overlayHost.removeOverlayWindow(window.container);
        for (OverlayWindow corner : window.cornerTargets) {
            this.overlayHost.removeOverlayWindow(corner.view);
        }
    }

    /**
     * Starts dragging the pill: the popup goes away so the pill can move. Bits of mask take the
     * defaults: 4 for the start point (none).
     */
    public static void startDrag(PopupController2 controller, DragCause cause, PointF start, int mask) {
        if ((mask & 4) != 0) start = null;
        controller.dismissPopupAll();
        controller.dragCause = cause;
        controller.dragStart = start;
    }

    /** Ends the drag or swipe the hold was used for and lays the displays out again. */
    public final void finishSwipe() {
        this.dragCause = null;
        this.dragStart = null;
        refresh(true, "swipe");
    }

    /** A display picked in the controller's dialog: the popup moves there. */
    public final void onValueChosen(Integer displayId) {
        this.pendingSignal = null;
        moveToDisplay(displayId.intValue());
    }

    /** A display picked in the controller's dialog, or none: without one the popup goes away. */
    public final void onOptionalValueChosen(Integer displayId) {
        if (displayId == null) {
            this.pendingSignal = null;
            dismissPopupAll();
            return;
        }
        onValueChosen(displayId);
    }

    /** The on-screen popup of the other screen is switched off. */
    public final void hideOnScreenPopup() {
        dismissPopupAll();
    }

    /** A mode picked on the pill: the results windows shown now switch to it (their pills follow). */
    public final void showOnScreenPopup(OverlayMode mode) {
        for (Object view : this.displayViews.values()) {
            if (view instanceof OverlayHost2) {
                ((OverlayHost2) view).setMode(mode);
                followFocus((OverlayHost2) view);
            }
        }
    }

    /** Whether a popup window is shown. */
    public final boolean isShowing() {
        return this.popupView != null;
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

    /** Removes the popup at once, whatever the reason. */
    public final void dismiss(DismissReason reason) {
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

    /** Sends action to this app's receivers; displayId is only logged. */
    public final void sendAction(String action, Integer displayId) {
        Intent intent = new Intent(action);
        intent.setPackage(this.context.getPackageName());
        Log.i("PopupController", "send " + action + " display=" + displayId);
        this.context.sendBroadcast(intent);
    }

    public final void dismiss(boolean animate) {
        dismissPopupAll();
    }

    /** Closes the window of windowId (a display id) and forgets its views. */
    public static void close(PopupController2 controller, int windowId) {
        controller.dismiss(windowId);
        View view = (View) controller.displayViews.remove(Integer.valueOf(windowId));
        if (view != null && !controller.resultHost().removeOverlayWindow(view)) {
            controller.overlayHost.removeOverlayWindow(view);
        }
        controller.refresh(true, "close");
    }

    /** A display event for the given displays: a gone display loses its windows, a turned one is rebuilt. */
    public static void dispatchEvent(PopupController2 controller, PopupEvent event, Set displayIds, int mask) {
        for (Object id : displayIds) {
            int displayId = ((Integer) id).intValue();
            if (event == PopupEvent.DISPLAY_GONE) {
                close(controller, displayId);
                controller.removeWindow(displayId);
                // A gone display shows no fade: its windows' pending fade-outs end at once, as
                // OverlayHost3.addOverlayWindow ends one for a view shown again.
                for (Object token : new ArrayList(OverlayFadeManager.pendingViews)) {
                    if (((FadeToken) token).displayId == displayId) {
                        OverlayFadeManager.pendingViews.remove(token);
                        OverlayFadeManager.removeOverlay((FadeToken) token, true);
                    }
                }
                controller.displayStates.remove(Integer.valueOf(displayId));
                if (controller.pillDisplayId == displayId) {
                    controller.pill = null;
                    controller.pillGeometry = null;
                    controller.pillDisplayId = -1;
                }
                if (controller.anchorDisplayId == displayId) {
                    controller.anchorView = null;
                    controller.anchorSize = null;
                    controller.anchorDisplayId = -1;
                }
            } else {
                controller.rebuildForDisplay(displayId);
            }
        }
    }

    /** Lays out the overlays of a newly reported display. */
    public static void handleDisplay(PopupController2 controller, int displayId) {
        controller.overlayHost.refresh(displayId, true, "display");
    }

    public final void refreshAll() {
        refresh(true, "refreshAll");
    }

    /** Lays the anchored popup out again for its display's new size. */
    public final void refreshPopup() {
        if (this.anchorView == null) {
            return;
        }
        this.overlayHost.refresh(this.anchorDisplayId, true, "popup");
    }

    /** The root view of displayId no longer fits its display: it is removed and laid out anew. */
    public final void rebuildForDisplay(int displayId) {
        View view = (View) this.displayViews.remove(Integer.valueOf(displayId));
        if (view != null && !resultHost().removeOverlayWindow(view)) {
            this.overlayHost.removeOverlayWindow(view);
        }
        this.overlayHost.refresh(displayId, true, "rebuild");
    }

    /** Anchors the popup on displayId and lays it out there. */
    public final void moveToDisplay(int displayId) {
        this.anchorDisplayId = displayId;
        this.overlayHost.refresh(displayId, true, "popup");
    }

    /** Stores the bounds of every detached window. */
    public final void saveWindows() {
        for (Object window : this.overlays.values()) {
            ((DetachedWindow) window).persistBounds();
        }
    }

    public final void notifyChanged() {
        refresh(true, "changed");
    }

    public final void show(boolean force) {
        refresh(force, "show");
    }

    /** Auto translate, as the floating menu's: live translation starts, or stops once started; without a running service the app is asked to capture. */
    public final void captureAll() {
        CaptureService service = CaptureService.instance;
        if (service == null) {
            sendAction("com.lorvirix.ACTION_REGION_CAPTURE", null);
            return;
        }
        if (service.isStarted()) {
            service.stopLiveMode();
            return;
        }
        service.startCapture();
    }

    /** Captures the display of one detached window. */
    public static void captureWindow(PopupController2 controller, int windowId) {
        CaptureService service = CaptureService.instance;
        if (service == null) {
            controller.sendAction("com.lorvirix.ACTION_REGION_CAPTURE", Integer.valueOf(windowId));
            return;
        }
        service.setPreferredDisplay(windowId);
        service.startCapture();
    }

    /** Captures region on displayId through the running service, then runs onStarted. */
    public final void startRegionCapture(int displayId, LiveRegion region, ey0 onStarted) {
        CaptureService service = CaptureService.instance;
        if (service == null) {
            sendAction("com.lorvirix.ACTION_REGION_CAPTURE", Integer.valueOf(displayId));
            return;
        }
        service.setDisplayStyle(displayId, region);
        service.setPreferredDisplay(displayId);
        service.startCapture();
        if (onStarted != null) {
            onStarted.invoke();
        }
    }

    /**
     * Where the edge icon of windowId goes when a drag ends on side at anchorY: the height becomes a
     * fraction of the display's safe height less a 48 dp margin, the middle when the display is
     * unknown.
     */
    public final IconPlacement placeIcon(int windowId, Side side, int anchorY) {
        DisplayEnv environment = this.overlayHost.getEnv(windowId);
        float fraction = 0.5F;
        if (environment != null) {
            int margin = (int) (this.context.getResources().getDisplayMetrics().density * 48.0F);
            fraction = PopupLayoutUtils.computeProgress(anchorY, environment.geometry.height, environment.safeArea(), margin);
        }
        return new IconPlacement(side, fraction);
    }

    /** Shows region on displayId and captures it. */
    public final void show(int displayId, LiveRegion region, ey0 onStarted) {
        setBusy(true);
        startRegionCapture(displayId, region, onStarted);
    }

    /** Shows the region's border on display until the next capture. */
    public final void showOn(Display display, LiveRegion region) {
        RegionOverlayController regions = this.regionOverlay;
        if (regions != null) {
            regions.showRegion(display, region, true);
        }
    }

    /** Shows the region's border on display briefly. */
    public final void showRegionPreview(Display display, LiveRegion region) {
        RegionOverlayController regions = this.regionOverlay;
        if (regions != null) {
            regions.showRegion(display, region, false);
        }
    }

    /** Opens the region editor on display; an edited region is stored for that display. */
    public final void showRegionEditor(Display display, LiveRegion region) {
        RegionOverlayController regions = this.regionOverlay;
        if (regions != null) {
            final int displayId = display.getDisplayId();
            regions.addOverlay(display, region, new gy0() {
                @Override
                public Object transform(Object edited) {
                    CaptureService service = CaptureService.instance;
                    if (service != null) {
                        service.setDisplayStyle(displayId, (LiveRegion) edited);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            });
        }
    }

    /**
     * Shows a page in a panel window on displayId, built by pageFactory from the panel's host;
     * false when the window could not be added. The panel has no use for the screenshot path.
     */
    public final boolean tryShow(int displayId, String screenshotPath, Transformer pageFactory) {
        Context displayContext = this.overlayHost.displayContext(displayId);
        android.view.ContextThemeWrapper themed = ThemeUtils.wrap(displayContext != null ? displayContext : this.context);
        PanelManager panel = new PanelManager();
        panel.context = themed;
        panel.windowManager = (android.view.WindowManager) themed.getSystemService("window");
        panel.scope = kotlinx.coroutines.CoroutineScopeKt.MainScope();
        panel.overlayHost = this.overlayHost;
        panel.offset = displayId;
        OverlayFrameView frame = new OverlayFrameView(panel, themed);
        panel.frameView = frame;
        panel.container = frame;
        ViewHostDelegate host = new ViewHostDelegate(0, panel);
        PageContent page = (PageContent) pageFactory.transform(host);
        panel.setCallback(page);
        android.view.WindowManager.LayoutParams params = new android.view.WindowManager.LayoutParams(-1, -1, 2032, 256, -3);
        return this.overlayHost.addOverlayWindow(frame, panel.windowManager, params, displayId, TouchPolicy.INSTANCE);
    }

    /** tryShow under the name the capture sheet's language setup calls. */
    public final boolean handleLanguageSetup(int displayId, String screenshotPath, Transformer pageFactory) {
        return tryShow(displayId, screenshotPath, pageFactory);
    }

    /** The live session of displayId stopped: the overlays there are laid out again. */
    public final void attach(int displayId) {
        handleDisplay(this, displayId);
    }

    /**
     * Draws the translated boxes of a capture (in the display's pixels) over displayId: the
     * display's sheet host (the box layer and the mode pill) is put up once in an overlay window and
     * its layer shows the boxes in the mode they were drawn for, with the read's groups for the modes
     * its pill picks; a tap outside the boxes closes it.
     */
    public final void showResults(final int displayId, List boxes, CoroutineScope scope, Category2 language, List groups, OverlayMode mode) {
        OverlayHost3 windows = resultHost();
        OverlayHost2 host = (OverlayHost2) this.displayViews.get(Integer.valueOf(displayId));
        // A live session clears its display's overlay windows; a host taken down so is built again.
        boolean shown = false;
        for (Object window : windows.overlays) {
            shown |= ((OverlayWindow2) window).view == host;
        }
        if (!shown) {
            Context context = windows.displayContext(displayId);
            WindowManager system = context != null ? context.getSystemService(WindowManager.class) : null;
            if (system == null) {
                return;
            }
            WindowManagerWrapper windowManager = new WindowManagerWrapper(system);
            host = new OverlayHost2(context, windowManager, windows, displayId, scope, new AppSettings(context),
                    () -> {
                        hideResults(displayId);
                        return kotlin.Unit.INSTANCE;
                    }, () -> kotlin.Unit.INSTANCE, new SettingsCallback(this, 2));
            // While live mode runs the game keeps its touches; a one-shot result closes on a tap beside its boxes.
            CaptureService service = CaptureService.instance;
            int touch = service != null && service.isLive() ? WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE : 0;
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, windows.windowType,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | touch, PixelFormat.TRANSLUCENT);
            if (!windows.addOverlayWindow(host, windowManager, params, displayId, PlainOverlayKind.INSTANCE)) {
                return;
            }
            this.displayViews.put(Integer.valueOf(displayId), host);
        }
        DisplayMetrics metrics = host.getResources().getDisplayMetrics();
        BoxOverlayView layer = host.layer;
        // The layer draws its boxes as translations; a furigana read's boxes are readings, which the layer reads from the groups.
        if (mode == OverlayMode.FURIGANA) {
            boxes = new ArrayList();
        }
        layer.data = new OneShotOverlayData(boxes, 0, 0, metrics.widthPixels, metrics.heightPixels, metrics.widthPixels, metrics.heightPixels,
                new ArrayList(), groups, null, boxes);
        layer.language = language;
        // The host's setMode lists the modes on its pill; the new boxes are drawn even when the mode stays.
        if (layer.mode == mode) {
            layer.updateForMode();
        }
        host.setMode(mode);
        followFocus(host);
    }

    /** The results window takes keys (a gamepad's D-pad and A) while its layer wants the focus (Definitions mode). */
    private void followFocus(OverlayHost2 host) {
        for (Object item : resultHost().overlays) {
            OverlayWindow2 window = (OverlayWindow2) item;
            if (window.view == host && ((window.params.flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) != host.getWantsFocus()) {
                WindowFlags.applyImeFlags(window.params, host.getWantsFocus(), false);
                window.windowManager.updateViewLayout(host, window.params);
                if (host.getWantsFocus()) {
                    host.requestFocus();
                }
            }
        }
    }

    /** Takes the results window of displayId down. */
    public final void hideResults(int displayId) {
        View view = (View) this.displayViews.remove(Integer.valueOf(displayId));
        // The boxes' session goes with the window, and with it their open card.
        if (view instanceof OverlayHost2) {
            ((OverlayHost2) view).layer.clearSession();
        }
        if (view != null && !resultHost().removeOverlayWindow(view)) {
            this.overlayHost.removeOverlayWindow(view);
        }
    }

    /** The window host of the capture path, which the live sessions' overlays go to too; else the service's own. */
    public final OverlayHost3 resultHost() {
        OverlayHostPath path = CaptureFlags.forceLegacyCapture || android.os.Build.VERSION.SDK_INT < 30 ? LegacyOverlayHost.INSTANCE : ModernOverlayHost.INSTANCE;
        OverlayHost3 host = path.controller();
        return host != null ? host : this.overlayHost;
    }
}
