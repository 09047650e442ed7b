/*
 * Bundles many one-argument callbacks into one class, and invoke picks the behaviour from $id,
 * which is fixed when the handler is built. The constructor stores the receiver, and each case
 * casts it to the type that case expects. The cases format label lists, look up model sources and
 * decks, update overlay and service state, toggle a detached window's input focus, process
 * captured frames for the furigana controller, and write settings to SharedPreferences. Most cases
 * return Unit.INSTANCE. Cases 0 to 5 return formatted labels, and cases 6 to 11 and 14 return a
 * lookup result. A receiver or argument of the wrong type fails with a ClassCastException at the
 * cast.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.lorvirix.CaptureService;
import com.lorvirix.model.TranslationResult;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class MultiActionHandler extends FunctionReferenceBase implements UnaryCallback {
    /**
     * Ids 0 to 28 have their own case; any other id falls to the default branch, which treats the
     * receiver as a ViewHostDelegate.
     */
    public final int $id;

    public MultiActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant, int id) {
        super(arity, receiver, owner, name, signature, flags, variant);
        this.$id = id;
    }

    @Override
    public final Object transform(Object obj) {
        // Delegates to invoke, so calls through the UnaryCallback interface and direct invoke
        // calls behave the same.
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Only cases 0 to 5 assign labels and break; every other case returns directly from inside
        // the switch.
        Object labels;
        switch (this.$id) {
            // In cases 0 to 5, even ids format parts of speech and odd ids format misc labels;
            // each uses the receiver as the Context and the argument as the list.
            case 0:
                List list = (List) obj;
                labels = PartOfSpeechLabels.formatPartsOfSpeech((Context) this.receiver, list);
                break;
            case 1:
                List list2 = (List) obj;
                labels = MiscLabelFormatter.formatMiscLabels((Context) this.receiver, list2);
                break;
            case 2:
                List list3 = (List) obj;
                labels = PartOfSpeechLabels.formatPartsOfSpeech((Context) this.receiver, list3);
                break;
            case 3:
                List list4 = (List) obj;
                labels = MiscLabelFormatter.formatMiscLabels((Context) this.receiver, list4);
                break;
            case 4:
                List list5 = (List) obj;
                labels = PartOfSpeechLabels.formatPartsOfSpeech((Context) this.receiver, list5);
                break;
            case 5:
                List list6 = (List) obj;
                labels = MiscLabelFormatter.formatMiscLabels((Context) this.receiver, list6);
                break;
            case 6:
                ModelSourceProvider modelSourceProvider = (ModelSourceProvider) this.receiver;
                // getClass() on the receiver throws NullPointerException if it is null; the lookup
                // itself is a static call that does not use the receiver.
                modelSourceProvider.getClass();
                return ModelSourceProvider.forContext((Context) obj);
            case 7:
                ModelSourceProvider modelSourceProvider2 = (ModelSourceProvider) this.receiver;
                modelSourceProvider2.getClass();
                return ModelSourceProvider.forName((String) obj);
            case 8:
                ModelSourceProvider modelSourceProvider3 = (ModelSourceProvider) this.receiver;
                modelSourceProvider3.getClass();
                return ModelSourceProvider.forContext((Context) obj);
            case 9:
                ModelSourceProvider modelSourceProvider4 = (ModelSourceProvider) this.receiver;
                modelSourceProvider4.getClass();
                return ModelSourceProvider.forName((String) obj);
            case 10:
                return ((AnkiDeckApi) this.receiver).deckFor((Category2) obj);
            case 11:
                Category2 category2 = (Category2) obj;
                return ((AnkiDeckApi) this.receiver).deckForOrCreate(category2);
            case 12:
                ((CapturePillController) this.receiver).onWordPageLaunched((WordLookupPopup.LaunchKind) obj);
                return Unit.INSTANCE;
            case 13:
                OfflineReason offlineReason = (OfflineReason) obj;
                CaptureService captureService = (CaptureService) this.receiver;
                captureService.getClass();
                // The state is updated, and work is posted to the main handler, only when the
                // reason changes; repeating the current reason does nothing.
                if (captureService.degradeState.current() != offlineReason) {
                    captureService.degradeState.update(offlineReason);
                    captureService.mainHandler.post(new CaptureServiceProvider(captureService, 0)::a);
                }
                return Unit.INSTANCE;
            case 14:
                MapHolder mapHolder = (MapHolder) this.receiver;
                mapHolder.getClass();
                return (String) mapHolder.map.get((String) obj);
            case 15:
                OverlayEvent overlayEvent = (OverlayEvent) obj;
                SettingsOwner translationUiController = (SettingsOwner) this.receiver;
                translationUiController.getClass();
                boolean isSuccess = overlayEvent instanceof TranslationSuccess;
                NoneEvent noneEvent = NoneEvent.INSTANCE;
                // Events that are not a success, status update or scene navigation show idle
                // status if they are a SceneRequest or NoneEvent; any other event type fails.
                if (!isSuccess && !(overlayEvent instanceof StatusUpdate) && !(overlayEvent instanceof SceneNavigation)) {
                    if (!(overlayEvent instanceof SceneRequest) && !overlayEvent.equals(noneEvent)) {
                        Unreachable.fail();
                        return null;
                    } else {
                        translationUiController.showIdleStatus();
                    }
                } else {
                    TranslationCoordinator translationCoordinator = translationUiController.statusController;
                    Context context = translationUiController.appContext;
                    translationCoordinator.getClass();
                    // On success the result is stored in lastResult before onEvent runs, and the
                    // original text is shown before finish is called.
                    if (isSuccess) {
                        TranslationResult translationResult = ((TranslationSuccess) overlayEvent).result;
                        translationCoordinator.lastResult = translationResult;
                        translationCoordinator.onEvent(overlayEvent);
                        translationCoordinator.showText(context, translationResult.getOriginalText());
                        translationCoordinator.finish();
                    } else if (overlayEvent instanceof SceneRequest) {
                        translationCoordinator.onEvent(overlayEvent);
                        translationCoordinator.showText(context, ((SceneRequest) overlayEvent).query);
                    } else if (overlayEvent instanceof StatusUpdate ? true : overlayEvent instanceof SceneNavigation ? true : overlayEvent.equals(noneEvent)) {
                        translationCoordinator.panel.dismiss();
                        translationCoordinator.onEvent(overlayEvent);
                    } else {
                        Unreachable.fail();
                        return null;
                    }
                }
                return Unit.INSTANCE;
            case 16:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                DetachedWindow detachedWindow = (DetachedWindow) this.receiver;
                WindowManager.LayoutParams layoutParams = detachedWindow.layoutParams;
                int windowId = detachedWindow.windowId;
                View view = detachedWindow.container;
                // The window is touched only when the requested mode differs from imeMode;
                // repeated calls with the same value are no-ops.
                if (detachedWindow.imeMode != booleanValue) {
                    detachedWindow.imeMode = booleanValue;
                    // Entering input mode restyles the container for this window id; leaving it
                    // hides any open soft keyboard on the container's window.
                    if (booleanValue) {
                        ViewUtil.applyStyle(view, detachedWindow.overlayEnvironment.styleFor(windowId));
                    } else {
                        InputMethodManager inputMethodManager = null;
                        // The instanceof test handles both a null service and an unexpected type
                        // by leaving inputMethodManager null and skipping the keyboard hide.
                        Object systemService = detachedWindow.context.getSystemService("input_method");
                        if (systemService instanceof InputMethodManager) {
                            inputMethodManager = (InputMethodManager) systemService;
                        }
                        if (inputMethodManager != null) {
                            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    // The flags are written into layoutParams even when the window is detached,
                    // but they are pushed with updateViewLayout only while attached, because the
                    // window manager rejects updates for a view it does not hold.
                    WindowFlags.applyImeFlags(layoutParams, booleanValue, booleanValue);
                    if (detachedWindow.attached) {
                        try {
                            detachedWindow.windowManager.updateViewLayout(view, layoutParams);
                        } catch (Exception e) {
                            // A failed layout update is logged and swallowed; imeMode already
                            // holds the new value.
                            Log.w("DetachedWindow", "window[" + windowId + "]: focus update failed: " + e.getMessage());
                        }
                    }
                }
                return Unit.INSTANCE;
            case 17:
                ((DetectionLogger) this.receiver).getClass();
                Log.d("DetectionLog", (String) obj);
                return Unit.INSTANCE;
            case 18:
                Outcome3 outcome = (Outcome3) obj;
                FuriganaController controller = (FuriganaController) this.receiver;
                int displayId = controller.displayId;
                Bitmap bitmap = outcome.getFrame();
                boolean useCache = outcome.cropped;
                // useCache holds outcome.cropped and fullScreen holds outcome.fromCache;
                // fullScreen chooses between the plain detection path and the popup-patching path
                // below.
                boolean fullScreen = outcome.fromCache;
                // While the host is busy the frame is dropped; it is recycled here because nothing
                // else takes ownership of it.
                if (controller.host.isBusy()) {
                    bitmap.recycle();
                } else {
                    if (controller.hasFrameProvider()) {
                        FrameProvider seekProvider = (FrameProvider) controller.frameSupplier.get();
                        if (seekProvider != null) {
                            // Before processing, the frame provider for this display is asked to
                            // seek, with the 3000L argument passed through unchanged.
                            seekProvider.seekTo(displayId, 3000L);
                        }
                    }
                    Job consentResultWaiter = controller.consentWaiter;
                    Job consentResultWaiter2;
                    // If either waiter job is still running, a result is pending, so this frame is
                    // recycled and skipped.
                    if ((consentResultWaiter != null && consentResultWaiter.isActive()) || ((consentResultWaiter2 = controller.fallbackWaiter) != null && consentResultWaiter2.isActive())) {
                        bitmap.recycle();
                    } else if (!fullScreen) {
                        // Plain path: the failure streak is reset, an unstable verdict is
                        // published with the bitmap, and a stable one is committed.
                        controller.failureCount = 0;
                        DetectionResult detectionResult = controller.detect(bitmap, outcome);
                        if (!((FrameVerdict) detectionResult.state).stable) {
                            controller.publish(detectionResult, bitmap);
                            return Unit.INSTANCE;
                        }
                        controller.commitResult(outcome, detectionResult);
                    } else {
                        // Patching path: popup areas in the new frame are covered with pixels from
                        // the stored reference frame before detection runs.
                        Bitmap referenceBitmap = controller.referenceBitmap;
                        Collection referenceRegions = controller.referenceRegions;
                        PopupController2 popups = OverlayPlatforms.current().popups();
                        Bindable popupWindow;
                        if (popups != null) {
                            popupWindow = (Bindable) popups.windows.get(displayId);
                        } else {
                            popupWindow = null;
                        }
                        List childScreenRects;
                        // A missing popup controller, a missing window for the display, or a null
                        // rect list all give an empty list.
                        if (popupWindow == null || (childScreenRects = popupWindow.getChildScreenRects()) == null) {
                            childScreenRects = EmptyList2.INSTANCE;
                        }
                        // Without a reference bitmap or a non-empty set of reference regions, this
                        // path falls back to plain detection in the else branch.
                        if (referenceBitmap != null && referenceRegions != null && !referenceRegions.isEmpty()) {
                            // A frame with no child rects is recycled and returns at once;
                            // failureCount grows by one on each such frame.
                            if (childScreenRects.isEmpty()) {
                                bitmap.recycle();
                                // Give up on the popup after three frames in a row without child regions
                                if (++controller.failureCount >= 3) {
                                    controller.failureCount = 0;
                                    controller.setProcessing(false);
                                    PopupController2 popups2 = OverlayPlatforms.current().popups();
                                    if (popups2 != null) {
                                        popups2.dismiss(displayId);
                                    }
                                    FrameProvider frameProvider = (FrameProvider) controller.frameSupplier.get();
                                    if (frameProvider != null) {
                                        frameProvider.removeFrame(displayId);
                                    }
                                }
                                return Unit.INSTANCE;
                            }
                            // Any frame that has child rects ends the failure streak.
                            controller.failureCount = 0;
                            // The reference pixels are copied at the same coordinates, so both
                            // bitmaps must match in size; on a mismatch the popup is torn down in
                            // the code after this block.
                            if (bitmap.getWidth() == referenceBitmap.getWidth() && bitmap.getHeight() == referenceBitmap.getHeight()) {
                                // Child screen rects are mapped into bitmap coordinates from the
                                // bitmap size, the popup size (0 when there is no window) and the
                                // controller's offsets.
                                ArrayList rects = new ProcessRefreshMapper(bitmap.getWidth(), bitmap.getHeight(),
                                        popupWindow != null ? popupWindow.getWidth() : 0, popupWindow != null ? popupWindow.getHeight() : 0,
                                        controller.offsetX, controller.offsetY).mapRects(childScreenRects);
                                // Canvas cannot draw into an immutable bitmap, so a mutable copy
                                // replaces it; a null config falls back to ARGB_8888, and the
                                // original is recycled.
                                if (!bitmap.isMutable()) {
                                    Bitmap.Config config = bitmap.getConfig();
                                    if (config == null) {
                                        config = Bitmap.Config.ARGB_8888;
                                    }
                                    Bitmap copy = bitmap.copy(config, true);
                                    bitmap.recycle();
                                    bitmap = copy;
                                }
                                // Paint the reference frame over the popup regions, padded by 12px and clipped to the bitmap
                                try {
                                    Canvas canvas = new Canvas(bitmap);
                                    int size = rects.size();
                                    int index = 0;
                                    while (index < size) {
                                        Rect rect = (Rect) rects.get(index);
                                        index++;
                                        // Example: rect (5, 30, 100, 60) on a 100x80 bitmap pads
                                        // to (-7, 18, 112, 72), which clamps to (0, 18, 100, 72).
                                        int left = rect.left - 12;
                                        if (left < 0) {
                                            left = 0;
                                        }
                                        int top = rect.top - 12;
                                        if (top < 0) {
                                            top = 0;
                                        }
                                        int right = rect.right + 12;
                                        int width = bitmap.getWidth();
                                        if (right > width) {
                                            right = width;
                                        }
                                        int bottom = rect.bottom + 12;
                                        int height = bitmap.getHeight();
                                        if (bottom > height) {
                                            bottom = height;
                                        }
                                        // A rect that becomes empty after clamping is skipped,
                                        // because drawBitmap would have nothing to copy.
                                        if (right > left && bottom > top) {
                                            // The same rect is used as both source and
                                            // destination, so the reference pixels land at the
                                            // same position in the frame.
                                            canvas.drawBitmap(referenceBitmap, new Rect(left, top, right, bottom), new RectF(left, top, right, bottom), null);
                                        }
                                    }
                                } catch (Exception e) {
                                    // If drawing fails, the frame is recycled unless that already
                                    // happened, and it is dropped without detection.
                                    if (bitmap.isRecycled()) {
                                        return Unit.INSTANCE;
                                    }
                                    bitmap.recycle();
                                    return Unit.INSTANCE;
                                }
                                DetectionResult detectionResult2 = controller.detect(bitmap, outcome);
                                if (!((FrameVerdict) detectionResult2.state).stable) {
                                    // Unstable patched frames add to retryCount; on the 20th in a
                                    // row resetRetries is called, and the result is still
                                    // published.
                                    int retries = controller.retryCount + 1;
                                    controller.retryCount = retries;
                                    if (retries >= 20) {
                                        controller.resetRetries();
                                    }
                                    controller.publish(detectionResult2, bitmap);
                                    return Unit.INSTANCE;
                                }
                                // A stable result starts a coroutine, and its job is stored as
                                // fallbackWaiter, so later frames are skipped at the waiter check
                                // while it runs.
                                controller.fallbackWaiter = CoroutineBuilders.launch$default(controller.scope, null, null, new FuriganaRefreshContinuation(controller, bitmap, useCache, fullScreen, detectionResult2, null), 3);
                                return Unit.INSTANCE;
                            }
                            // Size mismatch: processing stops, the popup and stored frame for this
                            // display are removed, and the frame is recycled.
                            controller.setProcessing(false);
                            PopupController2 popups3 = OverlayPlatforms.current().popups();
                            if (popups3 != null) {
                                popups3.dismiss(displayId);
                            }
                            FrameProvider frameProvider2 = (FrameProvider) controller.frameSupplier.get();
                            if (frameProvider2 != null) {
                                frameProvider2.removeFrame(displayId);
                            }
                            bitmap.recycle();
                            return Unit.INSTANCE;
                        } else {
                            // Plain detection, as in the non-patching path; the failure streak is
                            // reset first.
                            controller.failureCount = 0;
                            DetectionResult detectionResult3 = controller.detect(bitmap, outcome);
                            if (!((FrameVerdict) detectionResult3.state).stable) {
                                controller.publish(detectionResult3, bitmap);
                                return Unit.INSTANCE;
                            }
                            controller.commitResult(outcome, detectionResult3);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 19:
                HotkeySettingsViewModel hotkeySettingsViewModel = (HotkeySettingsViewModel) this.receiver;
                hotkeySettingsViewModel.getClass();
                // Cases 19 to 25 store the argument string as a hotkey preference, each under its
                // own fixed key.
                AnkiDeckApi prefs = hotkeySettingsViewModel.prefs;
                prefs.getClass();
                CommonHelpers.putStringPref(prefs.preferences, "hotkey_furigana", (String) obj);
                return Unit.INSTANCE;
            case 20:
                HotkeySettingsViewModel hotkeySettingsViewModel2 = (HotkeySettingsViewModel) this.receiver;
                hotkeySettingsViewModel2.getClass();
                AnkiDeckApi prefs2 = hotkeySettingsViewModel2.prefs;
                prefs2.getClass();
                CommonHelpers.putStringPref(prefs2.preferences, "hotkey_furigana_tap", (String) obj);
                return Unit.INSTANCE;
            case 21:
                HotkeySettingsViewModel hotkeySettingsViewModel3 = (HotkeySettingsViewModel) this.receiver;
                hotkeySettingsViewModel3.getClass();
                AnkiDeckApi prefs3 = hotkeySettingsViewModel3.prefs;
                prefs3.getClass();
                CommonHelpers.putStringPref(prefs3.preferences, "hotkey_translation", (String) obj);
                return Unit.INSTANCE;
            case 22:
                HotkeySettingsViewModel hotkeySettingsViewModel4 = (HotkeySettingsViewModel) this.receiver;
                hotkeySettingsViewModel4.getClass();
                AnkiDeckApi prefs4 = hotkeySettingsViewModel4.prefs;
                prefs4.getClass();
                CommonHelpers.putStringPref(prefs4.preferences, "hotkey_translation_tap", (String) obj);
                return Unit.INSTANCE;
            case 23:
                HotkeySettingsViewModel hotkeySettingsViewModel5 = (HotkeySettingsViewModel) this.receiver;
                hotkeySettingsViewModel5.getClass();
                AnkiDeckApi prefs5 = hotkeySettingsViewModel5.prefs;
                prefs5.getClass();
                CommonHelpers.putStringPref(prefs5.preferences, "hotkey_capture_tap", (String) obj);
                return Unit.INSTANCE;
            case 24:
                HotkeySettingsViewModel hotkeySettingsViewModel6 = (HotkeySettingsViewModel) this.receiver;
                hotkeySettingsViewModel6.getClass();
                AnkiDeckApi prefs6 = hotkeySettingsViewModel6.prefs;
                prefs6.getClass();
                CommonHelpers.putStringPref(prefs6.preferences, "hotkey_change_game_language_tap", (String) obj);
                return Unit.INSTANCE;
            case 25:
                HotkeySettingsViewModel hotkeySettingsViewModel7 = (HotkeySettingsViewModel) this.receiver;
                hotkeySettingsViewModel7.getClass();
                AnkiDeckApi prefs7 = hotkeySettingsViewModel7.prefs;
                prefs7.getClass();
                CommonHelpers.putStringPref(prefs7.preferences, "hotkey_tap_to_lookup_tap", (String) obj);
                return Unit.INSTANCE;
            case 26:
                RepositoryViewModel repositoryViewModel = (RepositoryViewModel) this.receiver;
                repositoryViewModel.getClass();
                AnkiDeckApi repository = repositoryViewModel.repository;
                repository.getClass();
                SharedPreferences.Editor editor = repository.preferences.edit();
                // The enum constant's name() is what gets stored, so renaming a constant changes
                // the value written.
                editor.putString("icon_drag_action", ((DragActionValues) obj).name());
                editor.apply();
                return Unit.INSTANCE;
            case 27:
                RepositoryViewModel repositoryViewModel2 = (RepositoryViewModel) this.receiver;
                repositoryViewModel2.getClass();
                AnkiDeckApi repository2 = repositoryViewModel2.repository;
                repository2.getClass();
                SharedPreferences.Editor editor2 = repository2.preferences.edit();
                // Same pattern as the drag action, for the hold action key.
                editor2.putString("icon_hold_action", ((HoldActionValues) obj).name());
                editor2.apply();
                return Unit.INSTANCE;
            case 28:
                RepositoryViewModel repositoryViewModel3 = (RepositoryViewModel) this.receiver;
                repositoryViewModel3.getClass();
                AnkiDeckApi repository3 = repositoryViewModel3.repository;
                repository3.getClass();
                SharedPreferences.Editor editor3 = repository3.preferences.edit();
                // Same pattern again, for the tap action key.
                editor3.putString("icon_tap_action", ((TapActionValues) obj).name());
                editor3.apply();
                return Unit.INSTANCE;
            default:
                ((ViewHostDelegate) this.receiver).setOverlayEnabled(((Boolean) obj).booleanValue());
                return Unit.INSTANCE;
        }
        return labels;
    }
}
