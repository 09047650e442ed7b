/*
 * Runs one of eleven small UI and state tasks, chosen by kind, on two untyped operands whose types
 * depend on that kind. Kinds 0 and 5 fade a view out and afterwards hand a controller to an
 * ActionRunnable2. Kinds 1 and 8 put a LoadingIndicator into a busy state with a message. Kinds 2,
 * 3, 4, 6 and 7 forward the second operand to a receiver, and 9 releases a preview surface
 * request. Every other kind processes a batch of ProbeEntry records for a TranslationErrorTracker,
 * updating per-service success and error times and possibly showing an error pill in the overlay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;

import com.lorvirix.CaptureService;
import com.lorvirix.LorviRixAccessibilityService;
import com.lorvirix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; first and second must have the types that branch casts them to,
     * or run throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        // Values 0 to 9 have their own cases; every other value, negative ones included, takes the
        // default error-tracking branch.
        switch (this.kind) {
            case 0:
                {
                    View popupView = (PopupView) this.first;
                    PopupController2 controller = (PopupController2) this.second;
                    // Fades to fully transparent over 500 ms; ViewPropertyAnimator runs the end
                    // action only when the fade ends without being cancelled.
                    popupView.animate().alpha(0.0f).setDuration(500L).withEndAction(new ActionRunnable2(9, controller)).start();
                    return;
                }
            case 1:
                {
                    LoadingIndicator indicator = (LoadingIndicator) this.first;
                    Activity activityRef = (Activity) this.second;
                    // Shows busy with the priming text from the activity's strings; case 8 does
                    // the same for another message, setting the text before busy.
                    indicator.setBusy(true);
                    String string = activityRef.getString(R.string.pack_upgrade_priming_models);
                    indicator.setMessage(string);
                    return;
                }
            case 2:
                {
                    LorviRixAccessibilityService lorviRixAccessibilityService = (LorviRixAccessibilityService) this.first;
                    ServiceUpdate update = (ServiceUpdate) this.second;
                    lorviRixAccessibilityService.applyUpdate(update);
                    return;
                }
            case 3:
                ((ImageReleaser) this.first).onRequest((PreviewRequest) this.second);
                return;
            case 4:
                {
                    // previewTarget.target must be a PreviewView; the request is passed on through
                    // its l field.
                    PreviewTarget previewTarget = (PreviewTarget) this.first;
                    PreviewRequest request = (PreviewRequest) this.second;
                    ((PreviewView) previewTarget.target).l.q(request);
                    return;
                }
            case 5:
                {
                    View liveRegionOverlayView = (LiveRegionOverlayView) this.first;
                    RegionOverlayController controller = (RegionOverlayController) this.second;
                    // Same pattern as case 0, but with a 600 ms fade and ActionRunnable2 kind 15.
                    liveRegionOverlayView.animate().alpha(0.0f).setDuration(600L).withEndAction(new ActionRunnable2(15, controller)).start();
                    return;
                }
            case 6:
                ((TypefaceCallback) this.first).onFontLoaded((Typeface) this.second);
                return;
            case 7:
                {
                    // The AtomicReference is read when the task runs, not when it is posted, so
                    // whichever callback is stored at that moment gets the wrapped result; an
                    // empty reference throws NullPointerException.
                    Object result = this.first;
                    ((ConsumerCallback) ((AtomicReference) this.second).get()).accept(new ResultWrapper(result));
                    return;
                }
            case 8:
                {
                    LoadingIndicator indicator = (LoadingIndicator) this.first;
                    String string = ((TranslationModelInstaller) this.second).context.getString(R.string.lang_setup_preloading_message);
                    indicator.setMessage(string);
                    indicator.setBusy(true);
                    return;
                }
            case 9:
                {
                    TexturePreviewSurface session = (TexturePreviewSurface) this.first;
                    PreviewRequest request = (PreviewRequest) this.second;
                    Object pending = session.surfaceRequest;
                    // Clears the pending request only if it is this very object, so a newer
                    // request stored since posting is kept; a null pending request is never
                    // cleared here.
                    if (pending != null && pending == request) {
                        session.surfaceRequest = null;
                        session.releaseFuture = null;
                    }
                    // The release completer is completed whether or not the request matched, and
                    // is cleared so a later run of this branch won't complete it again.
                    ReleaseCompleter completer = session.releaseCompleter;
                    if (completer != null) {
                        completer.complete();
                        session.releaseCompleter = null;
                    }
                    return;
                }
            default:
                {
                    // Default branch: second is a List of ProbeEntry records, and first is the
                    // tracker whose state they update.
                    TranslationErrorTracker tracker = (TranslationErrorTracker) this.first;
                    Iterable entries = (List) this.second;
                    ArrayList fresh = new ArrayList<>();
                    // Keeps entries strictly newer than tracker.cutoff; with cutoff 1000 an entry
                    // at 1000 is dropped and one at 1001 kept. If nothing remains, the run ends
                    // without touching any state.
                    for (Object o : entries) {
                        if (((ProbeEntry) o).timestamp > tracker.cutoff) {
                            fresh.add(o);
                        }
                    }
                    if (!fresh.isEmpty()) {
                        ArrayList succeeded = new ArrayList<>();
                        int size = fresh.size();
                        int i = 0;
                        while (i < size) {
                            Object o = fresh.get(i);
                            i++;
                            if (((ProbeEntry) o).succeeded) {
                                succeeded.add(o);
                            }
                        }
                        // latestSuccess becomes the largest timestamp among the successful
                        // entries, or null when none succeeded; e.g. successes at 5, 9 and 7 give
                        // 9.
                        Iterator iterator = succeeded.iterator();
                        Long latestSuccess;
                        if (!iterator.hasNext()) {
                            latestSuccess = null;
                        } else {
                            latestSuccess = ((ProbeEntry) iterator.next()).timestamp;
                            while (iterator.hasNext()) {
                                Long candidate = ((ProbeEntry) iterator.next()).timestamp;
                                if (latestSuccess.compareTo(candidate) < 0) {
                                    latestSuccess = candidate;
                                }
                            }
                        }
                        if (latestSuccess != null) {
                            // A success anywhere in the batch is recorded against the shared
                            // ~connection key at its latest time.
                            tracker.recordSuccess("~connection", latestSuccess);
                        }
                        int count = fresh.size();
                        // Fetched lazily and cached across loop iterations, so connectivity is
                        // queried at most once per run.
                        ValidationState networkState = null;
                        int index = 0;
                        while (index < count) {
                            Object o = fresh.get(index);
                            index++;
                            ProbeEntry entry = (ProbeEntry) o;
                            String service = entry.service;
                            long timestamp = entry.timestamp;
                            ServiceErrorState previous = (ServiceErrorState) ((HashMap) tracker.states).get(service);
                            // Skips entries not newer than the service's lastProcessedAt, and
                            // entries of services the trackedServices predicate rejects. With no
                            // state yet, Long.MIN_VALUE lets every other timestamp through. The
                            // predicate result is unboxed, so it must not be null.
                            if (timestamp > (previous != null ? previous.lastProcessedAt : Long.MIN_VALUE)
                                    && (Boolean) ((ServicePredicate) tracker.trackedServices).apply(service)) {
                                ErrorInfo2 error = entry.error;
                                if (error == null) {
                                    // An entry without an error counts as a success for its own
                                    // service.
                                    tracker.recordSuccess(service, entry.timestamp);
                                    continue;
                                }
                                // connectionSeen reflects the whole batch, not just the entries
                                // before this one.
                                boolean connectionSeen = latestSuccess != null;
                                KeyedType translationError = new ServiceErrorKey(entry.service, entry.detail, error);
                                ErrorCode failureKind = error.kind;
                                // Without any successful probe, a timeout may be the network rather than the service.
                                if ((failureKind == FailureKind.TIMEOUT || failureKind == FailureKind.UNREACHABLE) && !connectionSeen) {
                                    // Read straight from the states map, where a missing entry
                                    // gives null.
                                    ServiceErrorState connectionState = (ServiceErrorState) ((HashMap) tracker.states).get("~connection");
                                    // If the ~connection state has an event newer than this entry,
                                    // the error is blamed on the connection at once; e.g.
                                    // lastSuccessAt 100, lastErrorAt 120 and an entry at 110.
                                    // Otherwise the connectivity provider decides, and only a
                                    // state other than VALIDATED reassigns the error.
                                    if (connectionState == null || Math.max(connectionState.lastSuccessAt, connectionState.lastErrorAt) <= entry.timestamp) {
                                        if (networkState == null) {
                                            networkState = (ValidationState) ((ConnectivityProvider) tracker.connectivity).get();
                                        }
                                        if (networkState != ValidationState.VALIDATED) {
                                            translationError = ConnectionKey.INSTANCE;
                                        }
                                    } else {
                                        translationError = ConnectionKey.INSTANCE;
                                    }
                                }
                                // From here the key may be the service's own key or ConnectionKey,
                                // so times and shown codes are tracked under whichever serviceId
                                // that key gives.
                                String errorService = translationError.getKey().serviceId;
                                long errorTime = entry.timestamp;
                                ServiceErrorState state = tracker.stateFor(errorService);
                                // New means strictly after the last success and no earlier than
                                // the last error; with lastSuccessAt 50 and lastErrorAt 80, errors
                                // at 80 or 90 are new, while 70 or 50 are not. lastErrorAt then
                                // only moves forward.
                                boolean isNewError = errorTime > state.lastSuccessAt && errorTime >= state.lastErrorAt;
                                state.lastErrorAt = Math.max(state.lastErrorAt, errorTime);
                                Long healthySince = state.healthySince;
                                if (healthySince != null && errorTime > healthySince) {
                                    // Timestamps are in milliseconds, as the log divides by 1000
                                    // for seconds, so this is a 300 s run of health; e.g.
                                    // healthySince 1,000,000 and an error at 1,400,000 give 400 s.
                                    // Clearing shownErrors lets already-shown codes appear again.
                                    if (errorTime - healthySince >= 300000L) {
                                        Log.i("TranslationErrors",
                                                errorService + " failed after " + (errorTime - healthySince.longValue()) / 1000L
                                                + "s of health: its errors may show again");
                                        state.shownErrors.clear();
                                        state.healthySince = null;
                                    } else {
                                        long lastSuccessAt = state.lastSuccessAt;
                                        // A shorter healthy run is dropped, unless a success later
                                        // than this error restarts it at that success time; e.g.
                                        // an error at 1,100,000 with lastSuccessAt 1,200,000 sets
                                        // healthySince to 1,200,000.
                                        state.healthySince = lastSuccessAt > errorTime ? Long.valueOf(lastSuccessAt) : null;
                                    }
                                }
                                // Only new errors reach the overlay; the others only update the
                                // times above.
                                if (isNewError) {
                                    long shownAt = entry.timestamp;
                                    // Both host references are read fresh for each error entry.
                                    Platform primaryHost = PrimaryHostRef.host;
                                    Platform legacyHost = LegacyHostRef.host;
                                    // With no overlayTarget, nothing is shown or refreshed for
                                    // this entry.
                                    if (tracker.overlayTarget != null) {
                                        ServiceErrorState shownState = tracker.stateFor(translationError.getKey().serviceId);
                                        // A code already in shownErrors goes straight to the
                                        // refresh below instead of building a new pill.
                                        if (!shownState.shownErrors.contains(translationError.getKey().code)) {
                                            showPill: {
                                                // Entries no later than dismissedAt are not shown as
                                                // pills either.
                                                if (shownAt > shownState.dismissedAt) {
                                                    // The primary host is used only when legacyOnly is
                                                    // off and the SDK level is at least 30; the fallback
                                                    // below makes the same choice.
                                                    PopupController2 controller = (!OverlayMode.legacyOnly && Build.VERSION.SDK_INT >= 30 ? primaryHost : legacyHost).currentController();
                                                    if (controller != null) {
                                                        OverlayWindow current = (OverlayWindow) controller.overlay.host;
                                                        Integer displayId;
                                                        // The display id comes from the current overlay
                                                        // window's type if one exists, then from
                                                        // CaptureService's target display, then from the
                                                        // first candidate among the DisplaySettings ids, and
                                                        // finally falls back to 0.
                                                        if (current != null) {
                                                            displayId = current.type;
                                                        } else {
                                                            displayId = null;
                                                        }
                                                        int targetDisplay;
                                                        if (displayId == null) {
                                                            CaptureService captureService = CaptureService.instance;
                                                            if (captureService != null) {
                                                                displayId = captureService.targetDisplayId();
                                                            } else {
                                                                displayId = null;
                                                            }
                                                            if (displayId == null) {
                                                                displayId = (Integer) ListUtils.firstOrNull((!OverlayMode.legacyOnly
                                                                        && Build.VERSION.SDK_INT >= 30 ? primaryHost : legacyHost)
                                                                        .displayCandidates(controller.context, new DisplaySettings(controller.context).getDisplayIds()));
                                                                if (displayId == null) {
                                                                    targetDisplay = 0;
                                                                } else {
                                                                    targetDisplay = displayId;
                                                                }
                                                            } else {
                                                                targetDisplay = displayId;
                                                            }
                                                        } else {
                                                            targetDisplay = displayId;
                                                        }
                                                        Object systemService = controller.context.getSystemService("display");
                                                        // getDisplay returns null for an id with no matching
                                                        // display; then no pill is built and the fallback
                                                        // refresh runs.
                                                        Display display = ((DisplayManager) systemService).getDisplay(targetDisplay);
                                                        if (display != null) {
                                                            TranslationController overlay = controller.overlay;
                                                            Context displayContext = controller.context.createDisplayContext(display);
                                                            // A false result from updateRow means no existing
                                                            // row was updated, so a new row is built; the
                                                            // display context is used only if a window must be
                                                            // created.
                                                            if (!overlay.updateRow(translationError)) {
                                                                OverlayWindow window = (OverlayWindow) overlay.host;
                                                                if (window == null) {
                                                                    // If no window exists and showOverlay can't create
                                                                    // one, break showPill leaves this block for the
                                                                    // fallback refresh.
                                                                    window = overlay.showOverlay(displayContext, targetDisplay, true);
                                                                    if (window == null) {
                                                                        break showPill;
                                                                    }
                                                                }
                                                                LinkedHashMap rows = (LinkedHashMap) window.rows;
                                                                LinearLayout container = (LinearLayout) window.container;
                                                                String rowKey = translationError.getKey().serviceId;
                                                                Context messageContext = container.getContext();
                                                                String message = TranslationErrorMessages.errorMessage(messageContext, translationError);
                                                                Context context2 = container.getContext();
                                                                // Sizes below are in dp times density; e.g. density
                                                                // 2.0 gives a 96 px minimum height, a 48 px corner
                                                                // radius for fully rounded ends, 16 px elevation and
                                                                // a 56 px icon.
                                                                float density = context2.getResources().getDisplayMetrics().density;
                                                                LinearLayout linearLayout = new LinearLayout(context2);
                                                                linearLayout.setOrientation(0);
                                                                linearLayout.setGravity(16);
                                                                float height = 48.0f * density;
                                                                linearLayout.setMinimumHeight((int) height);
                                                                // Each row spans the overlay window's width.
                                                                linearLayout.setLayoutParams(new LinearLayout.LayoutParams(window.width, -2));
                                                                GradientDrawable background = new GradientDrawable();
                                                                background.setColor(ThemeUtilsKt.getThemeColor(context2, R.attr.ptBg));
                                                                int strokeWidth = (int) (1.0f * density);
                                                                // Rounding 1 dp down can reach 0 on low densities
                                                                // such as 0.75, so the stroke is kept at least 1 px.
                                                                if (strokeWidth < 1) {
                                                                    strokeWidth = 1;
                                                                }
                                                                background.setStroke(strokeWidth, ThemeUtilsKt.getThemeColor(context2, R.attr.ptDivider));
                                                                background.setCornerRadius(height / 2.0f);
                                                                linearLayout.setBackground(background);
                                                                float elevation = 8.0f * density;
                                                                linearLayout.setElevation(elevation);
                                                                int iconSize = (int) (28.0f * density);
                                                                View icon = LauncherIconFrame.createLauncherIconFrame(context2, iconSize);
                                                                LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
                                                                int margin = (int) (10.0f * density);
                                                                iconParams.setMarginStart(margin);
                                                                iconParams.topMargin = margin;
                                                                iconParams.bottomMargin = margin;
                                                                icon.setLayoutParams(iconParams);
                                                                icon.setImportantForAccessibility(4);
                                                                linearLayout.addView(icon);
                                                                TextView textView = new TextView(context2);
                                                                textView.setText(message);
                                                                textView.setTextColor(ThemeUtilsKt.getThemeColor(context2, R.attr.ptText));
                                                                textView.setTextSize(2, 14.0f);
                                                                textView.setMaxLines(2);
                                                                textView.setEllipsize(TextUtils.TruncateAt.END);
                                                                // Zero width with weight 1 lets the text take the
                                                                // space left between the icon and the buttons.
                                                                textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                                                                int verticalPadding = (int) (4.0f * density);
                                                                textView.setPaddingRelative(margin, verticalPadding, (int) (2.0f * density), verticalPadding);
                                                                textView.setAccessibilityLiveRegion(1);
                                                                linearLayout.addView(textView);
                                                                int rowDisplayId = window.type;
                                                                // The settings button carries the row key and the
                                                                // window's display id with IndexedClickHandler kind
                                                                // 5; the close button carries the row key with
                                                                // ActionTask kind 18.
                                                                View view = TranslationController.createIconButton(context2, R.drawable.ic_settings,
                                                                        R.string.settings_cell_translation_services,
                                                                        new IndexedClickHandler(overlay, rowKey, rowDisplayId, 5));
                                                                // The settings button's end margin reuses the 8 dp
                                                                // elevation value in pixels.
                                                                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                                                                ((LinearLayout.LayoutParams) layoutParams).setMarginEnd((int) elevation);
                                                                linearLayout.addView(view);
                                                                linearLayout.addView(TranslationController.createIconButton(context2, R.drawable.ic_close,
                                                                        R.string.cd_close, new ActionTask(18, overlay, rowKey)));
                                                                // rows is keyed by serviceId, so a row already
                                                                // stored under the same key is replaced in the map
                                                                // while keeping its original LinkedHashMap position.
                                                                rows.put(rowKey, new OverlayRow(linearLayout, textView));
                                                                container.addView(linearLayout);
                                                                // Only rows after the first get the fade-and-slide
                                                                // entrance.
                                                                if (rows.size() > 1) {
                                                                    TranslationController.fadeSlideIn(linearLayout);
                                                                }
                                                            }
                                                            String description;
                                                            // The description is only for the log line. Any key
                                                            // other than ConnectionKey must be a
                                                            // ServiceErrorKey, or else throwAssertionError runs
                                                            // and the return ends the whole batch.
                                                            if (translationError.equals(ConnectionKey.INSTANCE)) {
                                                                description = "connection";
                                                            } else {
                                                                if (!(translationError instanceof ServiceErrorKey)) {
                                                                    ThrowHelper.throwAssertionError();
                                                                    return;
                                                                }
                                                                ServiceErrorKey serviceError = (ServiceErrorKey) translationError;
                                                                String detail = serviceError.serviceName;
                                                                ErrorInfo2 info = serviceError.error;
                                                                ErrorCode reportedKind = info.kind;
                                                                Number status = info.httpStatus;
                                                                String statusText = status != null ? AdapterRegistry.withNumber(status.intValue(), " http=")
                                                                        : "";
                                                                description = detail + " " + reportedKind + statusText;
                                                            }
                                                            Log.i("TranslationErrors", "pill shown: ".concat(description));
                                                            // Recording the code stops the same error from
                                                            // making another pill for this service until a long
                                                            // healthy run clears shownErrors; continue skips the
                                                            // fallback refresh.
                                                            shownState.shownErrors.add(translationError.getKey().code);
                                                            continue;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                        // Reached when no pill was built: the same host choice is
                                        // made as above, and the current controller's overlay gets
                                        // updateRow with this key.
                                        if (OverlayMode.legacyOnly || Build.VERSION.SDK_INT < 30) {
                                            primaryHost = legacyHost;
                                        }
                                        PopupController2 fallback = primaryHost.currentController();
                                        if (fallback != null) {
                                            fallback.overlay.updateRow(translationError);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
        }
    }
}
