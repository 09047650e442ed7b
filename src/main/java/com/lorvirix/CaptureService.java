package com.lorvirix;

import unnamed.Category2;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextPaint;
import android.util.Log;
import android.view.Display;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import app.ocr.CaptureBinder;
import app.ocr.PreferenceReader;
import app.ocr.RegionEntry;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import unnamed.CaptureServiceProvider;
import app.ocr.CaptureSession;
import unnamed.Controller;
import unnamed.DegradeState;
import androidx.lifecycle.MutableLiveData;

import unnamed.AnkiDeckApi;
import unnamed.BackendController;
import unnamed.CallbackAction;
import unnamed.CaptureCache;
import unnamed.ServiceEvents;
import unnamed.OfflineReason;
import unnamed.FilterFlag;
import unnamed.FrameProvider;
import unnamed.OverlayHost3;
import unnamed.OverlayHostPath;
import unnamed.CaptureFlags;
import unnamed.ModernOverlayHost;
import unnamed.LegacyOverlayHost;
import unnamed.GroupTranslator;
import unnamed.LiveRegion;
import unnamed.MediaProjectionController;
import unnamed.PopupController2;
import unnamed.FuriganaAnnotator;
import unnamed.TranslationRecorder;
import unnamed.CaptureFrame;
import unnamed.CaptureServiceOcrKt;
import unnamed.OverlayCallback;
import unnamed.RecognizedText;
import com.lorvirix.model.OcrProvenance;
import kotlin.jvm.functions.Function0;

/**
 * The foreground service that owns screen capture, the live (auto) translate loop per display and
 * the overlays. One instance at a time, reached through instance (also INSTANCE, companion).
 */
public final class CaptureService extends Service implements BackendController {
    public static CaptureService instance;
    /** The game language last seen by the settings collector; null before the first value. */
    public Category2 sourceLang;
    public static CaptureService INSTANCE;
    public static CaptureService companion;

    public static boolean isNearPrefix(String shortText, String longText) {
        return FuriganaAnnotator.INSTANCE.isNearPrefix(shortText, longText);
    }

    /** Draws a live session's boxes on the display, moved by the crop's origin. */
    public static void renderOverlay(CaptureService service, java.util.List boxes, int cropX, int cropY, int cropWidth, int cropHeight, boolean animate, int displayId, unnamed.OverlayHint hint, int alpha) {
        unnamed.LiveSessionServiceKt.renderLiveOverlay(service, boxes, cropX, cropY, cropWidth, cropHeight, animate, displayId, hint, alpha);
    }

    /** Removes the given overlay views of a display from the window host of the current capture path. */
    public static void removeOverlays(java.util.List overlays, int displayId) {
        OverlayHostPath path = CaptureFlags.forceLegacyCapture || android.os.Build.VERSION.SDK_INT < 30
                ? LegacyOverlayHost.INSTANCE : ModernOverlayHost.INSTANCE;
        OverlayHost3 host = path.controller();
        if (host == null) {
            return;
        }
        for (Object view : overlays) {
            host.removeOverlayWindow((android.view.View) view);
        }
    }

    /**
     * The whole screen as a region; results read without a region of their own carry it (read
     * as pipelineVersion and captureMode too).
     */
    public static final LiveRegion fullScreenRegion = new LiveRegion("", 0.0f, 1.0f, 0.0f, 1.0f, "full_screen");
    public static final LiveRegion pipelineVersion = fullScreenRegion;
    public static final LiveRegion captureMode = fullScreenRegion;

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
    public final CaptureSession holder = new CaptureSession(this.scope);
    public final DegradeState degradeState = new DegradeState();
    /** The running ingesters; the background dictionary updater holds back while one works for the user. */
    public final unnamed.RefreshTracker refreshTracker = new unnamed.RefreshTracker();
    /**
     * True while translation runs degraded; the overlay shows a warning then.
     */
    public final MutableLiveData degradedLiveData = new MutableLiveData(Boolean.FALSE);
    /**
     * Whether live mode runs, for views that follow it.
     */
    public final MutableLiveData liveFlag = new MutableLiveData(Boolean.FALSE);
    /**
     * liveFlag under the names the region picker reads it: whether capture runs.
     */
    public final MutableLiveData isCapturing = this.liveFlag;
    public final MutableLiveData captureState = this.liveFlag;

