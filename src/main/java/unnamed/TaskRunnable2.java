/*
 * Bundles many small deferred actions behind one Runnable, so that a kind number and two untyped
 * slots can be posted to any executor or handler. run casts target and argument to the types each
 * kind expects, so a mismatched pair fails with ClassCastException at run time. The actions cover
 * camera session listeners and updates, surface creation and release, overlay layout, UI messages
 * and an audio capture loop. Kinds 18 and 19 work together: when a read fails, the capture loop
 * posts a new kind 19 task to the main handler, and that task decides whether capture restarts.
 */
package unnamed;

import app.ocr.CaptureSession;
import kotlinx.coroutines.Job;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlinx.coroutines.CancellableContinuation;

import android.graphics.SurfaceTexture;
import androidx.camera.core.SurfaceRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.media.AudioRecord;
import android.util.ArrayMap;
import android.util.Log;
import android.util.Size;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.lorvirix.R;
import com.lorvirix.camera.CameraActivity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;

// Runs one of several deferred tasks, selected by kind, on the given target and argument.
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the case in run. Values 0 to 28 have their own case, and every other value takes the
     * default overlay branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Hands the detection result to the surface provider unchanged.
                DetectionResult detectionResult = (DetectionResult) this.target;
                ((SurfaceProvider) this.argument).accept(detectionResult);
                break;
            case 1:
                SerialExecutor serialExecutor = (SerialExecutor) this.target;
                Runnable runnable = (Runnable) this.argument;
                // scheduleNext sits in finally, so a task that throws still lets the serial
                // executor start its next queued task instead of stalling.
                try {
                    runnable.run();
                } finally {
                    serialExecutor.scheduleNext();
                }
                break;
            case 2:
                CameraControlSession session = (CameraControlSession) this.target;
                Listener listener = (Listener) this.argument;
                // Drops the listener from both the listener set and its executor map, so no
                // executor entry outlives its listener.
                CameraControlCallback sessionCallback = session.sessionCallback;
                ((HashSet) sessionCallback.listeners).remove(listener);
                ((ArrayMap) sessionCallback.listenerExecutors).remove(listener);
                break;
            case 3:
                final CameraControlSession captureSession = (CameraControlSession) this.target;
                final InvokeListeners24 sessionCompleter = (InvokeListeners24) this.argument;
                // A fresh completer is created for this session's current update id and handed to
                // the session inside the update request.
                final long updateId = captureSession.updateId();
                InvokeListeners24 updateCompleter = new InvokeListeners24();
                updateCompleter.future = new CompleterCallable();
                CompleterHolder completerHolder = new CompleterHolder(updateCompleter);
                updateCompleter.completer = completerHolder;
                // The class tag stays until submission succeeds. After that, the tag names the
                // awaited update id, so diagnostics show which id was pending.
                updateCompleter.tag = SessionStateNames.class;
                try {
                    captureSession.submit(new SessionUpdateRequest(updateId, updateCompleter));
                    updateCompleter.tag = "waitForSessionUpdateId:" + updateId;
                } catch (Exception submitError) {
                    completerHolder.fail(submitError);
                }
                // Links the update completer's outcome to the caller's completer on a shared
                // executor.
                FutureUtils.chain(true, completerHolder, sessionCompleter, SingletonAccessors.getExecutor());
                break;
            case 4:
                PredicateRegistry predicateRegistry = (PredicateRegistry) this.target;
                TotalCaptureResult totalCaptureResult = (TotalCaptureResult) this.argument;
                // Matches are gathered first and removed afterward, because removing from the
                // HashSet while iterating it would throw ConcurrentModificationException. Each
                // matching predicate is removed after the first capture result that satisfies it.
                HashSet matched = new HashSet<>();
                HashSet predicates = (HashSet) predicateRegistry.predicates;
                for (CapturePredicate predicate : (HashSet<CapturePredicate>) predicates) {
                    if (predicate.test(totalCaptureResult)) {
                        matched.add(predicate);
                    }
                }
                if (!matched.isEmpty()) {
                    predicates.removeAll(matched);
                }
                break;
            // Forwards the event to the sink as is.
            case 5:
                ((EventSink) this.target).onEvent((Event) this.argument);
                break;
            case 6:
                Surface surface = (Surface) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                // Releases the Surface before the SurfaceTexture it was created on.
                surface.release();
                surfaceTexture.release();
                break;
            case 7:
                PreviewController previewController = (PreviewController) this.target;
                InvokeListeners24 resultCompleter = (InvokeListeners24) this.argument;
                HttpRequest httpRequest = previewController.request;
                // Without a current request the answer is false; otherwise the registry decides
                // from the request's key.
                if (httpRequest == null) {
                    resultCompleter.onResult(Boolean.FALSE);
                } else {
                    resultCompleter.onResult(previewController.registry.isSupported(PreviewController.keyOf(httpRequest)));
                }
                break;
            case 8:
                final PreviewController controller = (PreviewController) this.target;
                final String useCaseId = (String) this.argument;
                // Marks the use case inactive and drops its state unless it is pinned. refresh
                // runs even when the id was not in the map.
                controller.log("Use case " + useCaseId + " INACTIVE", null);
                LinkedHashMap useCaseStates = (LinkedHashMap) controller.registry.entries;
                if (useCaseStates.containsKey(useCaseId)) {
                    final UseCaseState useCaseState = (UseCaseState) useCaseStates.get(useCaseId);
                    useCaseState.active = false;
                    if (!useCaseState.pinned) {
                        useCaseStates.remove(useCaseId);
                    }
                }
                controller.refresh();
                break;
            case 9:
                final CameraActivity cameraActivity = (CameraActivity) this.target;
                ChainedFuture providerFuture = (ChainedFuture) this.argument;
                boolean destroyed = cameraActivity.isDestroyed();
                // A destroyed or finishing activity gets no camera binding.
                if (!destroyed && !cameraActivity.isFinishing()) {
                    try {
                        // get blocks until the provider future completes, and a failed future
                        // surfaces here as an exception.
                        cameraActivity.bindCamera((CameraProvider) providerFuture.get());
                    } catch (Exception bindError) {
                        Log.e("CameraActivity", "camera bind failed", bindError);
                        // Duration 1 is Toast.LENGTH_LONG. After the message, the activity
                        // finishes.
                        Toast.makeText(cameraActivity, R.string.camera_unavailable, 1).show();
                        cameraActivity.finish();
                    }
                }
                break;
            case 10:
                CameraSessionHost cameraSessionHost = (CameraSessionHost) this.target;
                double[] viewTransform = (double[]) this.argument;
                RegionOverlayView regionOverlayView = cameraSessionHost.overlayView;
                // The overlay view may not exist yet, in which case the transform is dropped.
                if (regionOverlayView != null) {
                    regionOverlayView.setViewTransform(viewTransform);
                }
                break;
            case 11:
                ComponentActivity hostActivity = (ComponentActivity) this.target;
                OnBackPressedDispatcher backCallback = (OnBackPressedDispatcher) this.argument;
                // Points the dispatcher at the activity's platform back dispatcher, so back
                // gestures reach the registered callbacks.
                backCallback.setOnBackInvokedDispatcher(hostActivity.getOnBackInvokedDispatcher());
                break;
            case 12:
                final SurfaceManager surfaceManager = (SurfaceManager) this.target;
                final PendingRequest pendingRequest = (PendingRequest) this.argument;
                // The release callback of kind 1 is bound to this manager and request. The surface
                // is installed in the config and stored under its request in the surfaces map.
                final Surface providedSurface = pendingRequest.provideSurface(surfaceManager.display, new SurfaceReleaseCallback(1, surfaceManager, pendingRequest));
                surfaceManager.config.setSurface(providedSurface);
                surfaceManager.surfaces.put(pendingRequest, providedSurface);
                break;
            case 13:
                SurfaceManager inputSurfaceManager = (SurfaceManager) this.target;
                SurfaceRequest surfaceRequest = (SurfaceRequest) this.argument;
                // Counts the input surface, marks the GL buffer ready and checks for a GL error
                // before a SurfaceTexture is created on the config's texture id.
                inputSurfaceManager.count++;
                SurfaceConfig surfaceConfig = inputSurfaceManager.config;
                GlUtils.setBufferReady(surfaceConfig.owner, true);
                GlUtils.checkGlError(surfaceConfig.texture);
                int textureId = surfaceConfig.textureId;
                SurfaceTexture inputTexture = new SurfaceTexture(textureId);
                Size size = surfaceRequest.resolution;
                // The buffer is sized to the requested resolution, so frames arrive at that size.
                inputTexture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface inputSurface = new Surface(inputTexture);
                DisplayExecutor display = inputSurfaceManager.display;
                surfaceRequest.registerCallback(display, new ProcessingCallback(2, inputSurfaceManager, surfaceRequest));
                // The releaser receives the texture and the surface, so it can free both.
                // Frame-available events are then delivered to the manager on its handler.
                surfaceRequest.provide(inputSurface, display, new SurfaceReleaser2(inputSurfaceManager, surfaceRequest, inputTexture, inputSurface));
                inputTexture.setOnFrameAvailableListener(inputSurfaceManager, inputSurfaceManager.handler);
                break;
            case 14:
                DeferrableSurface deferrableSurface = (DeferrableSurface) this.target;
                String creationStackTrace = (String) this.argument;
                try {
                    // Waits for the termination future. On success, the global active count drops
                    // by one and the surface completes with the new active and closed counts.
                    deferrableSurface.termination.get();
                    deferrableSurface.complete(DeferrableSurface.activeCount.decrementAndGet(), DeferrableSurface.closedCount.get(), "Surface terminated");
                    // The break is inside the try because the catch always throws, so control
                    // never falls into case 15.
                    break;
                } catch (Exception terminationError) {
                    // The log includes the stack trace captured when the surface was created.
                    AppLog.error("DeferrableSurface", "Unexpected surface termination for " + deferrableSurface + "\nStack Trace:\n" + creationStackTrace);
                    // closed and use count are read under the surface's lock, so the message shows
                    // a consistent pair.
                    synchronized (deferrableSurface.lock) {
                        StringBuilder message = new StringBuilder("DeferrableSurface ");
                        message.append(deferrableSurface);
                        message.append(" [closed: ");
                        Boolean closed = Boolean.valueOf(deferrableSurface.closed);
                        int useCount = deferrableSurface.useCount;
                        message.append(closed);
                        message.append(", use_count: ");
                        message.append(useCount);
                        message.append("] terminated with unexpected exception.");
                        throw new IllegalArgumentException(message.toString(), terminationError);
                    }
                }
            case 15:
                StringStateMachine stringStateMachine = (StringStateMachine) this.target;
                Job cancellableJob = (Job) this.argument;
                // Only the job that is still current may clear the flag, so a stale job finishing
                // cannot reset state started by a newer one.
                if (stringStateMachine.job == cancellableJob) {
                    stringStateMachine.stateFlow.setValue(false);
                }
                break;
            case 16:
                DualSurfaceManager dualSurfaceManager = (DualSurfaceManager) this.target;
                SurfaceRequest dualSurfaceRequest = (SurfaceRequest) this.argument;
                // Counts the request, prepares GL and picks the front or back texture id from the
                // request's front flag.
                dualSurfaceManager.pending++;
                SurfaceSetup surfaceSetup = dualSurfaceManager.setup;
                boolean front = dualSurfaceRequest.front;
                Size dualSize = dualSurfaceRequest.resolution;
                GlUtils.setBufferReady(surfaceSetup.owner, true);
                GlUtils.checkGlError(surfaceSetup.texture);
                int dualTextureId = front ? surfaceSetup.frontTextureId : surfaceSetup.backTextureId;
                SurfaceTexture dualTexture = new SurfaceTexture(dualTextureId);
                dualTexture.setDefaultBufferSize(dualSize.getWidth(), dualSize.getHeight());
                Surface dualSurface = new Surface(dualTexture);
                dualSurfaceRequest.provide(dualSurface, dualSurfaceManager.display, new SurfaceReleaser(dualSurfaceManager, dualTexture, dualSurface));
                // Both textures are kept, but only the back texture reports frames to the manager.
                if (front) {
                    dualSurfaceManager.frontTexture = dualTexture;
                } else {
                    dualSurfaceManager.backTexture = dualTexture;
                    dualTexture.setOnFrameAvailableListener(dualSurfaceManager, dualSurfaceManager.handler);
                }
                break;
            case 17:
                final DualSurfaceManager outputSurfaceManager = (DualSurfaceManager) this.target;
                final PendingRequest outputRequest = (PendingRequest) this.argument;
                // Same as case 12, with release callback kind 2 and the setup in place of the
                // config.
                final Surface outputSurface = outputRequest.provideSurface(outputSurfaceManager.display, new SurfaceReleaseCallback(2, outputSurfaceManager, outputRequest));
                outputSurfaceManager.setup.setSurface(outputSurface);
                outputSurfaceManager.surfaces.put(outputRequest, outputSurface);
                break;
            case 18:
                final AudioBuffer audioBuffer = (AudioBuffer) this.target;
                AudioRecord audioRecord = (AudioRecord) this.argument;
                // Reads 4410 samples at a time. The seconds arithmetic below divides sample counts
                // by 44100, so each read is a tenth of a second.
                short[] samples = new short[4410];
                // dirty is set at the start and again whenever samples are dropped.
                audioBuffer.state.dirty = true;
                long silentRun = 0;
                long droppedSilence = 0;
                int samplesSinceLog = 0;
                int windowPeak = 0;
                while (audioBuffer.running) {
                    int read = audioRecord.read(samples, 0, 4410);
                    // A non-positive read ends the loop. If capture was still meant to run, the
                    // failure is recorded and a kind 19 task is posted to the main handler.
                    if (read <= 0) {
                        if (audioBuffer.running) {
                            final String failure = "read returned " + read;
                            audioBuffer.recordFailure(failure);
                            audioBuffer.mainHandler.post(new TaskRunnable2(19, audioBuffer, failure));
                        }
                        break;
                    } else {
                        int peak = 0;
                        // peak is the largest absolute sample in this read; windowPeak is the
                        // largest since the last log line.
                        for (int sampleIndex = 0; sampleIndex < read; sampleIndex++) {
                            int amplitude = Math.abs((int) samples[sampleIndex]);
                            if (amplitude > peak) {
                                peak = amplitude;
                            }
                        }
                        if (peak > windowPeak) {
                            windowPeak = peak;
                        }
                        // Silent reads are kept only up to two seconds of continuous silence; the rest is dropped.
                        int kept;
                        if (peak >= 1) {
                            kept = read;
                            silentRun = 0;
                        } else {
                            long readCount = read;
                            // Example: after 86000 silent samples, a silent 4410-sample read keeps
                            // clamp(88200 - 86000, 0, 4410) = 2200 and drops 2210. Every later
                            // silent read keeps 0 until a non-silent read resets the run.
                            kept = (int) MathUtil.clamp(88200L - silentRun, 0L, readCount);
                            silentRun += readCount;
                            droppedSilence += read - kept;
                        }
                        if (kept > 0) {
                            // running is checked again under the lock, so a stop that happened
                            // during the blocking read returns without writing anything.
                            synchronized (audioBuffer.lock) {
                                if (!audioBuffer.running) {
                                    return;
                                }
                                audioBuffer.state.append(audioBuffer.written, System.currentTimeMillis(), kept);
                                int writeIndex = audioBuffer.writeIndex;
                                // Copies into the ring buffer and wraps to 0 at its end, so the
                                // newest samples overwrite the oldest.
                                for (int copyIndex = 0; copyIndex < kept; copyIndex++) {
                                    short[] ring = audioBuffer.ring;
                                    ring[writeIndex] = samples[copyIndex];
                                    writeIndex++;
                                    if (writeIndex == ring.length) {
                                        writeIndex = 0;
                                    }
                                }
                                audioBuffer.writeIndex = writeIndex;
                                // written counts every sample ever stored, so min(written, ring
                                // length) is the amount currently held.
                                audioBuffer.written += kept;
                            }
                        }
                        if (kept < read) {
                            audioBuffer.state.dirty = true;
                        }
                        samplesSinceLog += read;
                        // 661500 samples is fifteen seconds at 44100 per second, which matches the
                        // peak15s label.
                        if (samplesSinceLog >= 661500) {
                            // Peak in dBFS: 3277 gives 20 * log10(3277 / 32768) ≈ -20 dB, full
                            // scale gives about 0, and silence gives negative infinity.
                            double peakDb = windowPeak == 0 ? Double.NEGATIVE_INFINITY : Math.log10(windowPeak / 32768.0d) * 20.0d;
                            StringBuilder status = new StringBuilder("capturing: buffered=");
                            status.append(Math.min(audioBuffer.written, audioBuffer.ring.length) / 44100L);
                            status.append("s peak15s=");
                            status.append(String.format("%.0f", Arrays.copyOf(new Object[]{Double.valueOf(peakDb)}, 1)));
                            status.append("dB droppedSilence=");
                            status.append(droppedSilence / 44100L);
                            status.append("s");
                            Log.i("GameAudioRecorder", status.toString());
                            windowPeak = 0;
                            samplesSinceLog = 0;
                        }
                    }
                }
                break;
            case 19:
                final AudioBuffer failedBuffer = (AudioBuffer) this.target;
                String reason = (String) this.argument;
                // The first failure gets one automatic restart. A later failure only logs and
                // resets the owner, because restarted is not cleared here.
                failedBuffer.setReading(true);
                if (failedBuffer.restarted) {
                    Log.w("GameAudioRecorder", "reader died again after the automatic restart (" + reason + "): waiting for the next push-point");
                    failedBuffer.owner.reset();
                } else {
                    failedBuffer.restarted = true;
                    Log.i("GameAudioRecorder", "reader died (" + reason + "): one automatic restart");
                    failedBuffer.restart(false);
                }
                break;
            // Resumes the continuation with Unit through resumeUndispatched, passing the given
            // element.
            case 20:
                ((CancellableContinuation) this.target).resumeUndispatched((CoroutineContextElement) this.argument, kotlin.Unit.INSTANCE);
                break;
            case 21:
                Resource resource = (Resource) this.target;
                Resource secondResource = (Resource) this.argument;
                resource.release();
                // The second resource is optional and is released only when present.
                if (secondResource != null) {
                    secondResource.release();
                }
                break;
            case 22:
                ImageImportSession imageImportSession = (ImageImportSession) this.target;
                double[] importTransform = (double[]) this.argument;
                RegionOverlayView importOverlayView = imageImportSession.imageView;
                // Same as case 10, for the image import view.
                if (importOverlayView != null) {
                    importOverlayView.setViewTransform(importTransform);
                }
                break;
            case 23:
                final DispatchTarget dispatchTarget = (DispatchTarget) this.target;
                LanguageListBuilder languageListBuilder = (LanguageListBuilder) this.argument;
                // Shows the preloading message on the target and makes the target visible.
                dispatchTarget.setMessage(languageListBuilder.context.getString(R.string.lang_setup_preloading_message));
                dispatchTarget.setVisible(true);
                break;
            case 24:
                ((OverlayContinuation) this.target).transform((String) this.argument);
                break;
            case 25:
                TaggedMultiHolder taggedMultiHolder = (TaggedMultiHolder) this.target;
                // Passes the pending result to the holder's primary slot, which must be a
                // ResultSink.
                PendingResult pendingResult = (PendingResult) this.argument;
                ((ResultSink) taggedMultiHolder.primary).onResult(pendingResult);
                break;
            case 26:
                PendingResult readyResult = (PendingResult) this.target;
                ValueResult valueResult = (ValueResult) this.argument;
                // The value is delivered only while the ready flag is set; otherwise it is
                // dropped.
                if (readyResult.ready.get()) {
                    readyResult.receiver.deliver(valueResult.value);
                }
                break;
            case 27:
                // Same as case 0, with a cleanup object in place of a detection result.
                final Cleanup cleanup = (Cleanup) this.target;
                ((SurfaceProvider) this.argument).accept(cleanup);
                break;
            case 28:
                DispatchTarget failedTarget = (DispatchTarget) this.target;
                BergamotDownloadFailure downloadFailure = (BergamotDownloadFailure) this.argument;
                // Resets the UI, shows a long toast and releases the download's resource.
                failedTarget.resetUi();
                Toast.makeText(downloadFailure.context, R.string.bergamot_download_failed, 1).show();
                downloadFailure.resource.release();
                break;
            default:
                final OverlayPopup overlayPopup = (OverlayPopup) this.target;
                FrameLayout frameLayout = (FrameLayout) this.argument;
                // Relayout applies only while the popup is not dismissed and this frame is still
                // its overlay, so a post for a replaced frame does nothing.
                if (!overlayPopup.dismissed && overlayPopup.overlay == frameLayout) {
                    // Width inside the padding: a 1080-wide frame with 24 px padding on each side
                    // gives 1032.
                    int availableWidth = frameLayout.getWidth() - frameLayout.getPaddingLeft() - frameLayout.getPaddingRight();
                    boolean wide = overlayPopup.isWideLayout(availableWidth);
                    View childAt = frameLayout.getChildAt(0);
                    // Rebuilding is skipped when the wide mode is unchanged and the first child
                    // already has the computed width, so views are not removed and re-added
                    // without need.
                    if (wide == overlayPopup.wideLayout && childAt != null) {
                        ViewGroup.LayoutParams layoutParams = childAt.getLayoutParams();
                        if (layoutParams != null && layoutParams.width == overlayPopup.computeWidth(availableWidth, wide)) {
                            return;
                        }
                    }
                    overlayPopup.wideLayout = wide;
                    frameLayout.removeAllViews();
                    overlayPopup.layoutContent(frameLayout, wide, availableWidth, false);
                }
                break;
        }
    }
}
