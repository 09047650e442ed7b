package com.lorvirix;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import app.ocr.AccessibilityActionLambda;
import app.ocr.RegionEntry;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import unnamed.AnkiDeckApi;
import unnamed.ClickAction2;
import unnamed.CoroutineLauncher;
import unnamed.DispatchingSuspendLambda;
import unnamed.KotlinStateHolder;
import unnamed.ScreenReceiver;
import unnamed.ServiceHandle;
import unnamed.HotkeyCombo;
import unnamed.InputBinding;
import unnamed.OneShotManager;
import unnamed.PanelCycleKey;
import unnamed.SessionCoroutine;
import unnamed.StringUtils;
import unnamed.FadeGroup;
import unnamed.GestureType;
import unnamed.FloatingIconMenu;
import unnamed.DragHandler;
import unnamed.HandleEntry;
import unnamed.LiveRegion;
import unnamed.OverlayHost3;
import unnamed.PlainOverlayKind;
import unnamed.PopupController2;
import unnamed.RegionBorderView;
import unnamed.ServiceUpdate;
import unnamed.TaskRunnable;
import unnamed.WindowPositionAction;
import unnamed.ThemeUtilsKt;

/**
 * The accessibility service: it takes screenshots without a projection, draws the overlays as
 * accessibility windows and hands key events to whoever listens for a hotkey. The running
 * instance is read as instance or INSTANCE.
 */
public final class LorviRixAccessibilityService extends AccessibilityService {
    public static LorviRixAccessibilityService instance;
    public static LorviRixAccessibilityService INSTANCE;
    public static boolean isRunning;
    public static final r2.ServiceLogger Companion = new r2.ServiceLogger();
    public static final r2.ServiceLogger logger = Companion;
    public static final app.logging.ServiceLogger LOGGER = Companion;

    /** Keys of a keyboard that count as typing even though they print nothing. */
    public static final Set keyboardKeyCodes = new HashSet(Arrays.asList(
            KeyEvent.KEYCODE_ENTER, KeyEvent.KEYCODE_TAB, KeyEvent.KEYCODE_SPACE, KeyEvent.KEYCODE_DEL,
            KeyEvent.KEYCODE_FORWARD_DEL, KeyEvent.KEYCODE_ESCAPE, KeyEvent.KEYCODE_SHIFT_LEFT,
            KeyEvent.KEYCODE_SHIFT_RIGHT, KeyEvent.KEYCODE_CTRL_LEFT, KeyEvent.KEYCODE_CTRL_RIGHT,
            KeyEvent.KEYCODE_ALT_LEFT, KeyEvent.KEYCODE_ALT_RIGHT, KeyEvent.KEYCODE_META_LEFT,
            KeyEvent.KEYCODE_META_RIGHT, KeyEvent.KEYCODE_CAPS_LOCK, KeyEvent.KEYCODE_MOVE_HOME,
            KeyEvent.KEYCODE_MOVE_END, KeyEvent.KEYCODE_PAGE_UP, KeyEvent.KEYCODE_PAGE_DOWN,
            KeyEvent.KEYCODE_INSERT));

    public final Handler handler = new Handler(Looper.getMainLooper());
    public OverlayHost3 fadeController;
    public PopupController2 popupController;
    public RegionBorderView regionBorder;
    public int regionBorderDisplayId = -1;
    /** The OCR overlay and highlight views shown over the screen, removed after their fade. */
    public app.ocr.OcrOverlayView ocrOverlayView;
    public app.ocr.OcrHighlightView ocrHighlightView;
    public Function1<? super KeyEvent, Boolean> keyListener;
    /** Set while the user touches the screen or a gesture runs; the capture interval waits them out. */
    public boolean isUserInteracting;
    public boolean isGestureActive;
    /** Takes the screenshots of the capture loop. */
    public final app.ocr.CaptureController captureController = new app.ocr.CaptureController(this);
    public final ScreenReceiver screenReceiver = new ScreenReceiver(1, this);