    // Lazily built collaborators; CaptureServiceProvider's ids pick what each one builds.
    public final FilterFlag lazyTextPaint = new FilterFlag(new CaptureServiceProvider(this, 3));
    public final FilterFlag lazyTranslator = new FilterFlag(new CaptureServiceProvider(this, 4));
    public final FilterFlag lazyCapture = new FilterFlag(new CaptureServiceProvider(this, 5));
    public final FilterFlag lazyOverlayInput = new FilterFlag(new CaptureServiceProvider(this, 6));
    public final FilterFlag lazyAudio = new FilterFlag(new CaptureServiceProvider(this, 7));
    public final FilterFlag lazyRecorder = new FilterFlag(new CaptureServiceProvider(this, 8));
    public final FilterFlag lazyBridge = new FilterFlag(new CaptureServiceProvider(this, 9));
    public final FilterFlag lazyPopup = new FilterFlag(new CaptureServiceProvider(this, 10));
    /** Runs the hold cycles of the hold hotkeys: the overlay shows while the keys are held. */
    public final unnamed.OneShotManager oneShotManager = new unnamed.OneShotManager(this);

    public boolean running;
    public boolean started;
    public boolean keepForeground;
    public boolean livePaused;
    public boolean awaitingCapture;
    public boolean editingRegion;
    /**
     * The overlay hid itself (for example while a system dialog shows).
     */
    public boolean autoHidden;

    /**
     * Displays that show a game (capture sources); results may go to another display.
     */
    public Set gameDisplayIds = new LinkedHashSet();
    public Integer preferredDisplayId;

    /**
     * Live mode per display id: the display's live session (SessionController), entered once it starts.
     */
    public final LinkedHashMap liveModes = new LinkedHashMap();
    public final LinkedHashMap displayRotations = new LinkedHashMap();
    public final LinkedHashMap displayStyles = new LinkedHashMap();
    /** The live session (SessionController) running on each live display. */
    public final LinkedHashMap liveSessions = new LinkedHashMap();

    /**
     * Notices for the app's home screen while it is bound (MainActivity collects both).
     */
    public final ServiceEvents updates = new ServiceEvents();
    public final ServiceEvents events = new ServiceEvents();

    /**
     * Shown on the capture chip and in the notification.
     */
    public String statusText;
    public String sourceLabel;
    /**
     * The region set last from the overlay on any display (Kotlin reads and writes it as region);
     * captures read their display's own (regionForDisplay).
     */
    public RegionEntry currentRegion;

    /**
     * What the overlay shows per display id: the recognized text, its provenance and the joined
     * source texts.
     */
    public final LinkedHashMap shownResults = new LinkedHashMap();
    public final LinkedHashMap shownProvenance = new LinkedHashMap();
    public final LinkedHashMap shownTexts = new LinkedHashMap();

    public Controller overlayTracker;
    public Object captureTask;
    /** The translation shown last (an OverlayEvent), as the detached windows' pages follow it; null before one. */
    public final unnamed.StateHolder state = new unnamed.StateHolder();

