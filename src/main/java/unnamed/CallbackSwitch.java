/*
 * Routes one callback method to one of several bodies chosen by the kind fixed at construction,
 * and each body casts the three captured objects and the call argument to the types it expects.
 * The kind and the captured objects must match, or a cast fails with ClassCastException. Most
 * branches change state on the receiver (a mapping table, a state flow, a capture task, a cache
 * map, shared preferences) and return tp3.a. Kind 4 returns a cached list and kind 9 returns a
 * Boolean. Several branches do not act at once: they post a runnable to a Handler or to an
 * activity's UI thread, so that work runs later on that thread.
 */
package unnamed;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.Job;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvirix.CaptureService;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.TranslationResultFragment;
import com.lorvirix.ui.YomitanDictionaryDetailActivity;
import com.lorvirix.ui.YomitanSettingsActivity;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.io.FilesKt;

public final class CallbackSwitch implements gy0 {
    public final Object arg1;
    public final Object arg2;
    /**
     * Values 0 to 16 select their own case. Any other value runs the default case, which expects a
     * YomitanSettingsActivity receiver.
     */
    public final int kind;
    public final Object receiver;
    public CallbackSwitch(Object receiver, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }
    @Override public Object c(Object arg) {
        switch (kind) {
            case 0: {
                FieldMappingView fieldMappingView = (FieldMappingView) receiver;
                String text = (String) arg1;
                TextView textView = (TextView) arg2;
                ((ContentSource) arg).getClass();
                // Puts the source under the field name, replacing any earlier source for that
                // name, and then restyles the label so it shows the new mapping.
                fieldMappingView.mappings.put(text, (ContentSource) arg);
                fieldMappingView.applyStyle(textView, (ContentSource) arg);
                return tp3.a;
            }
            case 1: {
                CoroutineScope scopeProvider = (CoroutineScope) receiver;
                ResultCallback2 resultCallback2 = (ResultCallback2) arg1;
                TextLabel textLabel = (TextLabel) arg2;
                TranslationInput translationInput = (TranslationInput) arg;
                ScopeFactory.checkActive(scopeProvider);
                MutableStateFlow dispatcher = resultCallback2.dispatcher;
                // The new Asking value is built from the label and the input's display name, and
                // setValue replaces whatever value the flow held.
                Asking load = new Asking(textLabel, translationInput.displayName());
                dispatcher.getClass();
                dispatcher.setValue(load);
                return tp3.a;
            }
            case 2: {
                Handler handler = (Handler) receiver;
                DispatchTarget dispatchTarget = (DispatchTarget) arg1;
                CaptureOverlaySettingsActivity captureOverlaySettingsActivity = (CaptureOverlaySettingsActivity) arg2;
                // Nothing runs on the calling thread here: the OverlayRunnable, variant 0, is
                // queued and runs later on the handler's thread.
                handler.post(new OverlayRunnable((Event) arg, dispatchTarget, captureOverlaySettingsActivity, 0));
                return tp3.a;
            }
            case 3: {
                CaptureService captureService = (CaptureService) receiver;
                AnkiDeckApi ankiDeckApi = (AnkiDeckApi) arg1;
                Category2 category = (Category2) arg2;
                DismissReason cancelSource = (DismissReason) arg;
                cancelSource.getClass();
                // The capture task is cleared for every dismissal reason, before the reason is
                // checked.
                captureService.captureTask = null;
                // Only a USER dismissal applies the captured category through setLanguage. Any
                // other reason leaves the setting as it was.
                if (cancelSource == DismissReason.USER)
                    ankiDeckApi.setLanguage(category);
                Controller overlayTracker = captureService.overlayTracker;
                // The overlay tracker can be null. When it exists it is made visible again before
                // the live overlays are refreshed.
                if (overlayTracker != null)
                    overlayTracker.setVisibleState(true);
                captureService.refreshLiveOverlays();
                return tp3.a;
            }
            case 4: {
                HashMap hashMap2 = (HashMap) receiver;
                DictionaryHelper dictionaryHelper = (DictionaryHelper) arg1;
                SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) arg2;
                String str = (String) arg;
                // Memoizes loadEntries per string, so each key hits the database once while the
                // map holds a non-null list. A null result is stored but reads back as missing, so
                // the next call with that key loads again.
                Object obj = hashMap2.get(str);
                if (obj == null) {
                    obj = dictionaryHelper.loadEntries(sQLiteDatabase, str);
                    hashMap2.put(str, obj);
                }
                return (List) obj;
            }
            case 5: {
                ModelDownloader modelDownloader = (ModelDownloader) receiver;
                DownloadRequest downloadRequest = (DownloadRequest) arg1;
                ModelDownloadSource modelDownloadSource = (ModelDownloadSource) arg2;
                DismissReason cancelSource2 = (DismissReason) arg;
                cancelSource2.getClass();
                // Cancels the running job for this request id, if there is one. An id with no job
                // skips the cancel.
                Job job = (Job) modelDownloader.activeJobs.get(downloadRequest.id);
                if (job != null)
                    job.cancel(null);
                // Only a USER cancellation deletes the partial file and the temporary directory.
                // Other reasons stop the download but keep those files on disk.
                if (cancelSource2 == DismissReason.USER) {
                    CacheFileLocator cacheFileLocator = modelDownloadSource.locator;
                    Context context = modelDownloadSource.context;
                    File partialFile = cacheFileLocator.getPartialFile(context);
                    if (partialFile.exists()) {
                        // A failed delete is logged with ok=false and does not stop the remaining
                        // cleanup.
                        boolean delete = partialFile.delete();
                        Log.i("OnDeviceLlmDownloader", "Deleted partial file: " + partialFile.getAbsolutePath() + " ok=" + delete);
                    }
                    File tempDirFor = ModelDownloadSource.tempDirFor(cacheFileLocator.getCacheFile(context));
                    if (tempDirFor.exists()) {
                        boolean deleteRecursively = FilesKt.deleteRecursively(tempDirFor);
                        Log.i("OnDeviceLlmDownloader", "Deleted partial tmp dir: " + tempDirFor.getAbsolutePath() + " ok=" + deleteRecursively);
                    }
                }
                // Runs for every cancellation reason, after any cleanup.
                modelDownloader.controller.stop();
                return tp3.a;
            }
            case 6: {
                ModelDownloader modelDownloader2 = (ModelDownloader) receiver;
                DispatchTarget dispatchTarget2 = (DispatchTarget) arg1;
                DownloadRequest downloadRequest2 = (DownloadRequest) arg2;
                // Moves the event to the activity's UI thread by wrapping it in a DispatchRunnable
                // of variant 5 together with the downloader, target and request.
                modelDownloader2.activity.runOnUiThread(new DispatchRunnable((Event) arg, modelDownloader2, dispatchTarget2, downloadRequest2, 5));
                return tp3.a;
            }
            case 7: {
                FloatingIconMenu floatingIconMenu = (FloatingIconMenu) receiver;
                PopupController2 popupController2 = (PopupController2) arg1;
                ReadingType readingType = (ReadingType) arg2;
                OverlayMode captureResultList = (OverlayMode) arg;
                captureResultList.getClass();
                popupController2.getClass();
                // The label stays null unless the mode is FURIGANA and a reading type is set. For
                // example, FURIGANA with a type that readingTypeLabel maps to 1 gives "Pinyin",
                // any other mapped value gives "Furigana", and any other mode passes null.
                String str2 = null;
                if (captureResultList == OverlayMode.FURIGANA && readingType != ReadingType.NONE)
                    switch (SwitchMaps.readingTypeLabel[readingType.ordinal()]) {
                        case 1:
                            str2 = "Pinyin";
                            break;
                        default:
                            str2 = "Furigana";
                            break;
                    }
                floatingIconMenu.setHintModeLabel(str2);
                return tp3.a;
            }
            case 8: {
                RegionOverlayController regionOverlayController = (RegionOverlayController) receiver;
                LiveRegionOverlayView liveRegionOverlayView = (LiveRegionOverlayView) arg1;
                Context context2 = (Context) arg2;
                LiveRegion liveRegion = (LiveRegion) arg;
                liveRegion.getClass();
                if (liveRegion.isHidden()) {
                    regionOverlayController.hideRegion(true);
                } else {
                    liveRegionOverlayView.setLiveRegion(liveRegion);
                    liveRegionOverlayView.setLiveLabel(liveRegion.labelFor(context2));
                    liveRegionOverlayView.invalidate();
                }
                return tp3.a;
            }
            case 9: {
                Set set = (LinkedHashSet) receiver;
                String str4 = (String) arg1;
                Set set2 = (LinkedHashSet) arg2;
                SearchCandidate readyCollectObject = (SearchCandidate) arg;
                Number packId = readyCollectObject.getItem().getPackId();
                // A candidate matches when its pack id is non-null and in the second set.
                // Otherwise it falls back to its slug being in the first set, or to tb1.a on its
                // written field and the query string. Each check runs only if the earlier ones
                // fail.
                boolean z2 = packId != null && set2.contains(Long.valueOf(packId.longValue()));
                if (!z2) {
                    z2 = set.contains(readyCollectObject.getItem().getSlug())
                            || tb1.a(readyCollectObject.fields.getWritten(), str4);
                }
                return Boolean.valueOf(z2);
            }
            case 10: {
                FlushHost flushHost = (FlushHost) receiver;
                String str5 = (String) arg1;
                BoxedValue boxedValue = (BoxedValue) arg2;
                FlushSignal signal = (FlushSignal) arg;
                signal.getClass();
                // Uses ==, so the flush happens only while the map still holds the exact object
                // captured in boxedValue. If a newer value was stored under the same key, this
                // signal is ignored, and it is also ignored while the gate is closed or no timer
                // exists.
                if (flushHost.values.get(str5) == boxedValue.value && flushHost.gate.isOpen() && flushHost.timer != null)
                    flushHost.flush();
                return tp3.a;
            }
            case 11: {
                LookupMode lookupMode = LookupMode.SENTENCE;
                AnkiDeckApi ankiDeckApi2 = (AnkiDeckApi) receiver;
                View view = (View) arg1;
                View view2 = (FrameLayout) arg2;
                boolean booleanValue = ((Boolean) arg).booleanValue();
                // true selects SENTENCE and false selects WORD. The enum name is saved under
                // "lookup_preferred_view" with apply, which writes asynchronously.
                LookupMode nwayMergeStart = booleanValue ? lookupMode : LookupMode.WORD;
                SharedPreferences.Editor edit = ankiDeckApi2.prefs.edit();
                edit.putString("lookup_preferred_view", nwayMergeStart.name());
                edit.apply();
                boolean nwayMerge = nwayMergeStart == lookupMode;
                // Exactly one of the two views is visible: 0 is View.VISIBLE and 8 is View.GONE.
                // SENTENCE shows the first view and WORD shows the frame.
                view.setVisibility(nwayMerge ? 0 : 8);
                view2.setVisibility(nwayMerge ? 8 : 0);
                return tp3.a;
            }
            case 12: {
                ComponentOwner componentOwner = (TranslationResultFragment) receiver;
                Context context3 = (Context) arg1;
                Category2 category2 = (Category2) arg2;
                Collapsible collapsible = (Collapsible) arg;
                collapsible.getClass();
                // Opens the overlay settings screen for this category and the collapsible's model
                // key, always at GLOBAL scope.
                componentOwner.display(CaptureLifecycleHelper.createOverlaySettingsIntent(context3, category2, ModelKeys.key(collapsible), SettingsStore.GLOBAL));
                return tp3.a;
            }
            case 13: {
                List list = (List) receiver;
                MagnifierController magnifierController = (MagnifierController) arg1;
                TranslationResultFragment translationResultFragment = (TranslationResultFragment) arg2;
                Integer value = (Integer) arg;
                // When x30.F yields null for the tapped index, nothing is sent. Otherwise the
                // word's fields and that index's capture result go to sendToAnki.
                ResolvedWord resolvedWord = (ResolvedWord) x30.F(value, list);
                if (resolvedWord != null) {
                    Explanation2 captureResult = magnifierController.getCaptureResult(value);
                    TranslationResultFragment.sendToAnki(translationResultFragment, resolvedWord.word, resolvedWord.reading, resolvedWord.surface, resolvedWord.lookupForm, resolvedWord.lookupReading, captureResult);
                }
                return tp3.a;
            }
            case 14: {
                List list2 = (List) receiver;
                MagnifierController magnifierController2 = (MagnifierController) arg1;
                WordDetailBinder wordDetailBinder = (WordDetailBinder) arg2;
                ResolvedWord resolvedWord2 = (ResolvedWord) x30.F((Integer) arg, list2);
                if (resolvedWord2 != null) {
                    String str6 = resolvedWord2.word;
                    String str7 = resolvedWord2.reading;
                    // An empty reading becomes null, so a reading of "" reaches sendToAnki as
                    // null.
                    if (!(str7 != null && str7.length() > 0))
                        str7 = null;
                    String str8 = resolvedWord2.surface;
                    String str9 = resolvedWord2.lookupForm;
                    String str10 = resolvedWord2.lookupReading;
                    // The magnifier is dismissed even when sending is disabled. The send happens
                    // only while the settings report enabled.
                    magnifierController2.dismiss();
                    if (wordDetailBinder.settings.isEnabled())
                        wordDetailBinder.settings.sendToAnki(str6, str7, str8, str9, str10);
                }
                return tp3.a;
            }
            case 15: {
                WordDetailBinder wordDetailBinder2 = (WordDetailBinder) receiver;
                ResultSink resultSink = (ResultSink) arg1;
                ResultCallback resultPublisher = (ResultCallback) arg2;
                qf2 readyCollectObject2 = (qf2) arg;
                readyCollectObject2.getClass();
                // Unpacks the pair: its first element is cast to Result and its second to
                // ResultData.
                wordDetailBinder2.handleAnkiResult((Result) readyCollectObject2.a, resultSink, (ResultData) readyCollectObject2.b, resultPublisher);
                return tp3.a;
            }
            case 16: {
                Activity activity = (YomitanDictionaryDetailActivity) receiver;
                SerializableFlag serializableFlag = (SerializableFlag) arg1;
                DispatchTarget dispatchTarget2 = (DispatchTarget) arg2;
                YomitanEvent yomitanEvent = (YomitanEvent) arg;
                yomitanEvent.getClass();
                // Kind 16 and the default case both pass the event to the UI thread. They differ
                // only in the activity class and in runnable variant 7 versus 8, and only kind 16
                // checks the event for null first.
                activity.runOnUiThread(new DispatchRunnable(serializableFlag, dispatchTarget2, activity, yomitanEvent, 7));
                return tp3.a;
            }
            default: {
                Activity activity2 = (YomitanSettingsActivity) receiver;
                SerializableFlag serializableFlag2 = (SerializableFlag) arg1;
                DispatchTarget dispatchTarget3 = (DispatchTarget) arg2;
                YomitanEvent yomitanEvent2 = (YomitanEvent) arg;
                activity2.runOnUiThread(new DispatchRunnable(serializableFlag2, dispatchTarget3, activity2, yomitanEvent2, 8));
                return tp3.a;
            }
        }
    }
}