    @Override // android.accessibilityservice.AccessibilityService
    public final void onServiceConnected() {
        super.onServiceConnected();
        // 2032 is TYPE_ACCESSIBILITY_OVERLAY, which needs no overlay permission.
        this.fadeController = new OverlayHost3(this, 2032);
        this.popupController = new PopupController2(this, this.fadeController, null);
        instance = this;
        INSTANCE = this;
        isRunning = true;
        Log.i("PlayTranslateA11y", "service connected");
        this.popupController.attach();
        // Screen off pauses capture, screen on lays the overlays out again.
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(this.screenReceiver, screenFilter);
        refresh("connected");
        showFloatingButton();
    }

    @Override // android.accessibilityservice.AccessibilityService
    public final void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override // android.accessibilityservice.AccessibilityService
    public final void onInterrupt() {
    }

    @Override // android.accessibilityservice.AccessibilityService
    public final boolean onKeyEvent(KeyEvent event) {
        // While a hotkey is being recorded the listener decides whether the key is consumed.
        Function1<? super KeyEvent, Boolean> listener = this.keyListener;
        if (listener != null) {
            return listener.invoke(event).booleanValue();
        }
        // Otherwise the saved hold hotkeys: their chord held starts a hold cycle, one of its keys let go ends it.
        // The capture and furigana tap keys run the same cycle on their binding's channel, and their release leaves the result shown.
        if (event.getAction() == KeyEvent.ACTION_DOWN && this.heldKeys.add(Integer.valueOf(event.getKeyCode()))) {
            CaptureService service = CaptureService.instance;
            SharedPreferences prefs = new AnkiDeckApi(this).preferences;
            HotkeyCombo[] combos = {new HotkeyCombo(hotkeyKeys(prefs.getString("hotkey_translation", "")), InputBinding.TRANSLATION_HOLD),
                    new HotkeyCombo(hotkeyKeys(prefs.getString("hotkey_furigana", "")), InputBinding.FURIGANA_HOLD),
                    new HotkeyCombo(hotkeyKeys(prefs.getString("hotkey_capture_tap", "")), InputBinding.CAPTURE_TAP),
                    new HotkeyCombo(hotkeyKeys(prefs.getString("hotkey_furigana_tap", "")), InputBinding.FURIGANA_TAP)};
            for (HotkeyCombo combo : combos) {
                if (service != null && this.holdManager == null && !combo.keys.isEmpty() && combo.keys.equals(this.heldKeys)) {
                    OneShotManager manager = service.oneShotManager;
                    int displayId = service.resolveDisplayId();
                    PanelCycleKey key = new PanelCycleKey(displayId, manager.stamp, combo.assignment.channel);
                    ((Map) manager.state).put(Integer.valueOf(displayId), CoroutineLauncher.launch(service.scope, null, null,
                            new SessionCoroutine(manager, key, displayId, null, 4), 3));
                    if (combo.assignment.trigger == GestureType.HOLD) {
                        this.holdManager = manager;
                        this.holdKeys = combo.keys;
                    }
                    this.consumedKeys.add(Integer.valueOf(event.getKeyCode()));
                    return true;
                }
            }
            // The auto-translation tap key turns live translation on or off, as the quick menu's live button.
            if (hotkeyKeys(prefs.getString("hotkey_translation_tap", "")).equals(this.heldKeys)) {
                toggleLive();
                this.consumedKeys.add(Integer.valueOf(event.getKeyCode()));
                return true;
            }
            // The tap-to-look-up hotkey turns the lookup by touch on the screen on or off.
            if (hotkeyKeys(prefs.getString("hotkey_tap_to_lookup_tap", "")).equals(this.heldKeys)) {
                toggleDragLookup();
                this.consumedKeys.add(Integer.valueOf(event.getKeyCode()));
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_UP && this.heldKeys.remove(Integer.valueOf(event.getKeyCode()))) {
            if (this.holdManager != null && this.holdKeys.contains(Integer.valueOf(event.getKeyCode()))) {
                this.holdManager.cancelAll();
                this.holdManager = null;
            }
            // The release of a key whose press a hotkey took is the hotkey's too; the game never saw its press.
            if (this.consumedKeys.remove(Integer.valueOf(event.getKeyCode()))) {
                return true;
            }
        } else if (event.getAction() == KeyEvent.ACTION_DOWN && this.consumedKeys.contains(Integer.valueOf(event.getKeyCode()))) {
            // The auto-repeats of a key whose press a hotkey took are the hotkey's too, as its first press and its release are.
            return true;
        }
        return super.onKeyEvent(event);
    }

    /** Keys held down now, and the manager of the hold cycle their hotkey started (null when none runs) with that hotkey's keys. */
    public final Set heldKeys = new HashSet();
    /** Keys held down now whose press a hotkey consumed: their repeats and release are consumed too. */
    public final Set consumedKeys = new HashSet();
    public OneShotManager holdManager;
    public Set holdKeys;

    /** The key codes of a saved hotkey ("+"-separated, as the hotkeys screen reads them). */
    static Set hotkeyKeys(String saved) {
        Set keys = new HashSet();
        if (saved != null && saved.length() > 0) {
            for (Object part : StringUtils.split(saved, new String[]{"+"})) {
                keys.add(Integer.valueOf(Integer.parseInt((String) part)));
            }
        }
        return keys;
    }

    @Override // android.app.Service
    public final boolean onUnbind(Intent intent) {
        release();
        return super.onUnbind(intent);
    }

    @Override // android.app.Service
    public final void onDestroy() {
        release();
        super.onDestroy();
    }

    public final void release() {
        if (instance != this) {
            return;
        }
        instance = null;
        INSTANCE = null;
        isRunning = false;
        this.keyListener = null;
        this.handler.removeCallbacksAndMessages(null);
        unregisterReceiver(this.screenReceiver);
        PopupController2 controller = this.popupController;
        if (controller != null) {
            controller.dismissPopupAll();
            // Each detached window goes with its page, whose coroutines end with it.
            for (Object displayId : new java.util.ArrayList(controller.overlays.keySet())) controller.removeWindow((Integer) displayId);
        }
        hideRegionBorder();
        removeOverlay();
        hideFloatingButton();
        if (this.dragLookup != null) {
            this.dragLookup.release();
            this.dragLookup = null;
        }
        OverlayHost3 host = this.fadeController;
        if (host != null) {
            host.removeAll();
        }
    }

    public final void refresh() {
        refresh("refresh");
    }

    /** Shows the overlays again from the current settings, on the main thread. */
    public final void refresh(String reason) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            this.handler.post(new TaskRunnable(2, this, new ServiceUpdate(reason)));
            return;
        }
        Log.i("PlayTranslateA11y", "refresh: " + reason);
        PopupController2 controller = this.popupController;
        if (controller != null) {
            PopupController2.refresh(controller, 3);
        }
    }

    /** refresh, under the name the capture service's interaction handler calls. */
    public final void updateOverlay() {
        refresh();
    }

    /**
     * Makes this service's overlay windows on the default display transparent for a clean
     * capture; restoreAfterCleanCapture puts them back.
     */
    public final app.ocr.CleanCapture prepareCleanCapture() {
        OverlayHost3 host = this.fadeController;
        FadeGroup group = host != null ? host.beginFade(Display.DEFAULT_DISPLAY) : null;
        return new app.ocr.CleanCapture(false, group != null && group.anyHidden, group);
    }

    public final void restoreAfterCleanCapture(app.ocr.CleanCapture clean) {
        if (clean.getFade() != null) {
            endFade(clean.getFade());
        }
    }

    public final void applyUpdate(ServiceUpdate update) {
        refresh(update.reason);
    }

    /** Draws the border of region on display; any border shown before is removed first. */
    public final void showRegionOn(Display display, RegionEntry region) {
        hideRegionBorder();
        Context displayContext = createDisplayContext(display);
        WindowManager windowManager = (WindowManager) displayContext.getSystemService(WindowManager.class);
        OverlayHost3 host = this.fadeController;
        if (windowManager == null || host == null) {
            return;
        }
        int accentColor = ThemeUtilsKt.getThemeColor(ThemeUtilsKt.wrapContextWithTheme(this), R.attr.ptAccent);
        RegionBorderView border = new RegionBorderView(displayContext, accentColor);
        border.topFrac = region.top;
        border.bottomFrac = region.bottom;
        border.leftFrac = region.left;
        border.rightFrac = region.right;
        // 280 is FLAG_NOT_FOCUSABLE | FLAG_NOT_TOUCHABLE | FLAG_LAYOUT_IN_SCREEN; -3 TRANSLUCENT.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, 2032, 280, -3);
        if (host.addOverlayWindow(border, windowManager, params, display.getDisplayId(), PlainOverlayKind.INSTANCE)) {
            this.regionBorder = border;
            this.regionBorderDisplayId = display.getDisplayId();
        }
    }

    public final void hideRegionBorder() {
        RegionBorderView border = this.regionBorder;
        this.regionBorder = null;
        this.regionBorderDisplayId = -1;
        OverlayHost3 host = this.fadeController;
        if (border != null && host != null) {
            host.removeOverlayWindow(border);
        }
    }

    /** Puts back the overlay windows that beginFade made transparent for a screenshot. */
    public final void endFade(FadeGroup group) {
        OverlayHost3 host = this.fadeController;
        if (host != null) {
            host.endFade(group);
        }
    }

    /** The lookup by touch on the screen while it is on (the tap-to-look-up hotkey), else null. */
    public app.lookup.DragLookupEngine dragLookup;

    /** The service as the lookup panel's buttons read their context. */
    public final android.content.Context context = this;

    /** A button of the lookup panel opens a screen: the lookup goes, so that the screen takes the touches. */
    public final void notifyLookupStarted() {
        if (this.dragLookup != null) {
            this.dragLookup.close();
            this.dragLookup = null;
        }
    }

    public final void toggleDragLookup() {
        if (this.dragLookup == null) {
            this.dragLookup = new app.lookup.DragLookupEngine(this, Display.DEFAULT_DISPLAY);
            this.dragLookup.show();
        } else if (this.dragLookup.dismiss()) {
            this.dragLookup = null;
        }
    }

    /** After a lookup: live translation that the lookup stopped (liveFlag) starts again. */
    public static void restoreOverlay(kotlin.jvm.internal.Ref.BooleanRef liveFlag, LorviRixAccessibilityService service) {
        if (liveFlag.element) {
            liveFlag.element = false;
            service.setLiveMode(true);
        }
    }

    /** sendBroadcastFiltered, under the name the drag lookup calls it. */
    public final void sendAction(String action) {
        sendBroadcastFiltered(action);
    }

    /** Sends action to this app's own receivers only. */
    public final void sendBroadcastFiltered(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
    }

    /** Stops the live overlays of the capture service until resumeLive starts them again. */
    public final void stopLiveOverlayWithFeedback() {
        CaptureService service = CaptureService.instance;
        if (service != null) {
            service.pauseLive();
        }
    }

    /** The overlay UI's hold on this service: the one result-screen request that may still launch. */
    public final ServiceHandle serviceHandle = new ServiceHandle(this);

    /** Captures the display once and opens the result screen for region of it, in the capture service's scope. */
    public final void captureRegion(int displayId, RegionEntry region) {
        CaptureService service = CaptureService.instance;
        if (service == null) {
            return;
        }
        KotlinStateHolder request = new KotlinStateHolder(null);
        this.serviceHandle.pendingRequest = request;
        CoroutineLauncher.launch(service.scope, null, null, new DispatchingSuspendLambda(displayId, this.serviceHandle, request, region), 3);
    }

    /** The floating icon (an accessibility window on the default display); a tap opens the quick menu. */
    public View floatingButton;
    public WindowManager floatingButtonWindowManager;
    /** The quick menu over the screen while it shows, and the window manager it was added to. */
    public FloatingIconMenu overlayView;
    public WindowManager windowManager;
    /** Set while the quick menu shows: closing it lets live capture go on. */
    public Handler overlayHandler;
    /** The region editor's button bar and hint, hidden while the region is dragged. */
    public View dragHandleView;
    public View dragHintView;

    /** Shows the floating icon when the overlay icon is on in the settings; a second call does nothing. */
    public final void showFloatingButton() {
        if (this.floatingButton != null || !new AnkiDeckApi(this).isOverlayEnabled()) {
            return;
        }
        WindowManager manager = (WindowManager) getSystemService(WindowManager.class);
        if (manager == null) {
            return;
        }
        int size = (int) (48.0f * getResources().getDisplayMetrics().density);
        DragHandler button = new DragHandler(this, size);
        final Display display = manager.getDefaultDisplay();
        button.setOnClickListener(view -> showOverlay(display));
        // 2032 TYPE_ACCESSIBILITY_OVERLAY, 264 FLAG_NOT_FOCUSABLE | FLAG_LAYOUT_IN_SCREEN, -3 TRANSLUCENT.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(size, size, 2032, 264, -3);
        // The icon starts at the right edge (its currentEdge), four sizes down.
        params.y = size * 4;
        button.applyLayout(this.fadeController.getEnv(display.getDisplayId()), params);
        this.popupController.handles.put(Integer.valueOf(display.getDisplayId()), new HandleEntry(button));
        button.controller = this.popupController;
        button.windowManager = manager;
        manager.addView(button, params);
        this.floatingButton = button;
        this.floatingButtonWindowManager = manager;
    }

    /** Shows or hides the floating icon as the overlay icon setting now says. */
    public final void updateOverlayIcon() {
        if (new AnkiDeckApi(this).isOverlayEnabled()) {
            showFloatingButton();
        } else {
            hideFloatingButton();
        }
    }

    public final void hideFloatingButton() {
        View button = this.floatingButton;
        this.floatingButton = null;
        if (this.popupController != null) {
            this.popupController.handles.clear();
        }
        if (button != null && this.floatingButtonWindowManager != null) {
            this.floatingButtonWindowManager.removeView(button);
        }
    }

    /**
     * Opens the quick menu over display: capture a dragged region, live on/off, hide the icon; a tap
     * outside it closes it.
     */
    public final void showOverlay(final Display display) {
        removeOverlay();
        Context displayContext = createDisplayContext(display);
        WindowManager manager = (WindowManager) displayContext.getSystemService(WindowManager.class);
        if (manager == null) {
            return;
        }
        FloatingIconMenu menu = new FloatingIconMenu(ThemeUtilsKt.wrapContextWithTheme(displayContext), false);
        CaptureService service = CaptureService.instance;
        menu.setLiveMode(service != null && service.isLive());
        menu.setShowDegradedWarning(service != null && Boolean.TRUE.equals(service.degradedLiveData.getValue()));
        menu.setOnHideIcon(new AccessibilityActionLambda(this, 0));
        menu.setOnHideTemporary(new AccessibilityActionLambda(this, 1));
        menu.setOnDismiss(new AccessibilityActionLambda(this, 2));
        menu.setOnClearRegion(new AccessibilityActionLambda(this, 3));
        menu.setOnToggleLive(() -> {
            toggleLive();
            return kotlin.Unit.INSTANCE;
        });
        // A drawn region, or the capture button's region (the screen while none is set), is captured once on display.
        final app.ocr.RegionCaptureLambda capture = new app.ocr.RegionCaptureLambda(this, 2, display);
        menu.setOnRegionSelected((ClickAction2) capture::invoke);
        RegionEntry region = service != null ? service.regionForDisplay(display.getDisplayId()) : null;
        menu.setActiveRegion(region instanceof LiveRegion ? (LiveRegion) region : null);
        // The capture button captures the display captures go to (capture_display_id, as the hold hotkey), else display, in
        // that display's region.
        Display target = service != null ? getSystemService(android.hardware.display.DisplayManager.class).getDisplay(service.resolveDisplayId()) : null;
        final Display captured = target != null ? target : display;
        final app.ocr.RegionCaptureLambda captureOnce = new app.ocr.RegionCaptureLambda(this, 2, captured);
        menu.setOnTranslateOnce(() -> captureOnce.invoke(CaptureService.instance != null
                ? CaptureService.instance.displayStyle(captured.getDisplayId()) : CaptureService.fullScreenRegion));
        // Edit region: the region editor opens on display, and the region confirmed there is that display's.
        menu.setOnCaptureRegion(() -> {
            closeSystemDialogs();
            // With a second screen and the app open, the app edits the region instead (OverlayMenuLambda case 2).
            if (!app.shape.CipherSuiteRegistry.isSingleDisplay(this) && MainActivity.isRunning) {
                sendBroadcastFiltered("com.lorvirix.ACTION_ADD_CUSTOM_REGION");
                return kotlin.Unit.INSTANCE;
            }
            this.popupController.regionOverlay.showInstructions(display);
            return kotlin.Unit.INSTANCE;
        });
        // Exit: asks whether to turn off (or, with two displays, hide) the controls.
        menu.setOnCloseRequested(() -> {
            confirmClose(display);
            return kotlin.Unit.INSTANCE;
        });
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(-1, -1, 2032, WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN, -3);
        // The panel is placed beside the display's floating icon and shown once the menu is laid out.
        new WindowPositionAction(this.popupController, menu, display.getDisplayId(), 1).invoke(this.fadeController.getEnv(display.getDisplayId()), params);
        manager.addView(menu, params);
        this.windowManager = manager;
        this.overlayView = menu;
        this.overlayHandler = this.handler;
    }

    /**
     * The quick menu's exit, as the first-commit close action (OverlayMenuLambda case 0, which stays
     * out of the build) sets it out: the menu closes and a dialog on display asks whether to turn the
     * controls off; with two displays it also offers to hide them for now.
     */
    public final void confirmClose(Display display) {
        closeSystemDialogs();
        Context context = createDisplayContext(display);
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        if (windowManager == null) {
            return;
        }
        String appName = getString(R.string.app_name);
        app.lookup.OverlayDialog dialog = new app.lookup.OverlayDialog(context, windowManager);
        if (app.shape.CipherSuiteRegistry.isSingleDisplay(this)) {
            dialog.title = "Disable " + appName + "?";
            dialog.message = "Re-enable in " + appName + " app";
            app.lookup.OverlayDialog.addButton(dialog, "Turn Off", android.graphics.Color.parseColor("#E04040"), new AccessibilityActionLambda(this, 4));
        } else {
            dialog.title = "Hide " + appName + " game screen controls?";
            dialog.message = "\u201cHide for Now\u201d brings it back next time you open " + appName + ". \u201cTurn Off\u201d disables it until re-enabled in settings.";
            app.lookup.OverlayDialog.addButton(dialog, "Hide for Now", android.graphics.Color.parseColor("#5DB2EB"), new AccessibilityActionLambda(this, 5));
            app.lookup.OverlayDialog.addButton(dialog, "Turn Off", android.graphics.Color.parseColor("#E04040"), new AccessibilityActionLambda(this, 6));
        }
        app.lookup.OverlayDialog.addCancelButton(dialog);
        dialog.show();
    }

    /** The quick menu's live button (OverlayMenuLambda case 1): live translation turns on or off. */
    public final void toggleLive() {
        closeSystemDialogs();
        // As the home screen's switch: a started capture stops, else live translation starts.
        CaptureService current = CaptureService.instance;
        boolean start = current == null || !current.isStarted();
        // With a second screen and the app open, the app is told to start or stop live mode (OverlayMenuLambda case 1).
        if (!app.shape.CipherSuiteRegistry.isSingleDisplay(this) && MainActivity.isRunning) {
            sendBroadcastFiltered(start ? "com.lorvirix.ACTION_START_LIVE" : "com.lorvirix.ACTION_STOP_LIVE");
        } else {
            setLiveMode(start);
        }
    }

    /** Removes the quick menu if it shows. */
    public final void removeOverlay() {
        FloatingIconMenu menu = this.overlayView;
        this.overlayView = null;
        this.overlayHandler = null;
        if (menu != null && this.windowManager != null) {
            this.windowManager.removeView(menu);
        }
    }

    /** Closes what this service shows over the game for a chosen action: the quick menu. */
    public final void closeSystemDialogs() {
        removeOverlay();
    }

    /** Turns live translation on or off in the capture service, as the home screen's live switch does. */
    public final void setLiveMode(boolean live) {
        CaptureService service = CaptureService.instance;
        if (service == null) {
            return;
        }
        if (live) {
            service.startCapture();
        } else {
            service.stopLiveMode();
        }
    }
}
