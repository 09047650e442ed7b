/*
 * Routes many unrelated callbacks through one class: each instance pairs an integer kind with a
 * target object, and each interface method casts target to the type that kind implies and then
 * delegates to it or works on its fields. The methods a, onScrollChanged, onFrame and
 * onMenuItemClick switch on kind, with the default branch taking every kind not listed. D, accept,
 * apply, onRequestStarted, d and applySecond ignore kind and cast target directly. A kind paired
 * with a target of the wrong type fails with a ClassCastException at the first cast, so the
 * creator of each instance must keep the two consistent.
 */
package unnamed;

import kotlinx.serialization.json.Json;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;
import com.lorvirix.camera.CameraActivity;
import com.lorvirix.capture.MediaProjectionConsentActivity;
import com.lorvirix.ui.AnkiPermissionActivity;
import com.lorvirix.ui.AnkiSettingsActivity;
import com.lorvirix.ui.AudioSourcePickerActivity;
import com.lorvirix.ui.LlmPromptEditorActivity;
import com.lorvirix.ui.PtCloudSettingsActivity;
import com.lorvirix.ui.RecordAudioPermissionActivity;
import com.lorvirix.ui.TranslationHistoryActivity;
import com.lorvirix.ui.TranslationResultActivity;
import com.lorvirix.ui.TranslationServicesActivity;
import com.lorvirix.ui.TtsVoiceActivity;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;
import com.worksap.nlp.sudachi.dictionary.build.DicBuffer;
import com.worksap.nlp.sudachi.dictionary.build.ModelOutput;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opencv.core.Mat;

/**
 * Shared callback implementation; {@code kind} selects which target and behaviour a callback is routed to.
 */
public final class ForwardingListener implements m2, DicBuffer.IOConsumer, MenuClickHandler, NodeRequestListener, ResultMapper, Transform, fo, g42, ScrollChangeListener {
    /**
     * Selects the branch in the switching methods; any value without its own case falls to that
     * method's default branch and its cast.
     */
    public final int kind;
    /**
     * Receiver of the forwarded call, cast per kind or per method; it is held for the listener's
     * lifetime and never replaced.
     */
    public final Object target;

    public ForwardingListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /** target, under the name a popup menu's callback reads the screen it was opened from. */
    public final Object getOwner() {
        return this.target;
    }

    /**
     * Pads the crop overlay's selection layer by the inset bounds taken from the incoming insets,
     * then returns the shared jw3.b value rather than the insets passed in.
     */
    @Override
    public jw3 D(View view, jw3 insets) {
        ScreenshotCropOverlay overlay = (ScreenshotCropOverlay) this.target;
        // Throws NullPointerException when view is null, before any padding is applied.
        view.getClass();
        // system bars, display cutout and system overlays
        bb1 bounds = insets.a.h(647);
        bounds.getClass();
        overlay.selectionLayer.setPadding(bounds.a, bounds.b, bounds.c, bounds.d);
        return jw3.b;
    }

