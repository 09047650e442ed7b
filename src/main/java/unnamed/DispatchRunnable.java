/*
 * Runs one deferred task chosen by kind and reads the four untyped fields as differently typed
 * arguments for each kind. Kind 0 pushes tracked region values to a camera overlay and may launch
 * a rescaled page-load job. Kinds 1 and 2 apply capture options and report the result to a
 * callback. Kinds 3 to 5 drive a model-download dialog from an outcome, an error and progress
 * updates. Kind 6 releases a preview surface, and kind 7 or any other value shows a progress
 * dialog unless a flag is set. Each branch casts without checks, so callers must pass the types
 * that kind expects.
 */
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import androidx.camera.core.SurfaceRequest;
import android.text.format.Formatter;
import android.view.Surface;
import android.widget.Toast;

import com.lorvirix.R;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;
import com.lorvirix.ui.YomitanSettingsActivity;

import java.util.Collections;
import java.util.Map;

/**
 * Runs one of several deferred tasks, chosen by {@code kind}, on the
 * objects captured at construction.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; values 0 to 7 have their own branch and every other value uses
     * the last one.
     */
    public final int kind;

    /**
     * The type of this field and the next three depends on kind; the casts at the top of each
     * branch in run define them.
     */
    public final Object target;

    public final Object payload;

    public final Object extras;

    public final Object callback;

    /**
     * General constructor. Arguments are stored in the order target, payload, extras, callback,
     * and kind comes last.
     */
    public DispatchRunnable(Object target, Object payload, Object extras, Object callback, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.extras = extras;
        this.callback = callback;
    }

    /**
     * Builds a kind 1 task. Extras is set to the shared empty map, which the kind 1 branch never
     * reads.
     */
    public DispatchRunnable(CameraOptionsRequest request, CaptureOptions options, ResultCallback resultCallback) {
        Map emptyExtras = Collections.EMPTY_MAP;
        this.kind = 1;
        this.target = request;
        this.payload = options;
        this.extras = emptyExtras;
        this.callback = resultCallback;
    }

    /**
     * Same as the constructor above, but with a CaptureOptionsRequest and kind 2.
     */
    public DispatchRunnable(CaptureOptionsRequest request, CaptureOptions options, ResultCallback resultCallback) {
        Map emptyExtras = Collections.EMPTY_MAP;
        this.kind = 2;
        this.target = request;
        this.payload = options;
        this.extras = emptyExtras;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object extras = this.extras;
        Object callback = this.callback;
        Object payload = this.payload;
        Object target = this.target;
        switch (kind) {
            case 0: {
                CameraSessionHost host = (CameraSessionHost) target;
                double[] values = (double[]) payload;
                Map regions = (Map) extras;
                TrackingFrame frame = (TrackingFrame) callback;
                // With no overlay attached, the region update is skipped but the rescale check
                // below still runs.
                RegionOverlayView overlay = host.overlayView;
                if (overlay != null) {
                    overlay.updateRegions(values, regions);
                }

                // A rescale needs all of these: the frame is locked, its scale is positive, no
                // snapshot is already running, the overlay shows regions, and a pending result
                // exists.
                if (frame.lockState == LockState.LOCKED) {
                    float scale = frame.scaleFactor;
                    if (scale > 0f && !host.snapshotInProgress) {
                        RegionOverlayView visibleOverlay = host.overlayView;
                        if (visibleOverlay != null && visibleOverlay.getHasVisibleRegions()) {
                            CameraOverlayContent snapshot = host.pendingResult;
                            if (snapshot != null) {
                                float targetScale = host.computeScale(host.frameWidth, host.frameHeight) * scale;
                                // Example: computeScale gives 1.0 and the frame scale is 1.5, so
                                // the target is 1.5. With a current zoom of 1.0 the ratio is 1.5,
                                // which reaches 1.3, so a rescale starts. With a current zoom of
                                // 1.2 the ratio is 1.25 and nothing happens.
                                float currentScale = host.zoomScale;
                                // Only rescale once the two scales differ by a factor of at least 1.3
                                if (!((targetScale > currentScale ? targetScale / currentScale : currentScale / targetScale) < 1.3f)) {
                                    // The flag is set before the launch, so later runs of this
                                    // branch skip the rescale while it stays set.
                                    host.snapshotInProgress = true;
                                    int width = host.frameWidth;
                                    int height = host.frameHeight;
                                    // Keeps the scale between 0.5 and 2.5; for example, a target
                                    // of 3.0 becomes 2.5 and 0.3 becomes 0.5.
                                    float clampedScale = MathUtil.clamp(targetScale, 0.5f, 2.5f);
                                    // The gate generation is read now and given to the job
                                    // together with the frame size, the snapshot and the clamped
                                    // scale.
                                    int generation = host.gate.generation.get();
                                    CoroutineScope scope = host.scope;
                                    MainCoroutineDispatcher dispatcher = MainDispatcher2.dispatcher;
                                    CoroutineBuilders.launch(scope, ScopeConfig.context, null, new PageLoadJob(host, generation, snapshot, width, height, clampedScale, null), 2);
                                }
                            }
                        }
                    }
                }

                return;
            }
            case 1: {
                CameraOptionsRequest request = (CameraOptionsRequest) target;
                CaptureOptions options = (CaptureOptions) payload;
                ResultCallback resultCallback = (ResultCallback) callback;
                // complete(null) is reached only when applyOptions returns normally. A
                // RuntimeException goes to fail instead of escaping run.
                try {
                    request.control.applyOptions(options);
                    resultCallback.complete(null);
                } catch (RuntimeException error) {
                    resultCallback.fail(error);
                }
                return;
            }
            // Same flow as kind 1, for a CaptureOptionsRequest.
            case 2: {
                CaptureOptionsRequest request = (CaptureOptionsRequest) target;
                CaptureOptions options = (CaptureOptions) payload;
                ResultCallback resultCallback = (ResultCallback) callback;
                try {
                    request.control.applyOptions(options);
                    resultCallback.complete(null);
                } catch (RuntimeException error) {
                    resultCallback.fail(error);
                }
                return;
            }
            case 3: {
                DispatchTarget dialog = (DispatchTarget) target;
                DownloadOutcome outcome = (DownloadOutcome) payload;
                ModelDownloadSpec spec = (ModelDownloadSpec) extras;
                DownloadContext downloadContext = (DownloadContext) callback;
                Context context = downloadContext.context;
                ListRefresher refresher = downloadContext.refresher;
                // The dialog is dismissed first, whatever the outcome.
                dialog.dismiss();
                // On success the spec's onInstalled is called with the context and TRUE, then the
                // list is refreshed.
                if (outcome instanceof DownloadSuccess) {
                    spec.onInstalled.invoke(context, Boolean.TRUE);
                    refresher.refresh();
                } else if (outcome instanceof DownloadBlocked) {
                    // A blocked download shows the spec's failure message, filled with a detail
                    // string that gives the needed and available RAM or storage in short file-size
                    // form.
                    int messageRes = spec.failureMessageRes;
                    RefusalReason reason = ((DownloadBlocked) outcome).reason;
                    String detail;
                    if (reason instanceof InsufficientRam) {
                        InsufficientRam ram = (InsufficientRam) reason;
                        detail = context.getString(R.string.model_refused_ram,
                                Formatter.formatShortFileSize(context, ram.needed),
                                Formatter.formatShortFileSize(context, ram.available));
                    } else {
                        // Any other reason type goes to ThrowHelper.throwAssertionError, and the
                        // branch returns without a toast or a refresh.
                        if (!(reason instanceof InsufficientStorage)) {
                            ThrowHelper.throwAssertionError();
                            return;
                        }
                        InsufficientStorage storage = (InsufficientStorage) reason;
                        detail = context.getString(R.string.model_refused_storage,
                                Formatter.formatShortFileSize(context, storage.needed),
                                Formatter.formatShortFileSize(context, storage.available));
                    }

                    // The detail string is the format argument of failureMessageRes and is shown
                    // as a long toast before the refresh.
                    Toast.makeText(context, context.getString(messageRes, detail), Toast.LENGTH_LONG).show();
                    refresher.refresh();
                } else if (outcome instanceof DownloadFailure) {
                    // A failure puts the outcome's own message into the same failure resource.
                    Toast.makeText(context, context.getString(spec.failureMessageRes, ((DownloadFailure) outcome).message), Toast.LENGTH_LONG).show();
                    refresher.refresh();
                } else if (outcome instanceof DownloadCancelled) {
                    // A cancelled download only refreshes the list and shows no toast.
                    refresher.refresh();
                } else {
                    ThrowHelper.throwAssertionError();
                }

                return;
            }
            case 4: {
                DispatchTarget dialog = (DispatchTarget) target;
                DownloadContext downloadContext = (DownloadContext) payload;
                ModelDownloadSpec spec = (ModelDownloadSpec) extras;
                // In this kind the callback slot holds the exception that ended the download.
                Throwable error = (Exception) callback;
                dialog.dismiss();
                Context context = downloadContext.context;
                int messageRes = spec.failureMessageRes;
                String message = error.getMessage();
                // If the exception has no message, its simple class name is shown instead, for
                // example IOException.
                Toast.makeText(context, context.getString(messageRes, message == null ? error.getClass().getSimpleName() : message), Toast.LENGTH_LONG).show();
                downloadContext.refresher.refresh();
                return;
            }
            case 5: {
                DownloadProgress progress = (DownloadProgress) target;
                Context context = ((DownloadContext) payload).context;
                DispatchTarget dialog = (DispatchTarget) extras;
                ModelDownloadSpec spec = (ModelDownloadSpec) callback;
                // Percent is downloaded × 100 / total in long integer arithmetic. For example, 3
                // of 7 bytes gives 300 / 7 = 42. Multiplying first avoids truncating to 0.
                if (progress instanceof DownloadBytes) {
                    DownloadBytes bytes = (DownloadBytes) progress;
                    long total = bytes.total;
                    long downloaded = bytes.downloaded;
                    String text = context.getString(spec.progressMessageRes,
                            Formatter.formatShortFileSize(context, downloaded),
                            Formatter.formatShortFileSize(context, total));
                    dialog.setMessage(text);
                    // A total of zero or less, meaning an unknown size, updates the message only.
                    // This leaves the bar unchanged and avoids dividing by zero.
                    if (total > 0L) {
                        dialog.setProgress((int) (downloaded * 100L / total));
                    }
                } else if (progress instanceof DownloadPreparing) {
                    String text = context.getString(spec.preparingMessageRes);
                    dialog.setMessage(text);
                    // Preparing has no byte counts, so the bar switches to indeterminate.
                    dialog.setIndeterminate(true);
                } else if (progress instanceof DownloadExtracting) {
                    // Extracting uses a fixed string resource rather than one from the spec.
                    String text = context.getString(R.string.model_download_extracting);
                    dialog.setMessage(text);
                    dialog.setIndeterminate(true);
                } else {
                    ThrowHelper.throwAssertionError();
                }

                return;
            }
            case 6: {
                TexturePreviewSurface preview = (TexturePreviewSurface) target;
                Surface surface = (Surface) payload;
                SurfaceRequest request = (SurfaceRequest) extras;
                SurfaceReleaseFuture releaseFuture = (SurfaceReleaseFuture) callback;
                AppLog.debug("TextureViewImpl", "Safe to release surface.");
                // A pending release completer is completed and then cleared, so it is completed
                // only once.
                ReleaseCompleter completer = preview.releaseCompleter;
                if (completer != null) {
                    completer.complete();
                    preview.releaseCompleter = null;
                }

                // The surface is released whether or not a completer was pending.
                surface.release();
                // The request and future fields are cleared only if they still hold the objects
                // captured here. A newer request or future stored in the meantime is kept.
                if (preview.surfaceRequest == request) {
                    preview.surfaceRequest = null;
                }

                if (preview.releaseFuture == releaseFuture) {
                    preview.releaseFuture = null;
                }

                return;
            }
            case 7: {
                SerializableFlag flag = (SerializableFlag) target;
                DispatchTarget dialog = (DispatchTarget) payload;
                YomitanDictionaryDetailActivity activity = (YomitanDictionaryDetailActivity) extras;
                ProgressLabels labels = (ProgressLabels) callback;
                // The flag is read when the task runs, not when it is created, so setting it
                // before then stops the dialog from showing.
                if (flag.flag) {
                    return;
                }

                ProgressDialogs.showProgress(dialog, activity, labels.title, labels.message);
                return;
            }
            // Every kind outside 0 to 7 behaves like kind 7, but for the settings activity.
            default: {
                SerializableFlag flag = (SerializableFlag) target;
                DispatchTarget dialog = (DispatchTarget) payload;
                YomitanSettingsActivity activity = (YomitanSettingsActivity) extras;
                ProgressLabels labels = (ProgressLabels) callback;
                if (flag.flag) {
                    return;
                }

                ProgressDialogs.showProgress(dialog, activity, labels.title, labels.message);
            }
        }
    }
}
