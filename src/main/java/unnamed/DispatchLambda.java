/*
 * Packs many small callbacks into one Transformer. Each instance stores a kind and two captured
 * objects, and invoke casts first, second and the argument to the types that kind expects. It then
 * forwards to the UI, coroutine, download or capture objects it captured. transform simply
 * delegates to invoke. Most cases return Unit.INSTANCE, but a few act as predicates or lookups and
 * return a Boolean, a built context object or null. Callers must pair each kind with captured
 * values of matching types, or the casts throw ClassCastException when invoke runs.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.format.Formatter;
import android.view.ContextThemeWrapper;
import android.view.Display;
import android.view.View;
import android.widget.TextView;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.R;
import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.OcrProvenance;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.TtsVoiceActivity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Unit;

// One function object whose behaviour is picked by kind.
public final class DispatchLambda implements Transformer {
    /**
     * Selects the switch branch in invoke and is fixed at construction; values 0 to 28 have their
     * own cases and everything else falls to the default.
     */
    public final int kind;
    /**
     * Captured values whose runtime types depend on kind; each case casts them itself, so a
     * mismatched pair fails only when invoke runs.
     */
    public final Object first;
    public final Object second;

    /**
     * Builds the default-branch callback: kind 29 has no case of its own, so it reaches the
     * default, which expects a PlaybackSource and a boxed translations holder.
     */
    public DispatchLambda(PlaybackSource source, LaunchContext launchContext, BoxedValue translationsRef) {
        this.kind = 29;
        this.first = source;
        this.second = translationsRef;
    }

    @Override
    public final Object transform(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        // Result for case 0, cleared when either check fails.
        boolean z = true;
        switch (this.kind) {
            case 0:
                CardData wordSelection = (CardData) this.first;
                Map map = (Map) this.second;
                WordEntry3 wordEntry = (WordEntry3) obj;
                // Case 0 is a predicate: it is true only when the entry's word is both among the
                // selected words and a key of the captured map.
                if (!wordSelection.selectedWords.contains(wordEntry.word) || !map.containsKey(wordEntry.word)) {
                    z = false;
                }
                return Boolean.valueOf(z);
            case 1:
                ViewHostDelegate viewHolder = (ViewHostDelegate) this.first;
                PickerPage pickerPage = (PickerPage) this.second;
                ModelInfo modelInfo = (ModelInfo) obj;
                // Installs a ModelSelection built from the chosen model's id, name and field names
                // plus the page's current data, with a callback bound to the page and the holder.
                viewHolder.setCallback(new ModelSelection(modelInfo.modelId, modelInfo.modelName, modelInfo.fieldNames, (ResultData) pickerPage.data, new KeyedCallbackInvoker(pickerPage, viewHolder, 1)));
                return Unit.INSTANCE;
            case 2:
                Transformer callback = (Transformer) this.first;
                ViewHostDelegate page = (ViewHostDelegate) this.second;
                ContentSource source = (ContentSource) obj;
                // The callback runs before refresh, so the page redraws after whatever the
                // callback changed.
                callback.invoke(source);
                page.refresh();
                return Unit.INSTANCE;
            case 3:
                AnkiReviewSheet sheet = (AnkiReviewSheet) this.first;
                Context ctx = (Context) this.second;
                String uri = (String) obj;
                // Each launch is skipped when the sheet has no scope. Only the second job is kept
                // in sendHandler, so the first launch is not tracked by the sheet.
                CoroutineScope sheetScope = sheet.scope;
                if (sheetScope != null) {
                    CoroutineLauncher.launch(sheetScope, null, null, new MultiCaseSuspendLambda(null, uri, sheet, null, 4), 3);
                }
                CoroutineScope sheetScope2 = sheet.scope;
                if (sheetScope2 != null) {
                    sheet.sendHandler = CoroutineLauncher.launch(sheetScope2, null, null, new MultiCaseSuspendLambda(ctx, uri, sheet, null, 5), 3);
                }
                return Unit.INSTANCE;
            case 4:
                AskSectionController askController = (AskSectionController) this.first;
                AskPreset preset = (AskPreset) this.second;
                askController.onPresetSelected(preset);
                return Unit.INSTANCE;
            case 5:
                BoxedValue loadJob = (BoxedValue) this.first;
                CaptureOverlaySettingsActivity settingsActivity = (CaptureOverlaySettingsActivity) this.second;
                ChangeOrigin origin = (ChangeOrigin) obj;
                int marker = CaptureOverlaySettingsActivity.STATIC_MARKER;
                // Only user-made changes cancel a pending load job and leave loading mode; changes
                // from any other origin are ignored.
                if (origin == ChangeOrigin.USER) {
                    Job job = (Job) loadJob.value;
                    if (job != null) {
                        job.cancel(null);
                    }
                    settingsActivity.loading = false;
                    settingsActivity.refreshState();
                }
                return Unit.INSTANCE;
            case 6:
                CapturePillController panel = (CapturePillController) this.first;
                ResultItem item = (ResultItem) this.second;
                View view = (View) obj;
                // Forwards the click, with both the item and the clicked view, to the panel's item
                // action handler.
                panel.itemActions.onItemClicked(item, view);
                return Unit.INSTANCE;
            case 7:
                CapturePillController panel2 = (CapturePillController) this.first;
                OcrProvenance provenance = (OcrProvenance) this.second;
                Collapsible outcome = (Collapsible) obj;
                Category2 sourceLangId = provenance.getSourceLangId();
                int marker2 = CaptureOverlaySettingsActivity.STATIC_MARKER;
                Context ctx2 = panel2.context;
                Context ctxAppContext = ctx2.getApplicationContext();
                // Opens overlay settings on the panel's own display, keyed by the source language,
                // the outcome's model key and the global settings store, then dismisses the panel.
                TranslationServicesLauncher.startActivityOnDisplay(ctx2, CaptureLifecycleHelper.createOverlaySettingsIntent(ctxAppContext, sourceLangId, ModelKeys.key(outcome), SettingsStore.GLOBAL), panel2.displayId);
                panel2.dismiss();
                return Unit.INSTANCE;
            case 8:
                List processable = (List) this.first;
                CapturePillController panel3 = (CapturePillController) this.second;
                int index = ((Integer) obj).intValue();
                // getOrNull turns an out-of-range index into null, and a null return tells the
                // caller there is no word at that position.
                ResolvedWord resolved = (ResolvedWord) CollectionUtils.getOrNull(index, processable);
                if (resolved == null) {
                    return null;
                }
                DictionaryEntry entry = resolved.entry;
                TranslationResult result = panel3.currentResult;
                // Each of these fields comes from the panel's current result and stays null when
                // there is no result.
                String sourceText = result != null ? result.getOriginalText() : null;
                TranslationResult result2 = panel3.currentResult;
                String screenshotPath = result2 != null ? result2.getScreenshotPath() : null;
                TranslationResult result3 = panel3.currentResult;
                Long createdAt;
                if (result3 != null) {
                    long createdAtMs = result3.getCreatedAtMs();
                    // Non-positive timestamps count as absent: 0 becomes a null createdAt, while
                    // 42 stays 42.
                    createdAt = createdAtMs > 0L ? Long.valueOf(createdAtMs) : null;
                } else {
                    createdAt = null;
                }
                return new LensActionContext(resolved.word, resolved.reading, resolved.surface, entry, sourceText, screenshotPath, createdAt, resolved.entries, resolved.lookupForm, resolved.lookupReading, null, 1024);
            case 9:
                CapturePillController panel4 = (CapturePillController) this.first;
                PickFailure failure = (PickFailure) this.second;
                OverlayAlertBuilder showAlert = (OverlayAlertBuilder) obj;
                Context ctx3 = panel4.context;
                String string = ctx3.getString(R.string.translation_pick_failed_title);
                showAlert.message = string;
                String translationProviderLabel = failure.providerLabel;
                ErrorInfo2 providerError = failure.error;
                // The detail text prefers a provider-specific error message when the failure
                // carries an error; otherwise it uses a generic message that names the provider
                // label.
                if (providerError != null) {
                    string = TranslationErrorMessages.errorMessage(ctx3, new TranslationErrorInfo(failure.code, translationProviderLabel, providerError));
                } else {
                    string = ctx3.getString(R.string.translation_pick_failed_generic, translationProviderLabel);
                }
                showAlert.title = string;
                String string2 = ctx3.getString(R.string.btn_ok);
                OverlayAlertBuilder.addPositiveButton(showAlert, string2, null, 2);
                return Unit.INSTANCE;
            case 10:
                DetachedResultController detached = (DetachedResultController) this.first;
                OcrProvenance provenance2 = (OcrProvenance) this.second;
                Collapsible outcome2 = (Collapsible) obj;
                ContextThemeWrapper contextThemeWrapper = detached.themedContext;
                int marker3 = CaptureOverlaySettingsActivity.STATIC_MARKER;
                // Same settings launch as case 7, but from the detached controller's themed
                // context, passing its requestCode in the display argument and without any
                // dismiss.
                TranslationServicesLauncher.startActivityOnDisplay(contextThemeWrapper, CaptureLifecycleHelper.createOverlaySettingsIntent(detached.appContext, provenance2.getSourceLangId(), ModelKeys.key(outcome2), SettingsStore.GLOBAL), detached.requestCode);
                return Unit.INSTANCE;
            case 11:
                List processable2 = (List) this.first;
                DetachedResultController detached2 = (DetachedResultController) this.second;
                int index2 = ((Integer) obj).intValue();
                ResolvedWord resolved2 = (ResolvedWord) CollectionUtils.getOrNull(index2, processable2);
                // Out-of-range indexes give null; otherwise a history record is built from the
                // controller and the resolved word.
                return resolved2 == null ? null : TaggedHolder.buildHistoryRecord(detached2, resolved2);
            case 12:
                DictionaryHelper dictionaryHelper = (DictionaryHelper) this.first;
                SQLiteDatabase db = (SQLiteDatabase) this.second;
                List levelIds = (List) obj;
                HunyuanMtModelEngine modelEngine = DictionaryHelper.sharedEngine;
                // Returns the levels loaded from the captured database for the given list of ids.
                return DictionaryHelper.loadLevels(db, levelIds);
            case 13:
                StringStateMachine stateMachine = (StringStateMachine) this.first;
                Job job2 = (Job) this.second;
                // Posting to the state machine's handler makes the follow-up task run on that
                // handler's thread rather than the caller's.
                stateMachine.handler.post(new TaskRunnable2(15, stateMachine, job2));
                return Unit.INSTANCE;
            case 14:
                StringStateMachine stateMachine2 = (StringStateMachine) this.first;
                Bitmap bitmap = (Bitmap) this.second;
                stateMachine2.handler.post(new InitCallback(24, bitmap));
                return Unit.INSTANCE;
            case 15:
                CoroutineContextElement holder = (CoroutineContextElement) this.first;
                TaskRunnable2 tag = (TaskRunnable2) this.second;
                // Removes the captured runnable from the handler's queue, so a pending post of it
                // will not run.
                holder.handler.removeCallbacks(tag);
                return Unit.INSTANCE;
            case 16:
                RecordingsController controller = (RecordingsController) this.first;
                DispatchTarget dl = (DispatchTarget) this.second;
                Object voice = obj;
                // The voice argument is passed to a UI-thread task together with the controller
                // and the target.
                controller.activity.runOnUiThread(new SwitchTask(controller, dl, voice, 7));
                return Unit.INSTANCE;
            case 17:
                LanguageListBuilder dictionaries = (LanguageListBuilder) this.first;
                DispatchTarget dl2 = (DispatchTarget) this.second;
                DownloadSizes prog = (DownloadSizes) obj;
                // Progress is reported only for byte ranges with a positive total, which keeps the
                // division below from dividing by zero. Multiplying before dividing keeps
                // whole-percent precision: 30 of 120 bytes gives 3000/120 = 25.
                if ((prog instanceof ByteRange) && ((ByteRange) prog).total > 0) {
                    ByteRange downloadSize = (ByteRange) prog;
                    dictionaries.mainHandler.post(new DownloadProgressTask(dl2, (int) ((downloadSize.downloaded * 100) / downloadSize.total), dictionaries, prog, 0));
                }
                return Unit.INSTANCE;
            case 18:
                MainActivityHandler lensProcessor = (MainActivityHandler) this.first;
                Set processingRuns = (Set) this.second;
                ChangeOrigin origin2 = (ChangeOrigin) obj;
                MainState mainState = MainActivity.lastState;
                // Only user-triggered changes start processing of the captured runs.
                if (origin2 == ChangeOrigin.USER) {
                    lensProcessor.transform(processingRuns);
                }
                return Unit.INSTANCE;
            case 19:
                List regionsList = (List) this.first;
                MainActivity mainActivity = (MainActivity) this.second;
                LiveRegion liveRegion = (LiveRegion) obj;
                MainState mainState2 = MainActivity.lastState;
                Iterator iterator = regionsList.iterator();
                // Applies the same live region to every listed region index, then refreshes once
                // after the loop.
                while (iterator.hasNext()) {
                    mainActivity.getRegionSettings().setRegion(((Number) iterator.next()).intValue(), liveRegion);
                }
                mainActivity.refreshRegions();
                return Unit.INSTANCE;
            case 20:
                MainActivity mainActivity2 = (MainActivity) this.first;
                Display display = (Display) this.second;
                int displayId = ((Integer) obj).intValue();
                // Maps the display id to a menu index; a negative index or a null display means no
                // preview is shown.
                int qsInstance = ((Number) mainActivity2.regionMenuIndices.get(displayId)).intValue();
                if (qsInstance >= 0 && display != null) {
                    // API 30 and later use the modern popup source unless the legacy quirk flag
                    // forces the older one; either source may return no controller, which is
                    // checked next.
                    PopupController2 popupController = (!DeviceQuirks.forceLegacy && Build.VERSION.SDK_INT >= 30 ? ModernPopupSource.INSTANCE : LegacyPopupSource.INSTANCE).getController();
                    if (popupController != null) {
                        popupController.showRegionPreview(display, (LiveRegion) mainActivity2.menuRegions.get(qsInstance));
                    }
                }
                return Unit.INSTANCE;
            case 21:
                StatusCallback updateStatus = (StatusCallback) this.first;
                String step = (String) this.second;
                DownloadProgress progress = (DownloadProgress) obj;
                updateStatus.invoke(step, progress);
                return Unit.INSTANCE;
            case 22:
                DownloadDialogHelper dialogHelper = (DownloadDialogHelper) this.first;
                DispatchTarget dl3 = (DispatchTarget) this.second;
                DownloadProgress progress2 = (DownloadProgress) obj;
                // Only byte-based progress is shown; both byte counts are formatted as short file
                // sizes before the UI-thread update.
                if (progress2 instanceof DownloadBytes) {
                    Activity activity = dialogHelper.activity;
                    DownloadBytes byteProgress = (DownloadBytes) progress2;
                    String formatShortFileSize = Formatter.formatShortFileSize(activity, byteProgress.downloaded);
                    String formatShortFileSize2 = Formatter.formatShortFileSize(activity, byteProgress.total);
                    activity.runOnUiThread(new EdgeToEdgeRunnable(dl3, dialogHelper, formatShortFileSize, formatShortFileSize2, progress2, 1));
                }
                return Unit.INSTANCE;
            case 23:
                Transformer transform = (Transformer) this.first;
                TtsValues template = (TtsValues) this.second;
                PatternMatch placeholder = (PatternMatch) obj;
                // Scans the capability entries for the first whose key equals the placeholder's
                // key; if none matches, throwNoSuchElement is called with a predicate message.
                Iterator capabilities = ModelCapability.ENTRIES.iterator();
                ModelCapability propertyType;
                do {
                    EntryIterator entryIterator = (EntryIterator) capabilities;
                    if (!entryIterator.hasNext()) {
                        ThrowHelper.throwNoSuchElement("Collection contains no element matching the predicate.");
                        return null;
                    }
                    propertyType = (ModelCapability) entryIterator.next();
                } while (!propertyType.key.equals(placeholder.getKey()));
                Object replacement = null;
                // The ordinal picks the template field in this order: text, voice, model,
                // instructions, speed, language, language name and key. Every field except speed
                // passes through the transform, while speed is converted with String.valueOf.
                switch (propertyType.ordinal()) {
                    case 0:
                        replacement = (CharSequence) transform.invoke(template.text);
                        break;
                    case 1:
                        replacement = (CharSequence) transform.invoke(template.voice);
                        break;
                    case 2:
                        replacement = (CharSequence) transform.invoke(template.model);
                        break;
                    case 3:
                        replacement = (CharSequence) transform.invoke(template.instructions);
                        break;
                    case 4:
                        replacement = String.valueOf(template.speed);
                        break;
                    case 5:
                        replacement = (CharSequence) transform.invoke(template.language);
                        break;
                    case 6:
                        replacement = (CharSequence) transform.invoke(template.languageName);
                        break;
                    case 7:
                        replacement = (CharSequence) transform.invoke(template.key);
                        break;
                    default:
                        ThrowHelper.throwAssertionError();
                        break;
                }
                return replacement;
            case 24:
                PopupController2 self = (PopupController2) this.first;
                Display display2 = (Display) this.second;
                LiveRegion proxy = (LiveRegion) obj;
                // Marks the popup busy before choosing one of three paths. A live capture service
                // hides the overlay and refreshes live overlays. If direct capture is possible, a
                // region capture starts. Otherwise a region-capture action is sent with the
                // display id.
                self.setBusy(true);
                CaptureService captureService = CaptureService.instance;
                CaptureService captureService2 = CaptureService.instance;
                if (captureService2 != null) {
                    // Records the chosen region style for this display whenever the service
                    // instance exists, regardless of which path follows.
                    captureService2.setDisplayStyle(display2.getDisplayId(), proxy);
                }
                CaptureService captureService3 = CaptureService.instance;
                if (captureService3 != null && captureService3.isLive()) {
                    self.hideOverlay();
                    CaptureService captureService4 = CaptureService.instance;
                    if (captureService4 != null) {
                        captureService4.refreshLiveOverlays();
                    }
                } else if (self.canCaptureDirectly()) {
                    self.startRegionCapture(display2.getDisplayId(), proxy, null);
                } else {
                    self.sendAction("com.lorvirix.ACTION_REGION_CAPTURE", display2.getDisplayId());
                }
                return Unit.INSTANCE;
            case 25:
                PopupController2 popup = (PopupController2) this.first;
                SettingsCallback label = (SettingsCallback) this.second;
                OverlayLabel overlayLabel = (OverlayLabel) obj;
                Context context = popup.context;
                // Toggles the overlay: the new state is the opposite of the stored flag. It is
                // applied first, then the label callback turns it into text that is stored on the
                // label and, if bound, set on its view.
                boolean enable = !new AnkiDeckApi(context).isOverlayEnabled();
                OverlayToggles.apply(context, enable, popup.overlayHost);
                Object objectInvoke = label.transform(Boolean.valueOf(enable));
                overlayLabel.text = (CharSequence) objectInvoke;
                TextView textView = overlayLabel.view;
                if (textView != null) {
                    textView.setText((CharSequence) objectInvoke);
                }
                return Unit.INSTANCE;
            case 26:
                SimpleAction dismissAction = (SimpleAction) this.first;
                PopupController2 popup2 = (PopupController2) this.second;
                // Runs the dismiss action before asking for the settings screen; no display id is
                // sent with that action.
                dismissAction.run();
                popup2.sendAction("com.lorvirix.ACTION_OPEN_SETTINGS", null);
                return Unit.INSTANCE;
            case 27:
                PageGridOverlay defaultRules = (PageGridOverlay) this.first;
                ImportActivityCallback callback2 = (ImportActivityCallback) this.second;
                Integer num = (Integer) obj;
                // Dismisses the overlay before passing the chosen number on to the callback.
                defaultRules.dismiss();
                callback2.transform(num);
                return Unit.INSTANCE;
            case 28:
                List fullScreenTexts = (List) this.first;
                List regionTexts = (List) this.second;
                int position = ((Integer) obj).intValue();
                // Falls back to the region text only when the full-screen text at the same
                // position has an empty translation; otherwise it returns null. Both lists need at
                // least position+1 entries.
                return ((TextBox) fullScreenTexts.get(position)).translatedText.length() == 0 ? (TextBox) regionTexts.get(position) : null;
            default:
                PlaybackSource playbackSource = (PlaybackSource) this.first;
                BoxedValue translationsMap = (BoxedValue) this.second;
                Throwable th = (Throwable) obj;
                if (th instanceof CancellationException) {
                    playbackSource.getClass();
                }
                // Merges an empty map into the boxed translations; an unset box raises the
                // uninitialized-property error naming translations.
                Object translations = translationsMap.value;
                if (translations != null) {
                    ((KeyedValueSet) translations).mergeValues(EmptyMap.INSTANCE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("translations");
                throw null;
        }
    }

    /**
     * General constructor: the caller must supply first and second of the types that the chosen
     * kind casts them to.
     */
    public DispatchLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
}