    /**
     * Receives one result object per call, either a Boolean permission grant, an l2 holding a
     * result code and Intent, or a Uri, and applies it to the screen or holder chosen by kind; a
     * result code of -1 is Activity.RESULT_OK.
     */
    @Override
    public void a(Object o) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    AnkiPermissionActivity activity = (AnkiPermissionActivity) target;
                    boolean granted = (Boolean) o;
                    ActivityFinisher companion = AnkiPermissionActivity.Companion;
                    // Granted continues the permission flow; denial shows a short toast (duration
                    // 0) and closes the screen.
                    if (granted) {
                        activity.onPermissionGranted();
                    } else {
                        Toast.makeText(activity, R.string.anki_permission_denied, 0).show();
                        activity.finish();
                    }
                    return;
                }
            case 1:
                {
                    EntryStore store = (EntryStore) target;
                    l2 result = (l2) o;
                    result.getClass();
                    SwitchCallback callback = store.dragState;
                    // The pending callback is cleared before it is used, so a later result cannot
                    // reach it again; it completes only on RESULT_OK, and any other code drops it
                    // without completing.
                    store.dragState = null;
                    if (callback != null && result.a == -1) {
                        callback.complete(AudioPickResults.parse(result.b));
                    }
                    return;
                }
            case 2:
                {
                    AnkiSettingsActivity activity = (AnkiSettingsActivity) target;
                    // A grant turns game audio on; a denial unchecks the switch and shows a long
                    // toast (duration 1), and a null switch field ends in the throw below instead.
                    if ((Boolean) o) {
                        int stable = AnkiSettingsActivity.$stable;
                        CaptureService service = CaptureService.instance;
                        AudioConsentHelper.setAudioEnabled(activity, true);
                    } else {
                        MaterialSwitch switchGameAudio = activity.switchGameAudio;
                        if (switchGameAudio != null) {
                            switchGameAudio.setChecked(false);
                            Toast.makeText(activity, R.string.anki_game_audio_permission_denied, 1).show();
                            return;
                        }
                        tb1.g("switchGameAudio");
                        throw null;
                    }
                    return;
                }
            case 3:
                {
                    AudioSourcePickerActivity activity = (AudioSourcePickerActivity) target;
                    Boolean granted = (Boolean) o;
                    granted.getClass();
                    // The grant goes to the waiting callback once, and the field is cleared
                    // whether or not a callback was waiting.
                    Transformer callback = activity.pendingPermissionCallback;
                    if (callback != null) {
                        callback.invoke(granted);
                    }
                    activity.pendingPermissionCallback = null;
                    return;
                }
            case 5:
                {
                    CameraActivity activity = (CameraActivity) target;
                    boolean granted = (Boolean) o;
                    int stable = CameraActivity.$stable;
                    if (granted) {
                        activity.startCamera();
                    } else {
                        // After a denial, Android reports no rationale to show when the user chose
                        // not to be asked again, so false here marks the denial as permanent.
                        activity.permissionPermanentlyDenied = !activity.shouldShowRequestPermissionRationale("android.permission.CAMERA");
                        activity.showPermissionDenied();
                    }
                    return;
                }
            case 13:
                {
                    MediaProjectionConsentActivity activity = (MediaProjectionConsentActivity) target;
                    l2 result = (l2) o;
                    int stable = MediaProjectionConsentActivity.$stable;
                    result.getClass();
                    // Hands over both the result code and the data Intent, and finishes the
                    // consent screen on every outcome, including cancellation.
                    int resultCode = result.a;
                    activity.handleResult(result.b, resultCode);
                    activity.finish();
                    return;
                }
            case 18:
                {
                    PtCloudSettingsActivity activity = (PtCloudSettingsActivity) target;
                    l2 result = (l2) o;
                    int stable = PtCloudSettingsActivity.$stable;
                    result.getClass();
                    // The pending action is taken and cleared up front so it is used by this
                    // result only.
                    PendingTermsAction pending = activity.pendingTermsAction;
                    activity.pendingTermsAction = null;
                    TermsAgreement agreement = null;
                    // An agreement exists only for RESULT_OK with data carrying both the terms
                    // version and locale extras; a missing extra leaves it null.
                    if (result.a == -1) {
                        Intent data = result.b;
                        if (data != null) {
                            String version = data.getStringExtra("extra_terms_version");
                            if (version == null) {
                                agreement = null;
                            } else {
                                String locale = data.getStringExtra("extra_terms_locale");
                                if (locale == null) {
                                    agreement = null;
                                } else {
                                    agreement = new TermsAgreement(version, locale);
                                }
                            }
                        }
                    }
                    AppConfig config = AppConfig.INSTANCE;
                    boolean signedIn = AppConfig.account().isSignedIn();
                    // Ticking the checkbox applies only to the check-agree action while signed
                    // out; the accept action needs a signed-in account; every other combination,
                    // including a null agreement, just refreshes the UI.
                    if (agreement != null && tb1.a(pending, CheckAgreeAction.INSTANCE) && !signedIn) {
                        MaterialCheckBox cbAgree = activity.cbAgree;
                        if (cbAgree != null) {
                            cbAgree.setChecked(true);
                            activity.updateUi();
                            return;
                        }
                        tb1.g("cbAgree");
                        throw null;
                    } else if (agreement != null && tb1.a(pending, AcceptTermsAction.INSTANCE) && signedIn) {
                        // An earlier terms job is cancelled first so only one runs at a time.
                        Job job = activity.termsJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                        activity.operation = CloudOperation.TERMS;
                        activity.updateUi();
                        // The new job is kept in termsJob so a later result can cancel it.
                        activity.termsJob = vz4.c(fr5.a(activity), null, null, new AppCoroutine(activity, agreement, null, 9), 3);
                    } else {
                        activity.updateUi();
                    }
                    return;
                }
            case 19:
                {
                    RecordAudioPermissionActivity activity = (RecordAudioPermissionActivity) target;
                    // Stores the grant flag and closes the screen whether or not it was granted.
                    activity.active = (Boolean) o;
                    activity.finish();
                    return;
                }
            case 24:
                {
                    Context context = (TranslationResultActivity) target;
                    boolean granted = (Boolean) o;
                    ActivityFinisher companion = TranslationResultActivity.activityHolder;
                    // Only a denial gives feedback; a grant does nothing here.
                    if (!granted) {
                        Toast.makeText(context, context.getString(R.string.anki_permission_denied), 0).show();
                    }
                    return;
                }
            case 26:
                {
                    TtsVoiceActivity activity = (TtsVoiceActivity) target;
                    Uri uri = (Uri) o;
                    int stable = TtsVoiceActivity.$stable;
                    // A null Uri, as when the picker is dismissed, leaves everything unchanged.
                    if (uri != null) {
                        RecordingsController recordings = activity.recordings;
                        if (recordings != null) {
                            TtsVoiceActivity owner = recordings.activity;
                            Job job = (Job) recordings.importJob;
                            // A new file is ignored while an earlier import job is still active.
                            if (job == null || !job.isActive()) {
                                ContextThemeWrapper wrapper = ThemeAttrs.themedContext(owner);
                                String title = owner.getString(R.string.local_audio_importing_title);
                                title.getClass();
                                String message = owner.getString(R.string.local_audio_checking_message);
                                message.getClass();
                                String cancel = owner.getString(R.string.btn_cancel);
                                cancel.getClass();
                                ActionLambda cancelAction = new ActionLambda(18, recordings);
                                DispatchTarget dialog = new DispatchTarget(wrapper, title, message, cancel, cancelAction);
                                WeakReference instanceRef = LorviRixApplication.instance;
                                // The progress dialog is shown through a main-thread post, then
                                // set indeterminate, and the import job is stored so the check
                                // above sees it.
                                MainThread.post(new ActionDispatcher(2, dialog));
                                dialog.setIndeterminate(true);
                                recordings.importJob = vz4.c(fr5.a(owner), null, null, new CoroutineTask(recordings, uri, dialog, null, 21), 3);
                                return;
                            }
                            return;
                        }
                        tb1.g("recordings");
                        throw null;
                    }
                    return;
                }
            case 27:
                {
                    PickerResultHolder holder = (PickerResultHolder) target;
                    l2 result = (l2) o;
                    result.getClass();
                    Callback callback = holder.callback;
                    // Same one-shot rule as kind 1: cleared before use, completed only on
                    // RESULT_OK.
                    holder.callback = null;
                    if (callback != null && result.a == -1) {
                        callback.complete(AudioPickResults.parse(result.b));
                    }
                    return;
                }
            default:
                {
                    YomitanDictionaryDetailActivity activity = (YomitanDictionaryDetailActivity) target;
                    l2 result = (l2) o;
                    int stable = YomitanDictionaryDetailActivity.$stable;
                    result.getClass();
                    Intent data = result.b;
                    // Acts only on RESULT_OK with data holding the picked_code extra; an empty
                    // code is stored as null.
                    if (result.a == -1 && data != null && data.hasExtra("picked_code")) {
                        String pickedCode = data.getStringExtra("picked_code");
                        if (pickedCode == null || pickedCode.length() == 0) {
                            pickedCode = null;
                        }
                        // Nothing happens when the code matches the current one; otherwise the
                        // screen refreshes and, if a dictionary id is known, work is launched on
                        // the application's scope.
                        if (!tb1.a(pickedCode, activity.languageCode)) {
                            activity.languageCode = pickedCode;
                            activity.refreshViews();
                            String dictionaryId = activity.dictionaryId;
                            if (dictionaryId != null) {
                                Application application = activity.getApplication();
                                application.getClass();
                                vz4.c(((LorviRixApplication) application).scope, null, null, new YomitanDictionaryTask(activity, dictionaryId, pickedCode, null, 1), 3);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Writes the buffer through the ModelOutput target and returns whatever that write returns.
     */
    @Override
    public Object accept(ByteBuffer buffer) throws IOException {
        return ((ModelOutput) this.target).write(buffer);
    }

    /**
     * Passes the argument to the camera lambda and casts its result to sm1.
     */
    @Override
    public sm1 apply(Object o) {
        return (sm1) ((CameraContextLambda) this.target).transform(o);
    }

    /**
     * Kinds 22 and 23 forward the scroll offset to their screens; every other kind scales the word
     * detail headword.
     */
    @Override
    public void onScrollChanged(NestedScrollView view, int i) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 22:
                ((SettingsScreen) target).onScrolled(i);
                return;
            case 23:
                {
                    TranslationHistoryActivity activity = (TranslationHistoryActivity) target;
                    int stable = TranslationHistoryActivity.$stable;
                    activity.onListScrolled(i);
                    return;
                }
            default:
                {
                    WordDetailBinder binder = (WordDetailBinder) target;
                    View headword = binder.headwordView;
                    if (headword != null) {
                        // The range > 0 check guards the division below; with i = 20 and a range
                        // of 40 the fraction is 0.5, giving a scale of 1 - 0.265 = 0.735.
                        int range = binder.toPx(40);
                        if (range > 0) {
                            // shrinks the headword from full size down to 47% over the first 40 dp of scrolling
                            float scale = m16.b((float) i / range, 0.0F, 1.0F) * -0.53F + 1.0F;
                            headword.setScaleX(scale);
                            headword.setScaleY(scale);
                            return;
                        }
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * Counts the request under the dispatcher's lock before processing it, so the count already
     * includes the node while process runs.
     */
    @Override
    public void onRequestStarted(CaptureNode node) {
        PendingImageReader dispatcher = (PendingImageReader) this.target;
        synchronized (dispatcher.lock) {
            dispatcher.pendingCount++;
        }
        dispatcher.process(node);
    }

    /**
     * Stores the completer on the builder and returns a label that embeds the builder's string
     * form.
     */
    @Override
    public Object d(eo completer) {
        ToBuilder builder = (ToBuilder) this.target;
        builder.completer = completer;
        return "RequestCompleteListener[" + builder + "]";
    }

    /**
     * Kind 6 runs one camera frame through freeze handling or live tracking; every other kind
     * forwards the frame to another ForwardingListener, forming a chain that ends at a kind-6
     * listener.
     */
    public void onFrame(FrameInput frame) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 6:
                {
                    CameraSessionHost session = (CameraSessionHost) target;
                    session.getClass();
                    try {
                        // The freeze request is read once here, and the freeze branch below uses
                        // this snapshot.
                        FreezeRequest freezeRequest = session.pendingFreeze;
                        CameraState state = session.state;
                        CameraState frozen = CameraState.FROZEN;
                        boolean translateFrozen = false;
                        // The freeze ring is fed only while not frozen; a failed push disables the
                        // ring so later frames skip it.
                        if (state != frozen) {
                            FreezeFrameRing ring = session.freezeRing;
                            long now = SystemClock.uptimeMillis();
                            int force = freezeRequest != null ? 1 : 0;
                            ring.getClass();
                            if (!ring.disabled) {
                                long lastPush = ring.lastTimestamp;
                                // a pending freeze always pushes; otherwise at most one frame every 50 ms
                                if (force != 0 || lastPush == 0 || now - lastPush >= 50) {
                                    ring.lastTimestamp = now;
                                    try {
                                        ring.pushFrame(frame, now);
                                    } catch (Throwable e) {
                                        ring.disable("push", e);
                                    }
                                }
                            }
                        }
                        // A pending freeze switches to FROZEN at once, clears the request and
                        // cancels any active acquire job before choosing which frame to show.
                        if (freezeRequest != null) {
                            session.state = frozen;
                            session.pendingFreeze = null;
                            session.mainHandler.post(new SessionFlagTask(session, false, 0));
                            Job job = session.acquireJob;
                            if (job != null) {
                                if (!job.isActive()) {
                                    job = null;
                                }
                                if (job != null) {
                                    job.cancel(null);
                                }
                            }
                            FreezeFrameRing ring = session.freezeRing;
                            long requestTime = session.freezeRequestTime;
                            Long since = requestTime;
                            // A request time of zero or below means no lower bound, so the ring
                            // picks from all frames it holds.
                            if (requestTime <= 0) {
                                since = null;
                            }
                            long now = SystemClock.uptimeMillis();
                            FreezeResult picked = null;
                            if (!ring.disabled) {
                                try {
                                    picked = ring.pickFreezeFrame(since, now);
                                } catch (Throwable e) {
                                    ring.disable("select", e);
                                }
                            }
                            // The ring is emptied after the pick; with no pick, as with a disabled
                            // ring, the current frame is converted instead.
                            session.freezeRing.clearAll();
                            Bitmap bitmap = picked != null ? (Bitmap) picked.frame : CameraSessionHost.toBitmap(frame);
                            // Translation on freeze needs the setting on and either no picked
                            // frame or a picked frame marked stable.
                            if (session.translateOnFreeze && (picked == null || picked.stable)) {
                                translateFrozen = true;
                            }
                            String pendingKey = null;
                            // Cached OCR state is cleared and the generation bumped together under
                            // the lock; acquire tasks carry the generation read when they start,
                            // so tasks launched before the bump hold an older value.
                            synchronized (session.lock) {
                                session.cachedResult = null;
                                session.cachedLayout = null;
                                session.cachedFrame = null;
                                pendingKey = session.pendingOcrKey;
                                session.pendingOcrKey = null;
                                session.cachedRegions = null;
                                session.generation.bump();
                            }
                            // The pending OCR key is taken under the lock but discarded after it
                            // is released.
                            OcrResultUtils.discard(pendingKey);
                            session.mainHandler.post(new FreezeResultRunnable(translateFrozen, session, freezeRequest, bitmap));
                        } else if (session.state == CameraState.LIVE) {
                            System.nanoTime();
                            long frameCount = session.frameCount + 1;
                            session.frameCount = frameCount;
                            AcquisitionState current = session.stabilizer.state;
                            AcquisitionState acquiring = AcquisitionState.ACQUIRING;
                            // every other frame is skipped while acquiring and after more than 300 idle frames
                            if ((current != acquiring || frameCount % 2 != 1) && (session.idleFrames <= 300 || frameCount % 2 != 1)) {
                                Mat mat = session.matConverter.toMat(frame);
                                FrameStats stats = session.tracker.track(mat);
                                // A pending reset is used once: it clears the anchor time and
                                // streak, and while acquiring also asks the stabilizer to reset.
                                if (session.resetPending) {
                                    session.resetPending = false;
                                    StabilizerState stabilizer = session.stabilizer;
                                    stabilizer.anchorTime = 0;
                                    stabilizer.streak = 0;
                                    if (stabilizer.state == acquiring) {
                                        stabilizer.resetRequested = true;
                                    }
                                }
                                StabilizerState stabilizer = session.stabilizer;
                                boolean allowAcquire;
                                // Acquisition is allowed only when the session is not paused and
                                // no acquire job is active.
                                if (!session.getPaused()) {
                                    Job job = session.acquireJob;
                                    if (job == null || !job.isActive()) {
                                        allowAcquire = true;
                                    } else {
                                        allowAcquire = false;
                                    }
                                } else {
                                    allowAcquire = false;
                                }
                                StepResult step = StabilizerState.step(stabilizer, stats, allowAcquire);
                                AcquisitionState stepState = step.state;
                                AcquisitionState idle = AcquisitionState.IDLE;
                                // Counts consecutive idle steps; any non-idle step sets it back to
                                // 0, which ends the odd-frame skip above.
                                session.idleFrames = stepState == idle ? session.idleFrames + 1 : 0;
                                // An idle step drops the tracker's reference, if one is set, and
                                // cancels any active acquire job.
                                if (stepState == idle) {
                                    RenderResources tracker = session.tracker;
                                    if ((tracker.reference != null ? 1 : 0) != 0) {
                                        tracker.reset();
                                    }
                                }
                                if (step.state == idle) {
                                    Job job = session.acquireJob;
                                    if (job != null) {
                                        if (!job.isActive()) {
                                            job = null;
                                        }
                                        if (job != null) {
                                            job.cancel(null);
                                        }
                                    }
                                }
                                boolean changeDetected = false;
                                // Change detection runs only while idle with no tracker reference
                                // and some overlays present, and only on every 10th frame.
                                if (step.state == idle && (session.tracker.reference != null ? 1 : 0) == 0 && !session.overlays.isEmpty()) {
                                    long count = session.frameCount;
                                    if (count % 10 == 0 && session.detectChange(mat)) {
                                        changeDetected = true;
                                    }
                                }
                                long frameNumber = session.frameCount;
                                // Logs every 15th frame; 15 frames over 0.5e9 ns give 1.5e10 / 5e8
                                // = 30 fps, and the first log line reports 0.
                                if (frameNumber % 15 == 0) {
                                    Long frameNo = frameNumber;
                                    AcquisitionState logState = step.state;
                                    Integer inliers = step.inliers;
                                    Integer tracked = stats.trackedCount;
                                    Double displacement = stats.displacement;
                                    Boolean settled = step.settled;
                                    long nowNanos = System.nanoTime();
                                    long lastLog = session.lastLogNanos;
                                    // average rate over the 15 frames since the previous log line
                                    double fps = lastLog > 0 ? 1.5E10 / (nowNanos - lastLog) : 0.0;
                                    session.lastLogNanos = nowNanos;
                                    Log.d("CameraSession", String.format("frame#%d %s inl=%d trk=%d disp=%.2f settled=%b fps~%.1f", Arrays.copyOf(new Object[]{frameNo, logState, inliers, tracked, displacement, settled, Double.valueOf(fps)}, 7)));
                                }
                                boolean keyframeReady = step.keyframeReady;
                                // A keyframe is acquired only when the step reports it ready and
                                // no change was detected on this frame; an acquire id of 0 means
                                // no acquisition.
                                if (keyframeReady && !changeDetected) {
                                    long acquireId = StabilizerState.nextAcquireId(session.stabilizer);
                                    if (!(acquireId == 0)) {
                                        Bitmap bitmap;
                                        // The matrix is cloned so the acquire task holds its own
                                        // copy of the pixels.
                                        PendingFrame pendingFrame = new PendingFrame(session, bitmap = CameraSessionHost.toBitmap(frame), mat.clone());
                                        int generation = session.generation.counter.get();
                                        Log.d("CameraSession", "acquire#" + acquireId + ": keyframe " + bitmap.getWidth() + "x" + bitmap.getHeight());
                                        // CoroutineStart.ATOMIC keeps the job from being cancelled
                                        // before it starts running; storing it in acquireJob
                                        // blocks further acquisitions while it is active.
                                        session.acquireJob = vz4.b(session.scope, yj0.a, CoroutineStart.ATOMIC, new AcquireKeyframeTask(session, pendingFrame, generation, acquireId, null));
                                    }
                                }
                                System.nanoTime();
                                // The step result is applied after any acquisition has been
                                // launched.
                                session.applyStep(step);
                            }
                        }
                        return;
                    } finally {
                        // The frame is closed on every kind-6 path, including exceptions; the
                        // forwarding branch leaves closing to the listener it forwards to.
                        frame.close();
                    }
                }
            default:
                ((ForwardingListener) target).onFrame(frame);
                return;
        }
    }

    /**
     * Returns true only when the item was handled: the reset action for kind 11, the edit action
     * for every other kind.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int kind = this.kind;
        int i = 0;
        Object target = this.target;
        switch (kind) {
            case 11:
                {
                    LlmPromptEditorActivity activity = (LlmPromptEditorActivity) target;
                    int stable = LlmPromptEditorActivity.$stable;
                    // i doubles as the handled flag: it becomes 1 only after the reset text is
                    // set.
                    if (item.getItemId() == R.id.action_reset) {
                        TextView etPrompt = activity.etPrompt;
                        if (etPrompt != null) {
                            PromptKind promptKind = activity.kind;
                            if (promptKind != null) {
                                etPrompt.setText(promptKind.defaultText);
                                i = 1;
                            } else {
                                tb1.g("kind");
                                throw null;
                            }
                        } else {
                            tb1.g("etPrompt");
                            throw null;
                        }
                    }
                    return i != 0;
                }
            default:
                {
                    TranslationServicesActivity activity = (TranslationServicesActivity) target;
                    int stable = TranslationServicesActivity.$stable;
                    // hasChanges acts as the edit-mode flag: true means editing is active and this
                    // click ends it, false means this click starts it.
                    if (item.getItemId() == R.id.action_edit) {
                        OnlineServicesSection controller = activity.onlineController;
                        if (controller == null) {
                            tb1.g("onlineController");
                            throw null;
                        } else if (controller.hasChanges) {
                            controller.hasChanges = false;
                            // Leaving edit mode shows the header and footer again (0 is VISIBLE)
                            // and detaches the drag helper before the order is saved.
                            controller.headerView.setVisibility(0);
                            controller.footerView.setVisibility(0);
                            controller.refresh();
                            mc1 touchHelper = controller.touchHelper;
                            if (touchHelper != null) {
                                touchHelper.g(null);
                            }
                            controller.touchHelper = null;
                            TranslationServicesActivity owner = controller.activity;
                            ArrayList items = controller.items;
                            // Collects ids in the order the items are shown after editing.
                            ArrayList ids = new ArrayList(z30.l(items, 10));
                            int size = items.size();
                            int j = 0;
                            while (j < size) {
                                Object entry = items.get(j);
                                j++;
                                ids.add(((ServiceInstance) entry).id);
                            }
                            // stores the instances in the edited order, followed by any not in the edited list
                            synchronized (OnlineServiceStore.lock) {
                                Iterable instances = OnlineServiceStore.instances;
                                int capacity = at1.e(z30.l(instances, 10));
                                // The lookup map is sized for the instance count, with a floor of
                                // 16.
                                int mapCapacity = capacity < 16 ? 16 : capacity;
                                LinkedHashMap byId = new LinkedHashMap<>(mapCapacity);
                                for (Object entry : instances) {
                                    Object key;
                                    Object value = key = entry;
                                    byId.put(((ServiceInstance) key).id, value);
                                }
                                ArrayList ordered = new ArrayList();
                                int idCount = ids.size();
                                // i is still 0 here and is reused as the loop index; ids with no
                                // stored instance are skipped.
                                while (i < idCount) {
                                    Object id = ids.get(i);
                                    i++;
                                    ServiceInstance instance = (ServiceInstance) byId.get((String) id);
                                    if (instance != null) {
                                        ordered.add(instance);
                                    }
                                }
                                ArrayList remaining = new ArrayList();
                                // Stored instances whose id was not in the edited list keep their
                                // stored order and go after the ordered ones, so none are lost.
                                for (Object entry : instances) {
                                    Object candidate;
                                    Object value = candidate = entry;
                                    if (!ids.contains(((ServiceInstance) candidate).id)) {
                                        remaining.add(value);
                                    }
                                }
                                ArrayList merged = (ArrayList) (OnlineServiceStore.instances = x30.R(ordered, remaining));
                                SharedPreferences sp = OnlineServiceStore.sp;
                                if (sp != null) {
                                    SharedPreferences.Editor editor = sp.edit();
                                    Json json = JsonHolder.json;
                                    json.getClass();
                                    // The merged list is saved as JSON under
                                    // online_service_instances; a null preferences field ends in
                                    // the throw below.
                                    editor.putString("online_service_instances", json.encodeToString(new ae(ServiceInstance.Companion.serializer()), merged));
                                    editor.apply();
                                } else {
                                    tb1.g("sp");
                                    throw null;
                                }
                            }
                            // Listeners are called after the lock is released.
                            for (Callback listener : OnlineServiceStore.listeners) {
                                listener.invoke();
                            }
                            JsonConfig config = JsonConfig.INSTANCE;
                            // The backend order puts ptcloud first, followed by every current
                            // instance id in its new order.
                            List pinned = y30.e("ptcloud");
                            Map registry = OnlineServiceStore.registry;
                            Iterable current = OnlineServiceStore.instances;
                            ArrayList currentIds = new ArrayList(z30.l(current, 10));
                            for (ServiceInstance instance : (Iterable<ServiceInstance>) current) {
                                currentIds.add(instance.id);
                            }
                            TranslationBackendRegistry.serviceOrder = x30.R(pinned, currentIds);
                            new GroupTranslator(owner, ServiceNotifications.servicesChanged, new FunctionWrapper(20)).run();
                            controller.listAdapter.notifyChanged();
                        } else {
                            // Entering edit mode hides the header and footer (8 is GONE) and
                            // attaches a drag helper to the list.
                            controller.hasChanges = true;
                            controller.headerView.setVisibility(8);
                            controller.footerView.setVisibility(8);
                            mc1 touchHelper = new mc1(controller.dragCallback);
                            touchHelper.g(controller.recyclerView);
                            controller.touchHelper = touchHelper;
                            controller.listAdapter.notifyChanged();
                        }
                        // The title shows Done while editing and Edit otherwise.
                        item.setTitle(activity.getString(controller.hasChanges ? R.string.label_done : R.string.label_edit));
                        return true;
                    }
                    return false;
                }
        }
    }

    /**
     * Same delegation as apply, with the result cast to CameraProviderHolder instead.
     */
    public Object applySecond(Object o) {
        return (CameraProviderHolder) ((CameraContextLambda) this.target).transform(o);
    }
}