    /** The capture in flight (captureTask), null when none runs. */
    public final kotlinx.coroutines.Job getCaptureJob() {
        // A capture stores its OcrHandle here (processCleanFrame, processBitmap); its job is the capture.
        Object task = this.captureTask;
        return task instanceof unnamed.OcrHandle ? ((unnamed.OcrHandle) task).callbacks : null;
    }
    /** Follows displays coming and going while live mode runs on them. */
    public final unnamed.DisplayEventRouter displayListener = new unnamed.DisplayEventRouter(0, this);
    public Function1 onTap;
    public Function1 onLongPress;
    public Function1 onDismiss;
    /** The region a result screen asked to read in its stored screenshot (requestTranslation). */
    public RegionEntry requestedRegion;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        INSTANCE = this;
        companion = this;
        this.running = true;
        getSystemService(android.hardware.display.DisplayManager.class).registerDisplayListener(this.displayListener, this.mainHandler);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        Log.i("CaptureService", "start action=" + action);
        startInForeground();
        this.started = true;
        if ("com.lorvirix.action.MP_ACTIVATE".equals(action)) {
            this.awaitingCapture = true;
            captureSession();
        }
        refreshControlsUi();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new CaptureBinder(this);
    }

    @Override
    public void onDestroy() {
        getSystemService(android.hardware.display.DisplayManager.class).unregisterDisplayListener(this.displayListener);
        this.running = false;
        this.started = false;
        this.liveModes.clear();
        syncLiveSessions();
        Controller tracker = this.overlayTracker;
        if (tracker != null) {
            tracker.stop();
        }
        this.overlayTracker = null;
        CoroutineScopeKt.cancel(this.scope, null);
        if (instance == this) {
            instance = null;
            INSTANCE = null;
            companion = null;
        }
        super.onDestroy();
    }

    /**
     * Makes the bound service a started one, so it keeps running in the foreground without the
     * app.
     */
    public final void ensureStarted() {
        if (this.started) {
            return;
        }
        Intent intent = new Intent(this, CaptureService.class).setAction("com.lorvirix.action.PLAIN_START");
        if (Build.VERSION.SDK_INT >= 26) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        this.started = true;
    }

    public final void startInForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("capture", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, "capture");
        } else {
            builder = new Notification.Builder(this);
        }
        Notification notification = builder.setContentTitle(getString(R.string.app_name)).setSmallIcon(R.drawable.ic_qs_tile).setOngoing(true).build();
        startForeground(1, notification);
    }

    /**
     * Keeps the service in the foreground while the app is hidden or live mode runs.
     */
    public final void updateForegroundState() {
        this.keepForeground = !MainActivity.isInForeground || isLive();
        refreshControlsUi();
    }

    public final void onLiveSurfaceChanged() {
        refreshLiveOverlays();
    }

    /** Whether a change to lang should set up its OCR recognizer ahead of the next capture: only while started. */
    public final boolean shouldPrepareLanguage(Category2 lang) {
        return this.started;
    }

    /**
     * Whether live mode is on (also while paused), as the overlay's menu and region picks read
     * it; started only says the service was started (a home Translate starts it too).
     */
    public final boolean isStarted() {
        return !this.liveModes.isEmpty();
    }

    public final boolean isActive() {
        return this.running && this.started;
    }

    public final boolean isLive() {
        return !this.liveModes.isEmpty() && !this.livePaused;
    }

    /** isLive, under the name the drag lookup reads. */
    public final boolean isLiveActive() {
        return isLive();
    }

    @Override
    public final boolean isRunning() {
        return this.running;
    }

    /**
     * Set up to translate: the settings name a source and a target language.
     */
    public final boolean isConfigured() {
        // AnkiDeckApi.isConfigured is the game-audio recording switch (CaptureReadiness), not the languages.
        AnkiDeckApi prefs = new AnkiDeckApi(this);
        return prefs.getSourceLanguage() != null && prefs.getTargetLanguage().length() > 0;
    }

    public final RegionEntry currentRegion() {
        return this.currentRegion;
    }

    public final RegionEntry getRegion() {
        return this.currentRegion;
    }

    public final void setRegion(RegionEntry region) {
        this.currentRegion = region;
    }

    /**
     * The capture region changed: live overlays and controls follow it.
     */
    public final void onRegionChanged() {
        refreshLiveOverlays();
        refreshControlsUi();
    }

    public final void resumeLive() {
        this.livePaused = false;
        refreshLiveOverlays();
        refreshControlsUi();
    }

    public final GroupTranslator translator() {
        return (GroupTranslator) this.lazyTranslator.getValue();
    }

    public final TextPaint getTextPaint() {
        return (TextPaint) this.lazyTextPaint.getValue();
    }

    /** The region the display captures (regionForDisplay), else the full screen. */
    public final LiveRegion displayStyle(int displayId) {
        RegionEntry region = regionForDisplay(displayId);
        return region instanceof LiveRegion ? (LiveRegion) region : fullScreenRegion;
    }

    /**
     * Shows or hides the capture controls (the chip) on the screen.
     */
    public final void setControlsShowing(boolean showing) {
        Controller tracker = this.overlayTracker;
        if (tracker != null) {
            tracker.setVisibleState(showing);
        }
    }

    /** A running live mode goes on on the display captures go to (targetDisplayId), the others stop. */
    public final void restart() {
        if (isStarted()) {
            setLiveDisplays(new LinkedHashSet(java.util.Collections.singleton(Integer.valueOf(targetDisplayId()))));
            return;
        }
        restartLive();
    }

    public final boolean isAwaitingCapture() {
        return this.awaitingCapture;
    }

    public final MediaProjectionController captureSession() {
        return (MediaProjectionController) this.lazyCapture.getValue();
    }

    /**
     * The capture session only once it was built; never builds it.
     */
    public final MediaProjectionController captureSessionIfReady() {
        if (this.lazyCapture.isInitialized()) {
            return (MediaProjectionController) this.lazyCapture.getValue();
        }
        return null;
    }

    /**
     * The host of the service's own overlay windows (the pre-API-30 path).
     */
    public final OverlayHost3 overlayHost() {
        return (OverlayHost3) this.lazyBridge.getValue();
    }

    /**
     * The MediaProjection frame source (the pre-API-30 path).
     */
    public final FrameProvider frameProvider() {
        return (FrameProvider) this.lazyOverlayInput.getValue();
    }

    public final TranslationRecorder recorder() {
        return (TranslationRecorder) this.lazyRecorder.getValue();
    }

    public final TranslationRecorder recorderIfReady() {
        if (this.lazyRecorder.isInitialized()) {
            return (TranslationRecorder) this.lazyRecorder.getValue();
        }
        return null;
    }

    public final TranslationRecorder getRecorder() {
        return recorder();
    }

    /**
     * Saves the captured frame of the display for the result panel and the history (in the cache's
     * screenshots folder, one file per display) and returns its path; null when it could not be
     * saved. With onlyForHistory the frame is kept only while history keeps capture images.
     */
    public final String extractText(Bitmap bitmap, int displayId, boolean onlyForHistory) {
        if (onlyForHistory && !new AnkiDeckApi(this).isRecordingEnabled()) {
            return null;
        }
        return CaptureCache.saveScreenshot(this, bitmap, displayId);
    }

    /**
     * Captures on the display use its own style region, when it has one.
     */
    public final void applyDisplayStyle(int displayId) {
        LiveRegion style = styleForDisplay(displayId);
        if (style != null) {
            this.currentRegion = style;
        }
    }

    /**
     * Tells why recognition found no text on the display.
     */
    public final void showRecognitionStatus(int displayId, Object status) {
        // The hold tells it over the game (its status overlay); the home screen is not told.
        this.statusText = "D" + displayId + ": " + status;
        refreshControlsUi();
    }

    public final PopupController2 popupController() {
        return (PopupController2) this.lazyPopup.getValue();
    }

    public final int targetDisplayId() {
        Integer preferred = this.preferredDisplayId;
        if (preferred != null) {
            return preferred.intValue();
        }
        return new PreferenceReader(this).captureDisplayId();
    }

    public final int resolveDisplayId() {
        if (this.gameDisplayIds.isEmpty()) {
            return targetDisplayId();
        }
        return ((Number) this.gameDisplayIds.iterator().next()).intValue();
    }

    public final void setPreferredDisplay(int displayId) {
        this.preferredDisplayId = Integer.valueOf(displayId);
        refreshControlsUi();
    }

    /**
     * The region captured on the display: the one drawn or edited over it (its style), else the saved pick.
     */
    public final RegionEntry regionForDisplay(int displayId) {
        LiveRegion style = styleForDisplay(displayId);
        if (style != null) {
            return style;
        }
        // Else the saved region picked for the display in the regions sheet.
        AnkiDeckApi prefs = new AnkiDeckApi(this);
        String picked = prefs.getSelectedRegionId(displayId);
        for (LiveRegion region : prefs.loadRegions()) {
            if (region.id.equals(picked)) {
                return region;
            }
        }
        return null;
    }

    public final LiveRegion styleForDisplay(int displayId) {
        return (LiveRegion) this.displayStyles.get(Integer.valueOf(displayId));
    }

    public final void setDisplayStyle(int displayId, LiveRegion region) {
        this.displayStyles.put(Integer.valueOf(displayId), region);
        refreshLiveOverlays();
    }

    /** Whether a capture session runs that a region change applies to. */
    public final boolean hasActiveSession() {
        return isStarted();
    }

    /** The running session goes on with region on displayId. */
    public final void updateSession(int displayId, String source, String target, RegionEntry region) {
        this.preferredDisplayId = Integer.valueOf(displayId);
        this.currentRegion = region;
        onRegionChanged();
    }

    public final void requestTranslation(int displayId, String source, String target, RegionEntry region) {
        this.preferredDisplayId = Integer.valueOf(displayId);
        this.awaitingCapture = true;
        this.requestedRegion = region;
        Log.i("CaptureService", "requestTranslation display=" + displayId + " " + source + "->" + target + " region=" + region.label);
    }

    public final void startCapture() {
        this.awaitingCapture = true;
        Controller tracker = this.overlayTracker;
        if (tracker == null) {
            // The capture chip: it shows while capture starts and hides itself from captured
            // frames.
            tracker = new Controller(this.scope, captureSession(), new CaptureServiceProvider(this, 1), new CallbackAction(this, 0));
            this.overlayTracker = tracker;
        }
        tracker.refresh();
        refreshControlsUi();
        // Consent, the stream kind, then live mode (the first commit's start path).
        final unnamed.StartCaptureCoroutine start = new unnamed.StartCaptureCoroutine(unnamed.CaptureFlags.forceLegacy, new AnkiDeckApi(this).getOverlayMode(), this);
        kotlinx.coroutines.BuildersKt.launch(this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, cont) -> start.run(s, cont));
    }

    /** captureSession, as Kotlin reads it. */
    public final MediaProjectionController getCaptureSession() {
        return captureSession();
    }

    /** The home screen's session (MainActivity.mainDispatcher), given the captures started from there. */
    public unnamed.MutableStateHolder homeSession;

    /** With the accessibility service's screenshots the screen is read once and the home screen shows the result. */
    public final void startTranslation() {
        startTranslation(null);
    }

    /** startTranslation, read in the region handed (null: the display's own). */
    public final void startTranslation(RegionEntry region) {
        if (this.homeSession != null && usesAccessibilityCapture()) {
            this.homeSession.set(CaptureServiceOcrKt.captureForHome(this, region));
            return;
        }
        startCapture();
    }

    public final void refreshCapture() {
        Controller tracker = this.overlayTracker;
        if (tracker != null) {
            tracker.refresh();
        } else {
            startCapture();
        }
    }

    public final void resetCapture() {
        this.awaitingCapture = false;
        this.captureTask = null;
        hide();
    }

    /** resetCapture, under the name the game-audio reader calls when it died again after its restart. */
    public final void reset() {
        resetCapture();
    }

    public final void hide() {
        Controller tracker = this.overlayTracker;
        if (tracker != null) {
            tracker.setVisibleState(false);
        }
    }

    public final void refresh() {
        refreshLiveOverlays();
        refreshControlsUi();
    }

    public final void showEmptyState() {
        hide();
        // A bound result screen is told that its screenshot could not be read (its ResultCallback).
        if (this.onLongPress != null) {
            this.onLongPress.invoke(getString(R.string.image_import_decode_failed));
        }
    }

    public final void setLiveDisplays(LinkedHashSet displayIds) {
        for (Object key : this.liveModes.keySet().toArray()) {
            if (!displayIds.contains(key)) {
                this.liveModes.remove(key);
            }
        }
        for (Object id : displayIds) {
            if (!this.liveModes.containsKey(id)) {
                this.liveModes.put(id, null);
            }
        }
        this.livePaused = false;
        refreshLiveOverlays();
    }

    public final void pauseLive() {
        this.livePaused = true;
        refreshLiveOverlays();
        refreshControlsUi();
    }

    public final void restartLive() {
        this.livePaused = false;
        refreshLiveOverlays();
    }

    public final void stopLiveMode() {
        this.liveModes.clear();
        this.livePaused = false;
        this.captureTask = null;
        this.started = false;
        refreshLiveOverlays();
    }

    public final void stopLive2() {
        stopLiveMode();
    }

    public final void stopLive() {
        stopLiveMode();
    }

    /** stopLiveMode, under the name the service's posted task calls. */
    public final void stopCapture() {
        stopLiveMode();
    }

    /** hide, under the name the service's posted task calls. */
    public final void hideOverlay() {
        hide();
    }

    /**
     * Shows a one-line status on the capture chip and in the app.
     */
    public final void showStatusMessage(String message) {
        this.statusText = message;
        Log.i("CaptureService", "status: " + message);
        CaptureServiceOcrKt.tellHome(this, message);
        refreshControlsUi();
    }

    /**
     * Brings live mode in line with the displays, the app's visibility and the pause flag.
     */
    public final void reconcileLiveModes2(String reason) {
        Log.i("CaptureService", "reconcileLiveModes " + reason);
        for (Object key : this.liveModes.keySet().toArray()) {
            int displayId = ((Number) key).intValue();
            if (this.gameDisplayIds.isEmpty() || this.gameDisplayIds.contains(Integer.valueOf(displayId)) || displayId == Display.DEFAULT_DISPLAY) {
                continue;
            }
            this.liveModes.remove(key);
        }
        updateForegroundState();
        refreshLiveOverlays();
    }

    public final void refreshLiveOverlays() {
        Boolean live = Boolean.valueOf(isLive());
        if (!live.equals(this.liveFlag.getValue())) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.liveFlag.setValue(live);
            } else {
                this.liveFlag.postValue(live);
            }
        }
        Controller tracker = this.overlayTracker;
        if (tracker != null) {
            tracker.setVisibleState(isLive());
        }
        this.mainHandler.post(this::syncLiveSessions);
    }

    /** Live mode on the display captures go to; each frame reads the region picked then (regionForDisplay). */
    public final void startLive() {
        int displayId = resolveDisplayId();
        this.liveModes.put(Integer.valueOf(displayId), null);
        this.started = true;
        this.livePaused = false;
        refreshLiveOverlays();
    }

    /** A live session runs on each live display while live mode is not paused; the others stop. */
    public final void syncLiveSessions() {
        for (Object key : this.liveSessions.keySet().toArray()) {
            if (!isLive() || !this.liveModes.containsKey(key)) {
                ((unnamed.SessionController) this.liveSessions.remove(key)).stop();
                popupController().hideResults(((Integer) key).intValue());
            }
        }
        if (!isLive() || !this.running) {
            return;
        }
        for (Object key : this.liveModes.keySet()) {
            if (!this.liveSessions.containsKey(key)) {
                unnamed.SessionController session = new unnamed.SessionController(this, ((Integer) key).intValue(), new unnamed.OverlayModePolicy(this));
                this.liveSessions.put(key, session);
                // The rotation live starts in, so that the display's first turn restarts the session (displayListener).
                Display display = getSystemService(android.hardware.display.DisplayManager.class).getDisplay(((Integer) key).intValue());
                if (display != null) this.displayRotations.put(key, Integer.valueOf(display.getRotation()));
                session.start();
            }
            this.liveModes.put(key, this.liveSessions.get(key));
        }
    }

    public final void requestOverlayRefresh() {
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLiveOverlays();
            }
        });
    }

    public final void rebuildOverlayUi() {
        Controller tracker = this.overlayTracker;
        if (tracker != null) {
            tracker.stop();
            this.overlayTracker = null;
        }
        refreshControlsUi();
    }

    public final void refreshControlsUi() {
        Boolean degraded = Boolean.valueOf(this.degradeState.current() != OfflineReason.None);
        if (!degraded.equals(this.degradedLiveData.getValue())) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.degradedLiveData.setValue(degraded);
            } else {
                this.degradedLiveData.postValue(degraded);
            }
        }
        LorviRixAccessibilityService service = LorviRixAccessibilityService.INSTANCE;
        if (service != null) {
            service.refresh();
        }
    }

    public final GroupTranslator getTranslator() {
        return translator();
    }

    /**
     * Reads the frame of the display captures go to (its own overlays hidden) and shows the
     * translation there.
     */
    public final void processCleanFrame(Bitmap bitmap) {
        int displayId = resolveDisplayId();
        LiveRegion region = displayStyle(displayId);
        Category2 lang = this.sourceLang != null ? this.sourceLang : new AnkiDeckApi(this).getSourceLanguage();
        this.captureTask = CaptureServiceOcrKt.startCapture(this, new CaptureFrame(bitmap, true, false, null), displayId, region, lang, false);
    }

    /** processCleanFrame, under the name the clean-capture step calls. */
    public final void processClean(Bitmap bitmap) {
        processCleanFrame(bitmap);
    }

    /** Whether frames come from the accessibility service's screenshots (API 30+) rather than a projection. */
    public final boolean usesAccessibilityCapture() {
        return Build.VERSION.SDK_INT >= 30 && LorviRixAccessibilityService.instance != null;
    }

    /** startCapture on service, as the service-start step calls it. */
    public static void startCapture(CaptureService service) {
        service.startCapture();
    }

    /** startCapture, under the name the service-start job calls; it passes no text. */
    public final void start(String text) {
        startCapture();
    }

    /** Stops the capture service. */
    public final void stop() {
        stopSelf();
    }

    /** Pauses live capture (the screen went off) until it is resumed. */
    public final void pauseCapture() {
        pauseLive();
    }

    /** Whether live capture runs, as the interaction handler asks. */
    public final boolean isCapturing() {
        return isLive();
    }

    /** A result screen's stored screenshot, read in the region that screen asked for. */
    public final void processBitmap(Bitmap bitmap) {
        RegionEntry asked = this.requestedRegion;
        this.requestedRegion = null;
        if (asked == null) {
            processCleanFrame(bitmap);
            return;
        }
        LiveRegion region = new LiveRegion(asked.label, asked.top, asked.bottom, asked.left, asked.right, asked.id);
        Category2 lang = this.sourceLang != null ? this.sourceLang : new AnkiDeckApi(this).getSourceLanguage();
        // The result screen shows the read (its ResultCallback); nothing is drawn over the screen.
        this.captureTask = CaptureServiceOcrKt.startCapture(this, new CaptureFrame(bitmap, true, false, null), resolveDisplayId(), region, lang, false, false);
    }

    /**
     * How the results on the display were read; null without an engine label.
     */
    public final OcrProvenance buildProvenance(OverlayCallback engine, int displayId, boolean includesSystemUi, boolean includesOwnOverlays) {
        if (engine == null) {
            return null;
        }
        LiveRegion region = displayStyle(displayId);
        Category2 lang = this.sourceLang != null ? this.sourceLang : new AnkiDeckApi(this).getSourceLanguage();
        return new OcrProvenance(engine.getName(), engine.getId(), displayId, lang, region, Boolean.valueOf(includesSystemUi), Boolean.valueOf(includesOwnOverlays), null);
    }

    /**
     * Shows the results on the display; onShown runs on the main thread once they are up.
     */
    public final void displayResults(final int displayId, final RecognizedText results, final Function0 onShown, OcrProvenance provenance, String texts) {
        Integer key = Integer.valueOf(displayId);
        this.shownResults.put(key, results);
        this.shownProvenance.put(key, provenance);
        this.shownTexts.put(key, texts);
        if (!results.getText().isEmpty()) {
            this.state.setValue(new unnamed.TranslationSuccess(new com.lorvirix.model.TranslationResult(results.getText(), results.getSegments(), results.getTranslatedText(), "", null, null, null, provenance, null, new AnkiDeckApi(this).translationLangContext(this.sourceLang), 0L, results.getGroupTexts(), 1024, null), null));
        }
        this.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                refreshLiveOverlays();
                popupController().showResults(displayId, results.getBoxes(), scope, new AnkiDeckApi(CaptureService.this).sourceLanguage(), results.getGroups(), results.getMode());
                if (onShown != null) {
                    onShown.invoke();
                }
            }
        });
    }

    /**
     * The overlay on the display was closed: its results are dropped and the closing is logged
     * with the engine that read them.
     */
    public final void clearDisplayAndReport(final int displayId, OverlayCallback engine) {
        Integer key = Integer.valueOf(displayId);
        this.shownResults.remove(key);
        this.shownProvenance.remove(key);
        this.shownTexts.remove(key);
        Log.i("CaptureService", "overlay closed on display " + displayId + " (" + engine.getName() + ")");
        this.mainHandler.post(() -> popupController().hideResults(displayId));
        requestOverlayRefresh();
    }
}
