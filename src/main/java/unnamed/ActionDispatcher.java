/*
 * Packs many small callbacks into one Transformer. The constructor fixes an id and a captured
 * payload. Each transform call switches on that id, casts the payload and the incoming row to the
 * types that branch expects, and runs it. Some branches perform a side effect and return
 * Unit.INSTANCE, such as cancelling a coroutine Job, saving a preference or attaching an overlay
 * view. Others compute a value, such as a display helper, a label, a crop rectangle or a parsed
 * dictionary entry. Ids 0 to 22 each have a branch and any other id falls to the default map-entry
 * filter, so the payload must match the type its id casts to or the first cast throws
 * ClassCastException.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import kotlinx.coroutines.Job;
import kotlinx.serialization.descriptors.SerialDescriptor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.lorvirix.LorviRixApplication;
import com.lorvirix.R;
import com.lorvirix.model.PendingTranslation;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import kotlin.Unit;

public final class ActionDispatcher implements Transformer {

    /**
     * Selects the branch in transform and never changes, so one instance always runs the same
     * behaviour.
     */
    public final int id;
    /**
     * Captured receiver for the branch; its runtime type must be what that branch casts to, for
     * example a SerialDescriptor for id 7 or a Bitmap for id 13.
     */
    public final Object payload;

    public ActionDispatcher(int action, Object payload) {
        this.id = action;
        this.payload = payload;
    }

    /**
     * The row type also depends on the branch: an Integer for 0, 7 and 12, an Activity for 2, a
     * RectF for 8, a String for 5 and 19, and a Map.Entry in the default branch. The three locals
     * declared first are scratch shared by branches 2, 8, 22 and the default.
     */
    @Override
    public final Object transform(Object row) {
        boolean resultFlag = false;
        CropRect bounds = null;
        Lifecycle owner = null;

        switch (id) {
            case 0: {
                OverlayHost3 payload = (OverlayHost3) this.payload;
                int args = ((Integer) row).intValue();
                Object result = null;
                Context context = payload.context;
                // Returns null when the DisplayManager service or the display with this id is
                // unavailable, so callers must accept a null result.
                DisplayManager displayManager = context.getSystemService(DisplayManager.class);
                if (displayManager != null) {
                    Display display = displayManager.getDisplay(args);
                    if (display != null) {
                        CaptureLifecycleHelper helper = DisplayEnv.captureHelper;
                        // The helper gets a context bound to this display, so its resources follow
                        // that display instead of the payload's own context.
                        Context displayContext = context.createDisplayContext(display);
                        // 2038 is the application overlay window type
                        result = helper.createForDisplay(displayContext, display, payload.windowType == 2038);
                    }
                }
                return result;
            }

            case 1: {
                CollapsiblePillView payload = (CollapsiblePillView) this.payload;
                OverlayMode payload2 = (OverlayMode) row;
                CollapsiblePillView callback = payload;
                // The mode is stored before the icon refresh and before onSelect runs, so a
                // listener that reads the view's mode sees the new value.
                callback.mode = payload2;
                callback.updateIcon(payload2);
                ClickAction2 func = payload.onSelect;
                if (func != null) {
                    func.transform(payload2);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                DispatchTarget payload2 = (DispatchTarget) this.payload;
                Activity activity = (Activity) row;
                Unit result2 = Unit.INSTANCE;

                // Nothing is attached once the target is released or the activity is finishing or
                // destroyed, so no view is added to a window that is going away.
                if (!payload2.released && !activity.isFinishing() && !activity.isDestroyed()) {
                    HostActivity host = activity instanceof HostActivity ? (HostActivity) activity : null;
                    DialogHost dialogHost;
                    Dialog dialog;
                    // Prefers the decor view of a dialog found through a HostActivity's dialog
                    // host, so the overlay sits above that dialog.
                    if (host != null && (dialogHost = host.getDialogHost()) != null) {
                        dialog = DialogLookup.findDialog(dialogHost);
                    } else {
                        dialog = null;
                    }
                    FrameLayout strategy = payload2.getOverlayLayout();

                    Window window;
                    View store;
                    // Any missing link (no dialog, no window, no decor view) falls back to the
                    // activity window's decor view.
                    if (dialog == null || (window = dialog.getWindow()) == null
                            || (store = window.getDecorView()) == null) {
                        store = activity.getWindow().getDecorView();
                    }

                    ViewGroup destination = (ViewGroup) store;
                    // Both -1 values are MATCH_PARENT, so the overlay fills the whole decor view.
                    destination.addView(strategy, new FrameLayout.LayoutParams(-1, -1));
                    // The removal task is built after addView with the chosen container, so later
                    // cleanup detaches the overlay from the parent it was actually added to.
                    payload2.removeTask = new RemoveViewTask(destination, strategy, 1);
                    strategy.addOnAttachStateChangeListener(new LifecycleDetachListener(payload2, 0));

                    LifecycleOwner listener = dialog instanceof LifecycleOwner ? (LifecycleOwner) dialog : null;
                    Lifecycle child;
                    // Observes the dialog's lifecycle when the dialog is a LifecycleOwner,
                    // otherwise the activity's; with neither, no observer is registered and
                    // payload2.disposable is left as it was.
                    if (listener != null && (child = listener.getLifecycle()) != null) {
                        owner = child;
                    } else {
                        LifecycleOwner adapter = activity instanceof LifecycleOwner ? (LifecycleOwner) activity : null;
                        if (adapter != null) {
                            owner = adapter.getLifecycle();
                        }
                    }

                    if (owner != null) {
                        Disposable delegate = new Disposable(4, payload2, false);
                        owner.addObserver(delegate);
                        payload2.disposable = delegate;
                    }
                }
                return result2;
            }

            case 3: {
                Object args4 = this.payload;
                // Cancels the provider's job when one exists; a null job makes this branch a
                // no-op.
                Job cleanup = (Job) ((ContextProvider) args4).job;
                if (cleanup != null) {
                    cleanup.cancel(null);
                }
                return Unit.INSTANCE;
            }

            case 4: {
                Activity payload4 = (Activity) this.payload;
                PackUpgradeOption event = (PackUpgradeOption) row;
                String target = event.label;

                // Branches on the option kind's ordinal: 0 describes a source language, 1 a target
                // language tag; any other ordinal reaches WhenBranches.noMatch and otherwise
                // returns null.
                switch (event.kind.ordinal()) {
                    case 0: {
                        Category2 source = event.sourceLanguage;
                        // Without a source language, the option's own label fills the string
                        // placeholder.
                        if (source != null) {
                            Locale locale = Locale.getDefault();
                            target = source.getDisplayName(locale);
                        }
                        return payload4.getString(R.string.pack_upgrade_label_source, target);
                    }
                    case 1: {
                        String language = event.languageTag;
                        if (language != null) {
                            // The name comes from the default locale with only its first character
                            // title-cased, e.g. tag de under a French default locale gives
                            // allemand, shown as Allemand; the length check keeps charAt off an
                            // empty name.
                            String displayLanguage = Locale.forLanguageTag(language).getDisplayLanguage(Locale.getDefault());
                            if (displayLanguage.length() > 0) {
                                char firstChar = displayLanguage.charAt(0);
                                Locale locale3 = Locale.getDefault();
                                displayLanguage = CharUtil2.titlecase(firstChar, locale3) + displayLanguage.substring(1);
                            }
                            target = displayLanguage;
                        }
                        return payload4.getString(R.string.pack_upgrade_label_target, target);
                    }
                    default:
                        WhenBranches.noMatch();
                        return null;
                }
            }

            case 5: {
                PinholeOverlayMode mode = (PinholeOverlayMode) this.payload;
                String event2 = (String) row;
                DetectionLogger detectionLogger = DetectionLogger.INSTANCE;
                // The message starts with text built from the mode's display id and sequence
                // number, gets the event appended, and is logged at debug level under the
                // DetectionLog tag.
                StringBuilder builder = SessionStateNames.buildNumbered(mode.displayId, mode.sequence, "", "", "");
                builder.append(event2);
                String message = builder.toString();
                Log.d("DetectionLog", message);
                return Unit.INSTANCE;
            }

            case 6: {
                LorviRixApplication context2 = (LorviRixApplication) this.payload;
                AnkiQuery event3 = (AnkiQuery) row;
                WeakReference result5 = LorviRixApplication.instance;
                // A fresh AnkiDeckApi bound to the application is handed to the query's own
                // action; a result that is not a String makes the cast throw.
                AnkiDeckApi source2 = new AnkiDeckApi(context2);
                return (String) event3.action.transform(source2);
            }

            case 7: {
                SerialDescriptor descriptor = (SerialDescriptor) this.payload;
                int index = ((Integer) row).intValue();
                // Joins the element name and its descriptor's serial name with a colon, e.g.
                // element id of type kotlin.Int gives id: kotlin.Int; the index must lie within
                // the descriptor's elements.
                Object result7 = descriptor.getElementName(index) + ": "
                        + descriptor.getElementDescriptor(index).getSerialName();
                return result7;
            }

            case 8: {
                ScreenshotCropOverlay overlay = (ScreenshotCropOverlay) this.payload;
                RectF rect = (RectF) row;
                ScreenshotCropSession session = overlay.cropSession;
                float left = rect.left;
                float top = rect.top;
                float right = rect.right;
                float bottom = rect.bottom;
                // Taking min and max makes the result independent of drag direction and the clamp
                // keeps each edge in 0..1, e.g. left 0.8 and right -0.2 become cropLeft 0 and
                // cropRight 0.8.
                float cropLeft = MathUtil.clamp(Math.min(left, right), 0.0f, 1.0f);
                float cropRight = MathUtil.clamp(Math.max(left, right), 0.0f, 1.0f);
                float cropTop = MathUtil.clamp(Math.min(top, bottom), 0.0f, 1.0f);
                float cropBottom = MathUtil.clamp(Math.max(top, bottom), 0.0f, 1.0f);
                // A degenerate or full-frame selection clears the crop
                if (!(cropRight <= cropLeft || cropBottom <= cropTop)
                        && (cropLeft != 0.0f || cropTop != 0.0f || cropRight != 1.0f || cropBottom != 1.0f)) {
                    bounds = new CropRect(cropLeft, cropTop, cropRight, cropBottom);
                } else {
                    bounds = null;
                }
                // The crop, or null to clear it, is applied to the session before the overlay
                // closes.
                session.setCropRect(bounds);
                overlay.close();
                return Unit.INSTANCE;
            }

            case 9: {
                AnkiDeckApi api = (AnkiDeckApi) this.payload;
                boolean enabled = ((Boolean) row).booleanValue();
                // Stores the sentence audio toggle directly in the API's preferences under
                // anki_sentence_audio_enabled.
                SessionStateNames.putBooleanPref(api.prefs, "anki_sentence_audio_enabled", enabled);
                return Unit.INSTANCE;
            }

            case 10: {
                AnkiExportResult exportResult = (AnkiExportResult) this.payload;
                // Each missing lookup plan or map falls back to this shared empty map, so
                // AnkiReviewSheet never receives a null map.
                Map state = EmptyMap.INSTANCE;

                String front = exportResult.front;
                String back = exportResult.back;
                LookupPlan lookupPlan = exportResult.lookupPlan;
                Map fields;
                if (lookupPlan == null || (fields = lookupPlan.fieldMap) == null) {
                    fields = state;
                }
                Map customValues;
                if (lookupPlan == null || (customValues = lookupPlan.customMap) == null) {
                    customValues = state;
                }
                Map eventCollector;
                if (lookupPlan == null || (eventCollector = lookupPlan.extraMap) == null) {
                    eventCollector = state;
                }
                String screenshotPath = exportResult.screenshotPath;
                Category2 record = exportResult.language;
                PendingTranslation mediaRef = exportResult.pendingTranslation;
                Long collector = exportResult.timestamp;
                String telemetry = exportResult.extraText;
                return new AnkiReviewSheet(front, back, fields, customValues, eventCollector,
                        screenshotPath, record, mediaRef, collector, telemetry);
            }

            case 11: {
                SheetOwner dialog = (SheetOwner) this.payload;
                Job job = dialog.lookupJob;
                if (job != null) {
                    job.cancel(null);
                }
                return Unit.INSTANCE;
            }

            case 12: {
                OverlayPresenter presenter = (OverlayPresenter) this.payload;
                Integer index = (Integer) row;

                ResolvedLookup result = presenter.pendingResult;
                ResolvedWord word;
                // A null index picks the lookup's primary word; a non-null index picks that
                // candidate, and an index outside the list gives null through elementAtOrNull
                // instead of throwing.
                if (index == null) {
                    if (result != null) {
                        word = result.word;
                    } else {
                        word = null;
                    }
                } else if (result != null) {
                    List candidates = result.candidates();
                    word = (ResolvedWord) CollectionUtils.elementAtOrNull(index, candidates);
                } else {
                    word = null;
                }

                ResolvedWord payload2 = word;
                SaveRequest selected = null;
                // Without a resolved word no save request is built and null is returned; the
                // language is read from the Anki settings at call time.
                if (payload2 != null) {
                    String word2 = payload2.word;
                    Category2 language = new AnkiDeckApi(presenter.context).getLanguage();
                    String reading = payload2.reading;
                    selected = new SaveRequest(language, word2, reading);
                }
                return selected;
            }

            case 13: {
                Object[] pixelArgs = new Object[1];
                Bitmap bitmap = (Bitmap) this.payload;
                ValuePair point = (ValuePair) row;
                // Reads the pixel at the pair's first value as x and second as y, both converted
                // with Number.intValue; coordinates outside the bitmap make getPixel throw.
                pixelArgs[0] = bitmap.getPixel(((Number) point.first).intValue(), ((Number) point.second).intValue());
                return String.format("", Arrays.copyOf(pixelArgs, 1));
            }

            case 14: {
                TranslationModelInstaller state = (TranslationModelInstaller) this.payload;
                Job task = state.downloadJob;
                if (task != null) {
                    task.cancel(null);
                }
                return Unit.INSTANCE;
            }

            case 15: {
                CacheState cacheState = (CacheState) this.payload;
                List results = (List) row;
                ((Handler) TranslationCache.mainHandler.getValue()).post(new TaskRunnable(10, cacheState, results));
                return Unit.INSTANCE;
            }

            case 16: {
                TranslationController controller = (TranslationController) this.payload;

                Job session2 = (Job) controller.session;
                // Works as a toggle: while the session job is active it is cancelled together with
                // the speech scope and any playing speech; otherwise the latest queued request, if
                // there is one, is started through startLazyTask with true.
                if (session2 != null && session2.isActive()) {
                    Job session3 = (Job) controller.session;
                    if (session3 != null) {
                        session3.cancel(null);
                    }
                    ScopeHandle scope = SpeechScope.scope;
                    SpeechScope.cancel();
                    SpeechEngineHelper speechEngineHelper = SpeechEngineHelper.INSTANCE;
                    SpeechEngineHelper.stopSpeech();
                } else {
                    TranslationRequest callback = (TranslationRequest) ((Callback4) controller.pendingQueue).latest();
                    if (callback != null) {
                        controller.startLazyTask(callback, true);
                    }
                }
                return Unit.INSTANCE;
            }

            case 17: {
                ((ScreenAction) this.payload).perform();
                return Unit.INSTANCE;
            }

            case 18: {
                TranslationEngineSessionHandle state2 = (TranslationEngineSessionHandle) this.payload;
                Job session4 = state2.job;
                if (session4 != null) {
                    session4.cancel(null);
                }
                return Unit.INSTANCE;
            }

            case 19: {
                DictionaryDatabase3 state3 = (DictionaryDatabase3) this.payload;
                String entry = (String) row;

                // Lines have the form "<id>\t<word>"
                int index2 = StringUtils.indexOf(entry, '\t', 0, 6);
                SourceForm wrapper = null;
                if (index2 > 0) {
                    Number candidate = NumberParsing.parseInt(entry.substring(0, index2));
                    if (candidate != null) {
                        Set formats = (Set) state3.formsById.get(candidate.intValue());
                        if (formats != null) {
                            String word3 = entry.substring(index2 + 1);
                            wrapper = new SourceForm(word3, formats);
                        }
                    }
                }
                return wrapper;
            }

            case 20: {
                WordsSectionController controller2 = (WordsSectionController) this.payload;
                // Saves the inverse of the current hidden state under hide_words_section;
                // forceVisible is cleared before updateVisibility so the saved choice takes
                // effect, and the listener is told afterwards.
                boolean willHide = !controller2.isSectionHidden();
                SessionStateNames.putBooleanPref(controller2.preferences.prefs, "hide_words_section", willHide);
                controller2.forceVisible = false;
                controller2.updateVisibility();
                Dismissable callback2 = controller2.onUpdatedListener;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
            }

            case 21: {
                TranslationResultPanel panel = (TranslationResultPanel) this.payload;
                LensDetailArgs args7 = (LensDetailArgs) row;
                // Builds settings from the current ones plus an override that maps the entry's
                // dictionary key to the current mode; these settings go into the ActionTask 28
                // that the detail panel receives.
                SegmentationSettings settings = panel.viewModel.getSettings(panel.state.settingsKey);
                SegmentationSettings cache = SegmentationSettings.withOverrides(settings,
                        MapUtils.plus(settings.overrides, LookupPopupArgs.pairOf(args7.dictionaryKey, settings.mode)));

                String str1 = args7.text;
                String str2 = args7.reading;
                String str3 = args7.gloss;
                String str4 = args7.notes;
                String str5 = args7.example;
                String str6 = args7.source;
                Long l = args7.entryId;
                ActionTask action = new ActionTask(28, panel, cache);
                return new WordDetailPanel(str1, str2, str3, str4, str5, str6, l, action);
            }

            case 22: {
                View view = (View) this.payload;
                View arg = (View) row;
                // Compares references, so only the very same View instance yields true.
                if (arg == view) {
                    resultFlag = true;
                }
                return Boolean.valueOf(resultFlag);
            }

            default: {
                Set keys = (Set) this.payload;
                Map.Entry entry2 = (Map.Entry) row;
                String key = (String) entry2.getKey();
                ServiceErrorState value = (ServiceErrorState) entry2.getValue();
                // Yields true when the key is in the set, the value is null or the value reports
                // itself stale; otherwise false.
                if (keys.contains(key) || value == null || value.isStale()) {
                    resultFlag = true;
                }
                return Boolean.valueOf(resultFlag);
            }
        }
    }
}
