/*
 * Runs one of many small, unrelated tasks chosen by an integer kind. Each case reads its two
 * inputs from the untyped first and second fields and casts them to the types it expects, so
 * pairing a kind with the wrong objects fails with a ClassCastException. invoke returns whatever
 * execute returns. The cases cover HTTP/2 callbacks for new streams and peer settings, kotlinx
 * serialization enum descriptors and alternative JSON names, OCR model pack deletion and assorted
 * screen actions. Kind 17 merges settings and queues a kind 18 task to notify the listener, and
 * any unlisted kind, negatives included, opens the translation services screen and then runs a
 * nested task.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.EnumDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptor;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.R;
import com.lorvirix.imageimport.ImageImportActivity;
import com.lorvirix.model.DictionaryEntry;
import com.lorvirix.model.TranslationResult;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;
import com.lorvirix.ui.KeepRunningActivity;
import com.lorvirix.ui.LlmPromptEditorActivity;
import com.lorvirix.ui.TranslationServicesActivity;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.Unit;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Stream;
import okhttp3.internal.http2.Settings;
import okhttp3.internal.platform.Platform;
import kotlin.jvm.functions.Function2;
import androidx.lifecycle.LifecycleCoroutineScope;
import kotlinx.serialization.json.JsonNames;
import kotlinx.serialization.json.Json;

public final class DispatchTask3 implements Supplier {

    /**
     * Selects the case in execute. Values 0 to 28 have their own cases, and any other value takes
     * the default branch.
     */
    public final int kind;
    /**
     * First operand; its type depends on kind, for example an AppPrefs for kind 0 and an
     * Http2Connection for kind 16.
     */
    public final Object first;
    /**
     * Second operand, typed per kind like first; for kind 18 it is the ObjectRef holding merged
     * settings, and for the default branch it is another DispatchTask3.
     */
    public final Object second;

    public DispatchTask3(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // Merges the peer's new settings and grows the send windows of open streams by the change.
    private final Object applySettings() {
        // first is the reader that received the SETTINGS frame, and second holds only the slots
        // that frame carried.
        Http2Connection.ReaderRunnable reader = (Http2Connection.ReaderRunnable) this.first;
        Settings settings = (Settings) this.second;
        // The merged settings travel in this holder so that the queued kind 18 task reads the
        // exact object stored as the peer settings.
        ObjectRef flags = new ObjectRef(0);
        Http2Connection connection = (Http2Connection) rf0.a(reader, Http2Connection.ReaderRunnable.class, "this$0");
        long delta;
        Http2Stream[] streamsToNotify;
        // The writer lock is taken before the connection lock and held until the acknowledgement
        // is written, so no other frame can be written between adopting the new settings and
        // acknowledging them.
        synchronized (connection.getWriter()) {
            synchronized (connection) {
                Settings flaggedIntSlots = connection.getPeerSettings();
                Settings flaggedIntSlots2 = new Settings();
                flaggedIntSlots.getClass();
                // Copies every set slot of the current peer settings into a fresh object, then the
                // second loop overlays the slots the new frame set. Slots the frame omits keep
                // their old values. Both loops cover slot indices 0 to 9.
                for (int i3 = 0; i3 < 10; i3++) {
                    if (flaggedIntSlots.isSet(i3)) {
                        flaggedIntSlots2.set(i3, flaggedIntSlots.get(i3));
                    }
                }
                for (int i6 = 0; i6 < 10; i6++) {
                    if (settings.isSet(i6)) {
                        flaggedIntSlots2.set(i6, settings.get(i6));
                    }
                }
                flags.value = flaggedIntSlots2;
                // Change in the initial window size, widened to long, which can be negative. For
                // example, an old window of 65535 and a new one of 131072 give a delta of 65537.
                delta = (long) flaggedIntSlots2.getInitialWindowSize() - flaggedIntSlots.getInitialWindowSize();
                // Streams are copied into an array only when the window changed and at least one
                // stream is open, so the per-stream update later runs without holding the
                // connection lock.
                if (delta != 0L && !connection.getStreams$okhttp().isEmpty()) {
                    streamsToNotify = (Http2Stream[]) connection.getStreams$okhttp().values().toArray(new Http2Stream[0]);
                } else {
                    streamsToNotify = null;
                }
                Settings stored = (Settings) flags.value;
                stored.getClass();
                // The merged settings become the peer settings before the listener task is queued,
                // and that kind 18 task runs on the connection's settings listener queue rather
                // than on this thread.
                connection.setPeerSettings(stored);
                ((TaskQueue) rf0.a(connection, Http2Connection.class, "settingsListenerQueue")).execute(connection.getConnectionName$okhttp() + " onSettings", 0L, true, new DispatchTask3(18, connection, flags));
            }
            try {
                // The acknowledgement is written after the connection lock is released but while
                // the writer lock is still held.
                connection.getWriter().applyAndAckSettings((Settings) flags.value);
            } catch (IOException e2) {
                // A failed write closes the whole connection, passing PROTOCOL_ERROR as both error
                // codes together with the cause.
                ErrorCode errorCode3 = ErrorCode.PROTOCOL_ERROR;
                connection.close$okhttp(errorCode3, errorCode3, e2);
            }
        }
        if (streamsToNotify != null) {
            // Each stream's send limit is shifted by delta under that stream's own monitor.
            // Waiting writers are woken only when the window grew, since a shrink gives them
            // nothing more to send.
            for (Http2Stream stream : streamsToNotify) {
                synchronized (stream) {
                    stream.setWriteBytesMaximum$okhttp(stream.getWriteBytesMaximum() + delta);
                    if (delta > 0L) {
                        stream.notifyAll();
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        return execute();
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0: {
                // Clears the stored deck choice, using -1 and an empty name as the no-deck pair,
                // and reports the same pair to the picker's callback.
                AppPrefs prefs = (AppPrefs) this.first;
                DeckPickerState state = (DeckPickerState) this.second;
                prefs.setDeckId(-1L);
                prefs.setDeckName("");
                ((Function2) state.onDeckChanged).invoke(-1L, "");
                return Unit.INSTANCE;
            }
            case 1: {
                Integer num = (Integer) this.first;
                EntryStore entryStore = (EntryStore) this.second;
                // A null message id skips the toast; otherwise the id is shown as a string
                // resource with duration 0, the short length. An empty Bundle is then delivered as
                // the result before dismissInternal(false, false) closes entryStore.
                if (num != null) {
                    int intValue = num.intValue();
                    Toast.makeText(entryStore.requireContext(), intValue, 0).show();
                }
                Bundle bundle = new Bundle(0);
                entryStore.getResultTarget().deliverResult(bundle);
                entryStore.dismissInternal(false, false);
                return Unit.INSTANCE;
            }
            case 2: {
                Context context = (Context) this.first;
                CardData cardData = (CardData) this.second;
                // The engine is looked up for the card's source language with the application
                // context rather than the given one.
                Context applicationContext = context.getApplicationContext();
                return LanguageEngineRegistry.getEngine(applicationContext, cardData.sourceLangId);
            }
            case 3: {
                // Builds a map from each sense's scRowid to formatted text, taking the raw text
                // from second. A sense is skipped when it has no scRowid, when second holds no
                // text for that id, or when formatParsedEntries returns null.
                CardData cardData = (CardData) this.first;
                Map map = (Map) this.second;
                MapBuilder builder = new MapBuilder();
                for (WordEntry3 wordEntry3 : (List<WordEntry3>) cardData.words) {
                    for (SenseDisplay senseDisplay : (List<SenseDisplay>) wordEntry3.senses) {
                        Long l = senseDisplay.scRowid;
                        if (l != null) {
                            String str = (String) map.get(l);
                            if (str != null) {
                                String formatted = TextLookupUtils.formatParsedEntries(str, wordEntry3.word, wordEntry3.reading, cardData.sourceLangId);
                                if (formatted != null) {
                                    builder.put(l, formatted);
                                }
                            }
                        }
                    }
                }
                MapBuilder finalised = builder.build();
                return finalised;
            }
            case 4: {
                FilteredResult cur = (FilteredResult) this.first;
                WordLookupKey entry = (WordLookupKey) this.second;
                FilteredResult freshScRowToRaw = null;
                // With no current result the answer is null. Otherwise each raw entry is formatted
                // again for the given word, reading and language, and entries that format to null
                // are dropped.
                if (cur != null) {
                    MapBuilder builder = new MapBuilder();
                    for (Map.Entry e : (Set<Map.Entry>) (Set) cur.entries.entrySet()) {
                        long scRowid = ((Number) e.getKey()).longValue();
                        String formatted = TextLookupUtils.formatParsedEntries((String) e.getValue(), entry.word, entry.reading, entry.sourceLangId);
                        if (formatted != null) {
                            builder.put(scRowid, formatted);
                        }
                    }
                    MapBuilder finalised = builder.build();
                    // If every entry was dropped the result is null rather than an empty
                    // FilteredResult; a kept result carries EmptyMap as its second map.
                    if (!finalised.isEmpty()) {
                        freshScRowToRaw = new FilteredResult(finalised, EmptyMap.INSTANCE);
                    }
                }
                return freshScRowToRaw;
            }
            case 5:
                ((AnkiReviewSheet) this.first).updateDeckSubtitle((Context) this.second);
                return Unit.INSTANCE;
            case 6: {
                final Context appContext = (Context) this.first;
                final Function2 callback = (Function2) this.second;
                // Reads the saved deck id and name from preferences and passes both to the
                // callback in that order.
                AppPrefs prefs = new AppPrefs(appContext);
                callback.invoke(prefs.getDeckId(), prefs.getDeckName());
                return Unit.INSTANCE;
            }
            case 7: {
                CaptureOverlaySettingsActivity ctx = (CaptureOverlaySettingsActivity) this.first;
                Collapsible packs = (Collapsible) this.second;
                // Each named pack is handled in turn, and the model list is refreshed once after
                // all of them. A fresh AppPrefs is built for each pack, so the source language is
                // read again each time.
                for (String id : (Set<String>) packs.getNames()) {
                    AppPrefs prefs = new AppPrefs(ctx);
                    Category2 source = prefs.getSourceLanguage();
                    // The pack selected for the current source language is looked up so that its
                    // own pack names are kept. The check is skipped when nothing is selected or
                    // the selection reports no names.
                    Collapsible selected = OcrModelManager.selectPack(ctx, source);
                    if (selected != null) {
                        Set selectedIds = selected.getNames();
                        // Keep packs that the current source's selected backend still needs.
                        if (selectedIds != null && selectedIds.contains(id)) {
                            Log.w("OcrModelManager",
                                    Texts.concat("refusing to delete '", id, "': the current source (", source.code,
                                    ")'s selected backend resolves it"));
                            continue;
                        }
                    }
                    // Each FunctionRef pair gives clearDeletedPackSelection a getter and a clearer
                    // for one backend token per source language. The camera token is handled here
                    // and the import token next, so both selections can drop a reference to the
                    // deleted pack.
                    FunctionRef cameraToken = new FunctionRef(1, prefs, AppPrefs.class, "cameraOcrBackendToken",
                            "cameraOcrBackendToken(Lcom/lorvirix/language/SourceLangId;)Ljava/lang/String;", 0,
                            0, 1);
                    FunctionRef clearCameraToken = new FunctionRef(1, prefs, AppPrefs.class, "clearCameraOcrBackendToken",
                            "clearCameraOcrBackendToken(Lcom/lorvirix/language/SourceLangId;)V", 0, 0, 2);
                    OcrModelManager.clearDeletedPackSelection(id, "camera", cameraToken, clearCameraToken);
                    OcrModelManager.clearDeletedPackSelection(id, "import",
                            new FunctionRef(1, prefs, AppPrefs.class, "importOcrBackendToken",
                            "importOcrBackendToken(Lcom/lorvirix/language/SourceLangId;)Ljava/lang/String;", 0,
                            0, 3),
                            new FunctionRef(1, prefs, AppPrefs.class, "clearImportOcrBackendToken",
                            "clearImportOcrBackendToken(Lcom/lorvirix/language/SourceLangId;)V", 0, 0, 4));
                    // Cached OCR model and recognizer handles for the pack are removed and closed
                    // under the cache lock. Close failures are swallowed so that one bad handle
                    // does not stop the deletion.
                    synchronized (OcrEngineCache.LOCK) {
                        Closeable model = (ModelHandle) OcrEngineCache.models.remove(id);
                        if (model != null) {
                            try {
                                model.close();
                            } catch (Throwable e) {
                            }
                        }
                        RecognizerHandle recognizer = (RecognizerHandle) OcrEngineCache.recognizers.remove(id);
                        if (recognizer != null) {
                            try {
                                recognizer.close();
                            } catch (Throwable e) {
                            }
                        }
                    }
                    synchronized (DetectorCache.LOCK) {
                        // The detector cache is keyed by pack id plus a boolean, so the false and
                        // the true entries are both removed and closed.
                        boolean[] variants = {false, true};
                        for (int i2 = 0; i2 < 2; i2++) {
                            boolean variant = variants[i2];
                            DetectorKey key = new DetectorKey(id, variant);
                            Closeable model = (ModelHandle) DetectorCache.models.remove(key);
                            if (model != null) {
                                try {
                                    model.close();
                                } catch (Throwable e) {
                                }
                            }
                            DetectorHandle detector = (DetectorHandle) DetectorCache.detectors.remove(key);
                            if (detector != null) {
                                try {
                                    detector.close();
                                } catch (Throwable e) {
                                }
                            }
                        }
                    }
                    // The pack's files are deleted only after every cached handle for it has been
                    // removed.
                    new OcrModelPack(id).delete(ctx);
                }
                ctx.refreshModelList();
                return Unit.INSTANCE;
            }
            case 8: {
                ResolvedWord rw = (ResolvedWord) this.first;
                CapturePillController ctrl = (CapturePillController) this.second;
                String str = rw.word;
                String str2 = rw.reading;
                String str3 = rw.surface;
                DictionaryEntry dictionaryEntry = rw.entry;
                // The original text, screenshot path and creation time come from the controller's
                // current result when one exists, and are null otherwise.
                TranslationResult translationResult = ctrl.currentResult;
                String str4 = translationResult != null ? translationResult.getOriginalText() : null;
                TranslationResult translationResult2 = ctrl.currentResult;
                String str5 = translationResult2 != null ? translationResult2.getScreenshotPath() : null;
                TranslationResult translationResult3 = ctrl.currentResult;
                Long createdAt;
                if (translationResult3 != null) {
                    long createdAtMs = translationResult3.getCreatedAtMs();
                    // A non-positive timestamp counts as unknown: 0 becomes null, while 5 would
                    // stay 5.
                    createdAt = createdAtMs > 0L ? Long.valueOf(createdAtMs) : null;
                } else {
                    createdAt = null;
                }
                return new LensActionContext(str, str2, str3, dictionaryEntry, str4, str5, createdAt, rw.entries, rw.lookupForm, rw.lookupReading, null, 1024);
            }
            case 9: {
                kotlinx.coroutines.flow.MutableStateFlow statusFlow = (kotlinx.coroutines.flow.MutableStateFlow) this.first;
                CaptureService svc = (CaptureService) this.second;
                // The OCR status text is read from the service's resources and pushed to the flow
                // through its StateHolder view as an in-progress message.
                InProgressMessage status = new InProgressMessage(Objects.requireNonNull(svc.getString(R.string.status_ocr)));
                StateHolder holder = (StateHolder) statusFlow;
                holder.updateState(null, status);
                return Unit.INSTANCE;
            }
            case 10: {
                DetachedResultController ctrl = (DetachedResultController) this.first;
                SegmentationSettings settings = (SegmentationSettings) this.second;
                return ctrl.statusController.resolve(settings);
            }
            case 11: {
                ResolvedWord rw = (ResolvedWord) this.first;
                return TaggedHolder.buildHistoryRecord((DetachedResultController) this.second, rw);
            }
            case 12: {
                DetachedResultController ctrl = (DetachedResultController) this.first;
                CaptureService capSvc = (CaptureService) this.second;
                // The search status is built from the controller's themed context, the current
                // source language, and the display style the service reports for the controller's
                // request code.
                return TranslationUiHelper.buildSearchStatus(ctrl.themedContext, ctrl.prefs.getSourceLanguage(), capSvc.styleForDisplay(ctrl.requestCode));
            }
            case 13: {
                OverlayLabel region = (OverlayLabel) this.first;
                ObjectRef labelRef = (ObjectRef) this.second;
                // The style is applied to the region before its text is bound to the label held in
                // second. A label that was never set leads to throwUninitializedProperty with the
                // name row.
                region.style.apply(region);
                ActionButton label = (ActionButton) labelRef.value;
                if (label != null) {
                    label.bind(region.text);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedProperty("row");
                throw null;
            }
            case 14: {
                StringStateMachine region = (StringStateMachine) this.first;
                Rect src = (Rect) this.second;
                MagnifierController ctrl = region.magnifier;
                // An open lens window is reset before the new layout is computed.
                if (ctrl.isLensShown()) {
                    ctrl.resetWindow();
                }
                Point sz = DisplaySizeUtils.getDisplaySize(region.host.context);
                // The lens is placed at src's horizontal centre and top edge and sized against the
                // display and src's height. For src from (10, 40) to (110, 70), that gives x 60, y
                // 40 and height 30.
                return region.magnifier.updateLensLayout(src.centerX(), src.top, sz.x, sz.y, src.height());
            }
            case 15: {
                EnumSerializer ctx = (EnumSerializer) this.first;
                String name = (String) this.second;
                // The enum's constants are read from the serializer's values field. Each is added
                // by name, in array order, as a non-optional element of a descriptor named by
                // second.
                Enum[] values = (Enum[]) rf0.a(ctx, EnumSerializer.class, "values");
                EnumDescriptor descriptor = new EnumDescriptor(name, values.length);
                for (Enum e : values) {
                    descriptor.addElement(e.name(), false);
                }
                return descriptor;
            }
            case 16: {
                Http2Connection ctx = (Http2Connection) this.first;
                Http2Stream stream = (Http2Stream) this.second;
                // The connection's listener is told about the new stream. If that throws an
                // IOException, the failure is logged with the connection name and the stream is
                // closed with PROTOCOL_ERROR, and a failure while closing is ignored.
                try {
                    ctx.getListener$okhttp().onStream(stream);
                } catch (IOException e) {
                    Platform platform = Platform.Companion.get();
                    String str2 = "Http2Connection.Listener failure for " + ctx.getConnectionName$okhttp();
                    platform.getClass();
                    Log.i("OkHttp", str2, e);
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e);
                    } catch (IOException ex) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 17:
                return applySettings();
            case 18: {
                Http2Connection connection = (Http2Connection) this.first;
                ObjectRef flags = (ObjectRef) this.second;
                // Runs on the settings listener queue with the merged settings that kind 17 stored
                // in the holder.
                connection.getListener$okhttp().onSettings(connection, (Settings) flags.value);
                return Unit.INSTANCE;
            }
            case 19: {
                List uris = (List) this.first;
                ImageImportActivity activity = (ImageImportActivity) this.second;
                ArrayList kinds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uris, 10));
                for (Uri uri : (List<Uri>) uris) {
                    Object type;
                    try {
                        // A resolver failure is captured as a FailureResult and then treated as an
                        // unknown MIME type, so one unreadable URI does not abort the whole
                        // selection.
                        type = activity.getContentResolver().getType(uri);
                    } catch (Throwable e) {
                        type = new FailureResult(e);
                    }
                    if (type instanceof FailureResult) {
                        type = null;
                    }
                    kinds.add(Disposables.classify((String) type, Disposables.probe(activity, uri)));
                }
                // Any URI classified as PDF or ARCHIVE rejects the selection with MIXED_SELECTION.
                // Only when none is found are all the URIs wrapped in one bitmap provider.
                if (!kinds.isEmpty()) {
                    for (Object o : kinds) {
                        FileKind kind = (FileKind) o;
                        if (kind == FileKind.PDF || kind == FileKind.ARCHIVE) {
                            return new DelegatingHolder(ImportError.MIXED_SELECTION);
                        }
                    }
                }
                return new ReadySelection(new UriBitmapProvider(activity, uris));
            }
            case 20: {
                SerialDescriptor descriptor = (SerialDescriptor) this.first;
                Json json = (Json) this.second;
                // Maps every alternative name from an element's @JsonNames annotation to that
                // element's index, in insertion order. An element contributes names only when
                // singleOrNull picks an annotation from its matches.
                Map<String, Integer> names = new LinkedHashMap<>();
                Intrinsics.areEqual(descriptor.getKind(), SerialKinds.ENUM);
                int len = descriptor.getElementsCount();
                for (int i8 = 0; i8 < len; i8++) {
                    Iterable annotations = descriptor.getElementAnnotations(i8);
                    ArrayList matching = new ArrayList<>();
                    for (Object annotation : annotations) {
                        if (annotation instanceof JsonNames) {
                            matching.add(annotation);
                        }
                    }
                    JsonNames alternative = (JsonNames) CollectionUtils.singleOrNull(matching);
                    if (alternative != null) {
                        String[] jsonNames = alternative.names();
                        if (jsonNames != null) {
                            for (String jsonName : jsonNames) {
                                String forWhat = Intrinsics.areEqual(descriptor.getKind(), SerialKinds.ENUM) ? "enum value" : "property";
                                // A name that is already taken throws SerializationFailure naming
                                // both elements. For example, if elements 0 and 2 both list "id",
                                // element 2 fails against element 0, and the message says enum
                                // value or property according to the descriptor kind.
                                if (names.containsKey(jsonName)) {
                                    String entityName = descriptor.getElementName(i8);
                                    Number index = (Number) MapsKt.getOrFail(names, jsonName);
                                    String entityNameToBeRemoved = descriptor.getElementName(index.intValue());
                                    throw new SerializationFailure("The suggested name '" + jsonName + "' for " + forWhat + ' ' + entityName + " is already one of the names for " + forWhat + ' ' + entityNameToBeRemoved + " in " + descriptor);
                                }
                                names.put(jsonName, Integer.valueOf(i8));
                            }
                        }
                    }
                }
                // An empty result is returned as the shared EmptyMap.
                return names.isEmpty() ? EmptyMap.INSTANCE : names;
            }
            case 21: {
                List intents = (List) this.first;
                KeepRunningActivity activity = (KeepRunningActivity) this.second;
                boolean launched = false;
                // Intents are tried in list order, and the first that starts without throwing ends
                // the loop; 268435456 is FLAG_ACTIVITY_NEW_TASK. Each failure is logged by
                // component, or by action when the intent has no component.
                Iterator it3 = intents.iterator();
                while (it3.hasNext()) {
                    Object next = it3.next();
                    Intent intent = (Intent) next;
                    try {
                        activity.startActivity(intent.addFlags(268435456));
                        launched = true;
                        break;
                    } catch (Exception e3) {
                        Object component = intent.getComponent();
                        if (component == null) {
                            component = intent.getAction();
                        }
                        Log.d("KeepRunning", "screen unavailable: " + component);
                    }
                }
                // If no intent could start, a long toast is shown and the app's own details page
                // in system settings is opened instead.
                if (!launched) {
                    Toast.makeText(activity, R.string.keep_running_screen_unavailable, 1).show();
                    Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:" + activity.getPackageName())).addFlags(268435456);
                    intent2.getClass();
                    activity.startActivity(intent2);
                }
                return Unit.INSTANCE;
            }
            case 22:
                ((LanguageRowHandler) this.first).onSelect(((Category2) this.second).code);
                return Unit.INSTANCE;
            case 23:
                ((LanguageListBuilder) this.first).saveLanguageSelection("zh", (ChineseVariant) this.second);
                return Unit.INSTANCE;
            case 24: {
                LanguageListBuilder ctx = (LanguageListBuilder) this.first;
                Category2 language = (Category2) this.second;
                Category2 base = language.baseLanguage();
                Category2 zh = Category2.ZH;
                // Both Chinese variants share one base and are removed together.
                boolean isChinese = base == zh;
                // For a non-Chinese language, the title and message name just that language. The
                // confirmation task receives isChinese along with the language.
                String title = isChinese ? "Delete Languages?" : TextUtil.concat("Delete ", Category2.displayName(language), "?");
                String message = isChinese ? Texts.concat("This will remove both:\n\n", Category2.displayName(zh), "\n", Category2.displayName(Category2.ZH_HANT), "\n\nYou can redownload later.") : TextUtil.concat("This removes ", Category2.displayName(language), " data from this device. You can redownload later.");
                ctx.confirmDelete(title, message, new LanguageSetupTask(ctx, language, isChinese));
                return Unit.INSTANCE;
            }
            case 25: {
                LlmPromptEditorActivity ctx = (LlmPromptEditorActivity) this.first;
                String prompt = (String) this.second;
                ctx.applyPrompt(prompt);
                return Unit.INSTANCE;
            }
            case 26:
                return ((Transformer) this.first).transform((SQLiteDatabase) this.second);
            case 27: {
                MagnifierController ctrl = (MagnifierController) this.first;
                KeyNavigationFrameLayout root = (KeyNavigationFrameLayout) this.second;
                OverlayHost3 adapter = ctrl.windowAdapter;
                // A window adapter, when present, removes the overlay. Otherwise the window
                // manager removes it directly, and any exception, such as for a view that is not
                // attached, is ignored.
                if (adapter != null) {
                    adapter.removeOverlayWindow(root);
                } else {
                    try {
                        ctrl.windowManager.removeView(root);
                    } catch (Exception ex) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 28: {
                MainActivity activity = (MainActivity) this.first;
                Set noModelLangs = (Set) this.second;
                // State is refreshed first. If OCR is ready for the source language, a
                // ModelWarmupJob built with 1 is launched on the background dispatcher.
                activity.refreshState();
                Context appCtx = activity.getApplicationContext();
                appCtx.getClass();
                if (SuspendHelper.isOcrReady(appCtx, activity.getPrefs().getSourceLanguage())) {
                    LifecycleCoroutineScope scope = LifecycleScopes.of(activity);
                    CoroutineLauncher.launch(scope, DispatcherPool.background, null, new ModelWarmupJob(activity, null, 1), 2);
                }
                String target = activity.getPrefs().getTargetLanguage();
                // The target-pack prompt appears only when the target language is not English, is
                // not in the no-model set, has no installed pack and was not dismissed before. The
                // catalog must also hold an entry named "target-" plus the code, such as
                // target-de.
                if (!target.equals("en") && !noModelLangs.contains(target) && !SuspendHelper.isTargetPackInstalled(activity, target) && !activity.getPrefs().prefs.getBoolean("target_pack_migration_dismissed", false)) {
                    String string = "target-".concat(target);
                    if (PackDownloader.INSTANCE.findCatalogEntry(activity, string) != null) {
                        // The language name is written in its own locale with the first character
                        // title-cased, so fr gives Français.
                        Locale locale = Locale.forLanguageTag(target);
                        String langName = locale.getDisplayLanguage(locale);
                        langName.getClass();
                        if (langName.length() > 0) {
                            langName = CharUtil2.titlecase(langName.charAt(0), locale) + langName.substring(1);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        AlertDialog.Builder params = builder;
                        params.setTitle(activity.getString(R.string.target_pack_migration_title, langName));
                        params.setMessage(activity.getString(R.string.target_pack_migration_message, langName, langName));
                        String positiveText = activity.getString(R.string.lang_download);
                        MainDialogClickListener positiveListener = new MainDialogClickListener(activity, 0);
                        params.setPositiveButton(positiveText, positiveListener);
                        String negativeText = activity.getString(R.string.btn_not_now);
                        MainDialogClickListener negativeListener = new MainDialogClickListener(activity, 1);
                        params.setNegativeButton(negativeText, negativeListener);
                        // The dialog cannot be cancelled, so the user must choose either download
                        // or not now.
                        params.setCancelable(false);
                        builder.show();
                    }
                }
                // A second warmup job, built with 2, is launched whether or not the dialog was
                // shown.
                LifecycleCoroutineScope scope = LifecycleScopes.of(activity);
                CoroutineLauncher.launch(scope, DispatcherPool.background, null, new ModelWarmupJob(activity, null, 2), 2);
                return Unit.INSTANCE;
            }
            default: {
                MainActivity activity = (MainActivity) this.first;
                DispatchTask3 run = (DispatchTask3) this.second;
                // The translation services screen is started first, and the nested task then runs
                // on the same thread.
                activity.startActivity(new Intent(activity, TranslationServicesActivity.class));
                run.execute();
                return Unit.INSTANCE;
            }
        }
    }
}
