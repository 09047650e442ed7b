/*
 * Implements the camera session callbacks, the panel posture store and the overlay mode store on
 * top of one CameraOverlayController. Preferences are kept in its SharedPreferences under
 * camera_boxes_enabled, camera_overlay_mode and camera_panel_posture. Lookup, snapshot,
 * recognition and restart calls go to the controller's view model. Overlay mode NONE is stored as
 * the boxes flag set to false, not as a mode name, so getOverlayMode checks that flag first.
 * Cancel, dismiss and restart clear or read the controller's boxesEnabled flag and flush the view
 * model's pending work.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;

import com.lorvirix.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Bridges the camera session callbacks, the panel posture store and the
 * overlay mode store to the [CameraOverlayController] and its
 * [CameraSessionHost].
 */
public final class PosturePreferences implements CameraSessionCallbacks, PanelPostureStore, OverlayModeStore {
    public final CameraOverlayController host;

    public PosturePreferences(CameraOverlayController host) {
        this.host = host;
    }

    @Override
    public void setOverlayMode(OverlayMode mode) {
        AnkiDeckApi prefs = host.prefs;
        // Setting a visible mode also enables boxes.
        if (mode == OverlayMode.NONE) {
            // NONE only clears the flag; the stored mode name is left as it was.
            PrefsEditor.putBoolean(prefs.sharedPreferences, "camera_boxes_enabled", false);
        } else {
            SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
            editor.putBoolean("camera_boxes_enabled", true);
            editor.apply();
            // The flag and the mode name are written in two separate edits, each applied on its
            // own.
            SharedPreferences.Editor modeEditor = prefs.sharedPreferences.edit();
            modeEditor.putString("camera_overlay_mode", mode.name());
            modeEditor.apply();
        }
    }

    @Override
    public void onCancelled(OneShotOverlayData data) {
        // Cancel always turns boxes off before flushing, so pending work is flushed every time.
        host.boxesEnabled = false;
        host.viewModel.flushPending();
    }

    @Override
    public boolean onDismissed(OneShotOverlayData data) {
        // Dismiss flushes only when boxes are already off, and always reports the dismissal as
        // handled.
        host.updateControls();
        if (!host.boxesEnabled) {
            host.viewModel.flushPending();
        }
        return true;
    }

    @Override
    public void setPosture(float posture) {
        AnkiDeckApi prefs = host.prefs;
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        editor.putFloat("camera_panel_posture", posture);
        editor.apply();
    }

    @Override
    public List getOverlayModes() {
        Map profiles = LanguageProfiles.profiles;
        // The result is the camera modes resolved for the reading type of the source-language
        // profile, with NONE added at the end.
        ReadingType readingType = LanguageProfiles.getProfile(host.prefs.getSourceLanguage()).readingType;
        return CollectionUtils.plus(OverlayModes.resolveRequestedTypes(OverlayMode.CAMERA, readingType), OverlayMode.NONE);
    }

    @Override
    public float getPosture() {
        // Returns 0 when no posture has been stored.
        return host.prefs.sharedPreferences.getFloat("camera_panel_posture", 0f);
    }

    @Override
    public Object runSuspend(String word, Continuation continuation) {
        // The continuation must be a ContinuationImpl; any other type fails the cast with
        // ClassCastException.
        return host.viewModel.lookup(word, (ContinuationImpl) continuation);
    }

    @Override
    public OverlayMode getOverlayMode() {
        AnkiDeckApi prefs = host.prefs;
        // The flag defaults to true, so before any mode is set the controller's camera mode is
        // reported, not NONE.
        if (prefs.sharedPreferences.getBoolean("camera_boxes_enabled", true)) {
            return prefs.overlayModeFor(OverlayMode.CAMERA);
        }
        return OverlayMode.NONE;
    }

    /**
     * Snapshot of the current scene for the word picker.
     * Returns a non-null [FrozenLookupScene] when the session is frozen
     * and the cached result has at least one word box; null otherwise.
     */
    @Override
    public FrozenLookupScene currentSnapshot() {
        CameraSessionHost session = host.viewModel;
        // State is checked before taking the lock. The cached result, size and key are then read
        // inside session.lock.
        if (session.state != CameraState.FROZEN) return null;
        synchronized (session.lock) {
            OcrResult cached = session.cachedSnapshot;
            if (cached == null) return null;
            ArrayList adapted = cached.flattenSegments();
            // A cached result with no segments counts as having no snapshot.
            if (adapted.isEmpty()) return null;
            return new FrozenLookupScene(
                    adapted,
                    session.cachedWidth,
                    session.cachedHeight,
                    session.lastCacheKey);
        }
    }

    @Override
    public OcrHandle recognize(
            Bitmap bmp, Rect cropRect, long requestId, boolean isManual) {
        CameraSessionHost session = host.viewModel;
        // A new capture id is made only when a different bitmap object arrives; passing the same
        // bitmap again keeps the current id.
        if (bmp != session.lastBitmap) {
            TranslationRecorder recorder = (TranslationRecorder) session.lazyCanvasPaint.getValue();
            session.lastProvenance = TranslationRecorder.newCaptureId();
            session.lastBitmap = bmp;
        }
        RecognitionConfig config = RecognitionConfig.INSTANCE;
        // Settings are refreshed and the OCR runtime is set up before the capture job starts.
        session.settings.refresh();
        OcrRuntime.ensureInitialized();
        // The status starts as an in-progress message from status_ocr and is later handled by the
        // completion callback below.
        MutableStateFlow statusFlow = StateFlowKt.MutableStateFlow(new InProgressMessage(Objects.requireNonNull(session.activity.getString(R.string.status_ocr))));
        // Each call raises the snapshot generation and passes the new value to its job.
        long cap = session.snapshotGeneration.incrementAndGet();
        Job job = CoroutineBuilders.launch(session.scope, MainDispatcher2.dispatcher, null, new SnapshotCaptureJob((CameraSession2) session, bmp, statusFlow, cropRect, cap, isManual, null), 2);
        job.invokeOnCompletion(new StatusCompletion(statusFlow, 0));
        // The caller gets a read-only view of the status and the job itself, which it can observe
        // or cancel.
        return new OcrHandle(FlowKt.asStateFlow(statusFlow), job);
    }

    @Override
    public void restart() {
        host.boxesEnabled = false;
        host.updateControls();
        // Release runs later through the session container's post, after boxes are turned off and
        // the controls are updated.
        host.viewModel.container.post(new ReleaseTask((CameraSession2) host.viewModel, 1));
    }
}
