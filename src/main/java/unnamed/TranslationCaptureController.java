/*
 * Coordinates the jobs behind a translation overlay: re-reading a capture, running a pending
 * translation, and watching an attached OCR session. The start methods fetch a CaptureService from
 * serviceSupplier and read the current state from stateHolder.state.flow. They then launch a
 * coroutine in scope and keep its Job in a field, so the next call or cancelJobs can cancel it.
 * lastState and stateSaved hold the overlay state from before the first session attached since
 * construction or the last cancelJobs.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.lorvirix.CaptureService;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.PendingTranslation;
import com.lorvirix.model.TranslationResult;

public final class TranslationCaptureController {
    public final TranslationCoordinator stateHolder;
    public final Context context;
    public final CoroutineScope scope;
    public final ValueProvider serviceSupplier;
    /**
     * Runs the SessionWatcher block built in attachSession and returns the Job stored as
     * activeJob.
     */
    public final UnaryCallback jobRunner;
    public final ValueProvider screenshotPathSupplier;
    public final ValueProvider cancelAction;
    public final OverlayMode overlayHandler;
    public final UnaryCallback resultSink;
    public final BinaryFunction historyBuffer;
    public final UnaryCallback errorSink;
    /**
     * Job of the re-read launched by startReRead; a new re-read cancels it first.
     */
    public Job captureJob;
    /**
     * Job of the current session watcher, cancelled by the next attachSession or by cancelJobs.
     */
    public Job activeJob;
    /**
     * The session attached last; cancelJobs calls finish on it and clears the field.
     */
    public OcrHandle activeSession;
    public OcrHandle previousSession;
    /**
     * Becomes true once attachSession has saved lastState; cancelJobs clears it so the next attach
     * saves again.
     */
    public boolean stateSaved;
    /**
     * Holds IDLE until the first attachSession copies the flow's current value into it.
     */
    public OverlayEvent lastState;
    /**
     * The pending translation launched last; an equal one arriving while its job is active is not
     * relaunched.
     */
    public PendingTranslation lastPendingTranslation;
    /**
     * Job of the pending translation; cancelJobs leaves it running.
     */
    public Job translationJob;
    /** The language source the scene collector hands to SceneMessages; none is set here. */
    public LanguageSource messageSource;

    public TranslationCaptureController(
            TranslationCoordinator stateHolder,
            Context context,
            CoroutineScope scope,
            ValueProvider serviceSupplier,
            UnaryCallback jobRunner,
            ProviderLambda screenshotPathSupplier,
            ProviderLambda cancelAction,
            OverlayMode overlayHandler,
            UnaryCallback resultSink,
            UnaryCallback errorSink,
            int defaultsMask
    ) {
        // Bits of defaultsMask select the default for arguments that were left out
        ValueProvider pathSupplier = (defaultsMask & 0x20) != 0 ? new DefaultProvider(1) : screenshotPathSupplier;
        ValueProvider cancel = (defaultsMask & 0x40) != 0 ? new DefaultProvider(4) : cancelAction;
        // historyBuffer has neither an argument nor a mask bit, and is always a fresh
        // DefaultCaptureBlock.
        BinaryFunction history = new DefaultCaptureBlock(2, null, 0);
        // Bit 0x80 sets the overlay to null. A mask of 0xE0 defaults both providers and drops the
        // overlay, while resultSink and errorSink have no bit and are always kept.
        OverlayMode overlay = (defaultsMask & 0x80) != 0 ? null : overlayHandler;
        this.stateHolder = stateHolder;
        this.context = context;
        this.scope = scope;
        this.serviceSupplier = serviceSupplier;
        this.jobRunner = jobRunner;
        this.screenshotPathSupplier = pathSupplier;
        this.cancelAction = cancel;
        this.overlayHandler = overlay;
        this.resultSink = resultSink;
        this.historyBuffer = history;
        this.errorSink = errorSink;
        this.lastState = OverlayEvents.IDLE;
    }

    /**
     * Cancels the capture and session-watcher jobs, finishes the session and clears stateSaved.
     * translationJob and lastState are left as they are.
     */
    public final void cancelJobs() {
        Job capture = this.captureJob;
        if (capture != null) {
            capture.cancel(null);
        }

        this.captureJob = null;
        Job job = this.activeJob;
        if (job != null) {
            job.cancel(null);
        }

        this.activeJob = null;
        OcrHandle session = this.activeSession;
        if (session != null) {
            session.finish();
        }

        this.activeSession = null;
        this.stateSaved = false;
    }

    public final void startPendingTranslation() {
        CaptureService service = (CaptureService) this.serviceSupplier.get();
        if (service == null) {
            return;
        }

        // Only a TranslationSuccess state carries a result to translate; any other state makes
        // this call do nothing.
        Object resultState = this.stateHolder.state.flow.getValue();
        TranslationSuccess successState;
        if (resultState instanceof TranslationSuccess) {
            successState = (TranslationSuccess) resultState;
        } else {
            successState = null;
        }

        if (successState != null) {
            TranslationResult result = successState.result;
            PendingTranslation pending = result.getPendingTranslation();
            if (pending != null) {
                // A pending translation that is not a capture runs cancelAction instead of
                // launching anything.
                if (!pending.isCapture()) {
                    this.cancelAction.get();
                } else {
                    Job job = this.translationJob;
                    // An active job for an equal pending translation is left running; one for a
                    // different translation is cancelled and replaced.
                    if (job != null && job.isActive()) {
                        if (EqualityUtil.areEqual(this.lastPendingTranslation, pending)) {
                            return;
                        }

                        job = this.translationJob;
                        if (job != null) {
                            job.cancel(null);
                        }
                    }

                    // Stored before the launch, so a repeated call while the job runs is
                    // recognized as a duplicate.
                    this.lastPendingTranslation = pending;
                    MultiCaseSuspendLambda block = new MultiCaseSuspendLambda(service, pending, this, null, 10);
                    this.translationJob = CoroutineBuilders.launch(this.scope, null, null, block, 3);
                }
            }
        }
    }

    /**
     * Starts nothing without a service or re-read input. userInitiated is passed unchanged to
     * SourceCaptureCoroutine.
     */
    public final void startReRead(boolean userInitiated) {
        CaptureService service = (CaptureService) this.serviceSupplier.get();
        if (service != null) {
            Pair2 reReadInput = this.buildReReadInput();
            if (reReadInput != null) {
                OcrProvenance provenance = (OcrProvenance) reReadInput.first;
                String path = (String) reReadInput.second;
                // Any earlier re-read is cancelled first, so only the newest one is held in
                // captureJob.
                Job existingJob = this.captureJob;
                if (existingJob != null) {
                    existingJob.cancel(null);
                }

                SourceCaptureCoroutine block = new SourceCaptureCoroutine(this, path, service, provenance, userInitiated, null);
                this.captureJob = CoroutineBuilders.launch(scope, null, null, block, 3);
            }
        }
    }

    /**
     * Returns provenance and path only for a TranslationSuccess or ScreenshotState whose
     * provenance allows re-reading. The path comes from screenshotPathSupplier first and falls
     * back to the one in the state. If neither has a path, the result is null.
     */
    public final Pair2 buildReReadInput() {
        Object resultState = this.stateHolder.state.flow.getValue();
        ValueProvider pathSupplier = this.screenshotPathSupplier;
        if (resultState instanceof TranslationSuccess) {
            TranslationResult result = ((TranslationSuccess) resultState).result;
            OcrProvenance provenance = result.getOcrProvenance();
            if (provenance != null) {
                if (!provenance.getCanReRead()) {
                    provenance = null;
                }
                if (provenance != null) {
                    String path = (String) pathSupplier.get();
                    if (path == null) {
                        path = result.getScreenshotPath();
                        if (path == null) {
                            return null;
                        }
                    }
                    return new Pair2(provenance, path);
                }
            }
        } else if (resultState instanceof ScreenshotState) {
            ScreenshotState screenshotState = (ScreenshotState) resultState;
            OcrProvenance provenance = screenshotState.provenance;
            if (provenance != null) {
                if (!provenance.getCanReRead()) {
                    provenance = null;
                }
                if (provenance != null) {
                    String path = (String) pathSupplier.get();
                    if (path == null) {
                        path = screenshotState.screenshotPath;
                        if (path == null) {
                            return null;
                        }
                    }
                    return new Pair2(provenance, path);
                }
            }
        }
        return null;
    }

    public final void attachSession(OcrHandle session) {
        Job job = this.activeJob;
        if (job != null) {
            job.cancel(null);
        }

        // Only the first attach after construction or cancelJobs records lastState, so a chain of
        // sessions keeps the state from before the first one.
        if (!this.stateSaved) {
            this.lastState = (OverlayEvent) this.stateHolder.state.flow.getValue();
        }

        this.stateSaved = true;
        this.activeSession = session;
        SwitchRunnable onFinish = new SwitchRunnable(12, this);
        // The session goes to CoroutineLauncher.launchInScope with the SwitchRunnable. A
        // SessionWatcher is then run through jobRunner, and its Job becomes activeJob so the next
        // attach or cancelJobs can cancel it.
        CoroutineLauncher.launchInScope(this.scope, this.context, session, onFinish);
        SessionWatcher watcher = new SessionWatcher(session, this, null, 1);
        this.activeJob = (Job) this.jobRunner.invoke(watcher);
    }

    /** cancelJobs, under the name the overlay host calls. */
    public final void reset() {
        cancelJobs();
    }

    /** startPendingTranslation, under the name the overlay host calls. */
    public final void reload() {
        startPendingTranslation();
    }

    /** buildReReadInput, under the name the overlay host reads: non-null while a re-read is possible. */
    public final Pair2 pendingRequest() {
        return buildReReadInput();
    }
}
