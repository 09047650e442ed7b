/*
 * Runs one of twenty short coroutine bodies, chosen by stateIndex (0 to 18, plus a default branch
 * built with 19), behind a single SuspendLambda of arity 2. The bodies cover cache pins, file
 * lookups, PNG and JPEG writes, media and sentence HTTP queries, API key probing, popup state
 * updates, startup job launches, and cache or update cleanup. A caller builds an instance with its
 * arguments. The coroutine machinery then calls invoke, which calls create to copy the three
 * argument fields into a fresh instance, and runs invokeSuspend with Unit. No body suspends: each
 * runs straight through and returns its value or Unit.
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.KSerializer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.StatFs;
import android.util.Log;

import com.lorvirix.CaptureService;
import com.lorvirix.MainActivity;
import com.lorvirix.R;
import com.lorvirix.imageimport.ImageImportActivity;

import java.io.File;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * The meaning of receiver, input and extra depends entirely on stateIndex, so create and
 * invokeSuspend must cast each field to the same type for a given index; a mismatch fails with
 * ClassCastException at run time.
 */
public final class SentenceFetcher extends SuspendLambda implements SuspendFunction2 {
    /**
     * Fixed at construction and read by all three dispatch methods; it must agree with the
     * argument order of the constructor that set it.
     */
    public final int stateIndex;
    public final Object input;
    /**
     * Not final because create assigns it after construction in cases 3, 4, 5, 6, 10, 11, 12, 13
     * and 18. In most of these it holds the coroutine scope, but in cases 4 and 18 invoke passes a
     * List here instead.
     */
    public Object receiver;
    public final Object extra;

    /**
     * Builds the import-cleanup body (index 10); receiver stays null until create stores the scope
     * in it.
     */
    public SentenceFetcher(final ImageImportActivity activity, final String path, final Continuation c) {
        super(2, c);
        this.stateIndex = 10;
        this.extra = activity;
        this.input = path;
    }

    @Override
    public final Object invokeSuspend(Object resumeResult) {
        // Each branch reads only the fields its own create branch filled, and returns a result
        // that is either a plain value or null; no branch suspends.
        switch (stateIndex){
            case 0:
            {
                // Rethrows if the coroutine was resumed with a failure, so the body never runs on
                // a failed resume; every branch does this before its work.
                ResultKt.throwOnFailure(resumeResult);
                AtomicInteger pendingCount = PinStore.pendingCount;
                Context context = (Context) receiver;
                String word = (String) input;
                IconDiscFootprint source = (IconDiscFootprint) extra;
                // The source is wrapped as a one-element list, then released straight after
                // acquire whatever acquire returned, so the pin never outlives this call; the
                // returned string may be null.
                String result = PinStore.acquire(context, word, new ListMapper(java.util.Collections.singletonList(source), 0));
                PinStore.release(context, word);
                return result;
            }
            case 1:
            {
                ResultKt.throwOnFailure(resumeResult);
                AtomicInteger pendingCount = PinStore.pendingCount;
                Context context = (Context) receiver;
                String word = (String) input;
                List entries = (List) extra;
                // Unlike case 0, release runs only when acquire returned a value; on null the word
                // itself is returned, so callers always get a non-null string when word is
                // non-null.
                String file = PinStore.acquire(context, word, new ListMapper(entries, 0));
                if (file != null) {
                    PinStore.release(context, word);
                } else {
                    file = word;
                }
                return file;
            }
            case 2:
            {
                ResultKt.throwOnFailure(resumeResult);
                File candidate = ((StorageUploader) receiver).resolveFile((String) input, (String) extra);
                // A missing or zero-length file counts as absent and yields null. A usable hit has
                // its last-modified time set to now before it is returned.
                if (!candidate.exists() || candidate.length() <= 0L) {
                    candidate = null;
                }
                if (candidate != null){
                    candidate.setLastModified(System.currentTimeMillis());
                }
                return candidate;
            }
            case 3:
            {
                CoroutineScope scope = (CoroutineScope) receiver;
                ResultKt.throwOnFailure(resumeResult);
                Context context = (CaptureService) input;
                CaptureRequest3 request = (CaptureRequest3) extra;
                try {
                    // The file name carries the current millisecond time, so repeated dumps do not
                    // overwrite each other; mkdirs failing is not checked and surfaces later as an
                    // exception from the stream.
                    File dir = new File(context.getExternalFilesDir(null), "pinhole_dumps");
                    dir.mkdirs();
                    File f = new File(dir, "mp_probe_" + System.currentTimeMillis() + ".png");
                    FileOutputStream fos = new FileOutputStream(f);
                    try {
                        request.bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    } catch (Throwable th) {
                        // Closes the stream while keeping any close error as a suppressed
                        // exception, then rethrows; the outer catch turns every failure into a
                        // null path.
                        CloseUtils.closeAndSuppress(fos, th);
                        throw th;
                    }
                    fos.close();
                    return f.getAbsolutePath();
                } catch (Throwable th) {
                    return null;
                }
            }
            case 4:
            {
                // Here receiver is the List that invoke passed as its first argument, not a scope.
                Iterable lines = (List) receiver;
                ResultKt.throwOnFailure(resumeResult);
                OneShotOverlayData originalData = (OneShotOverlayData) input;
                // A null line becomes a null text entry, so the texts list keeps the same size and
                // positions as the lines.
                ArrayList texts = new ArrayList<>(CollectionUtils2.sizeOrDefault(lines, 10));
                for (TextLine line : (Iterable<TextLine>) lines) {
                    texts.add(line != null ? line.text : null);
                }
                // Only a non-null comparison result reaches the callback, and a null callback is
                // skipped, so the body may do nothing and still return Unit.
                OneShotOverlayData retranslation = SceneCompare.compare(originalData, texts);
                if (retranslation != null) {
                    ClickAction2 cb = (ClickAction2) extra;
                    if (cb != null) {
                        cb.transform(retranslation);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5:
            {
                CoroutineScope scope = (CoroutineScope) receiver;
                ResultKt.throwOnFailure(resumeResult);
                CommonsClient commonsClient = (CommonsClient) input;
                ModelRequest request = (ModelRequest) extra;
                Object outcome;
                try {
                    // Guessed file names are prefixed with "File:" so they can be merged with the
                    // search titles into one title list for a single candidate fetch.
                    Iterable fileNames = CommonsClient.guessFileNames(request);
                    String expectedWord = request.word;
                    ArrayList fileTitles = new ArrayList<>(CollectionUtils2.sizeOrDefault(fileNames, 10));
                    Iterator names = fileNames.iterator();
                    while (names.hasNext()) {
                        fileTitles.add("File:" + (String) names.next());
                    }
                    List searchTitles = CommonsClient.search(commonsClient, expectedWord);
                    // Guessed titles come first, then search titles; the combined list goes
                    // through distinct and is cut to 40 before candidates are fetched.
                    ArrayList allCandidates = CommonsClient.fetchCandidates(commonsClient,
                            CollectionUtils.take(CollectionUtils.distinct(CollectionUtils.asList(
                                    CollectionUtils.plus(fileTitles, searchTitles))), 40));
                    ArrayList audioCandidates = new ArrayList<>();
                    Iterator it = allCandidates.iterator();
                    while (it.hasNext()) {
                        Object element = it.next();
                        // Two passes narrow the list: first to audio media types, then to titles
                        // that match the request and the guessed titles. The log line reports the
                        // count after each stage.
                        if (StarText.isMatch(((CommonsCandidate) element).mediaType, "AUDIO")) {
                            audioCandidates.add(element);
                        }
                    }
                    ArrayList filteredCandidates = new ArrayList<>();
                    Iterator it3 = audioCandidates.iterator();
                    while (it3.hasNext()) {
                        Object element = it3.next();
                        if (CommonsClient.matches(((CommonsCandidate) element).title, request, fileTitles)) {
                            filteredCandidates.add(element);
                        }
                    }
                    Log.i("PtAudio", "Commons candidates word='" + expectedWord + "' search=" + searchTitles.size() + " audio=" + audioCandidates.size() + " confirmed=" + filteredCandidates.size());
                    String language = CategoryLabels.labelFor(request.languageCode);
                    // The confirmed list passes through CollectionUtils.filter with a
                    // CandidateRanker built from the client and the language label. Each surviving
                    // candidate is described, and at most 8 descriptions are returned.
                    Iterable ordered = CollectionUtils.filter(filteredCandidates, new CandidateRanker(3, commonsClient, language));
                    ArrayList described = new ArrayList<>(CollectionUtils2.sizeOrDefault(ordered, 10));
                    for (CommonsCandidate candidate : (Iterable<CommonsCandidate>) ordered) {
                        described.add(CommonsClient.describe(commonsClient, candidate));
                    }
                    outcome = CollectionUtils.take(described, 8);
                } catch (Throwable e) {
                    // Any exception, including one from the search or fetch calls, is turned into
                    // a Result failure, so logging happens in one place below.
                    outcome = ResultKt.createFailure(e);
                }
                Throwable err = outcome instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) outcome).exception : null;
                if (err != null) {
                    Log.w("PtAudio", "Commons candidates query FAILED word='" + request.word + "'", err);
                }
                // Callers get the description list on success and null on any failure; they cannot
                // tell a failure from a null produced by the code.
                return !(outcome instanceof kotlin.Result.Failure) ? outcome : null;
            }
            case 6:
            {
                CoroutineScope scope = (CoroutineScope) receiver;
                ResultKt.throwOnFailure(resumeResult);
                String url = (String) input;
                CommonsClient commonsClient2 = (CommonsClient) extra;
                Object downloadResult;
                try {
                    // Every download carries the client's User-Agent header and runs on the
                    // client's own OkHttpClient, blocking the calling thread.
                    Request.Builder reqBuilder = new Request.Builder();
                    reqBuilder.url(url);
                    reqBuilder.header("User-Agent", CommonsClient.USER_AGENT);
                    Request req = reqBuilder.build();
                    Response resp = commonsClient2.httpClient.newCall(req).execute();
                    try {
                        ResponseBody body = resp.body();
                        if (!resp.isSuccessful()) {
                            Log.w("PtAudio", "Commons download HTTP " + resp.code() + " url=" + url);
                            downloadResult = null;
                        } else {
                            long length = body.contentLength();
                            // OkHttp reports -1 for an unknown length, which passes this check;
                            // readAtMost then caps the read at the same 5,242,880 bytes. A
                            // declared length of 6,000,000 is rejected without reading the body.
                            if (length <= 5242880L) {
                                byte[] data = StreamUtils.readAtMost(body.source(), 5242880L);
                                downloadResult = data;
                                Integer size = data != null ? Integer.valueOf(data.length) : null;
                                Log.i("PtAudio", "Commons download ok bytes=" + size + " url=" + url);
                            } else {
                                Log.w("PtAudio", "Commons download too large len=" + length + " url=" + url);
                                downloadResult = null;
                            }
                        }
                    } catch (Throwable th) {
                        // Closes the response with any close error suppressed into the original,
                        // then rethrows into the outer handler.
                        CloseUtils.closeAndSuppress(resp, th);
                        throw th;
                    }
                    resp.close();
                } catch (Throwable th2) {
                    // Network, read and close failures all become a Result failure, logged once
                    // below.
                    downloadResult = ResultKt.createFailure(th2);
                }
                Throwable err = downloadResult instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) downloadResult).exception : null;
                if (err != null) {
                    Log.w("PtAudio", "Commons download exception url=" + url, err);
                }
                // Returns the bytes on success, and null for a non-2xx status, an oversized body
                // or any exception.
                return !(downloadResult instanceof kotlin.Result.Failure) ? downloadResult : null;
            }
            case 7:
            {
                // The new result is applied only while the machine still holds the exact instance
                // this job started from (a reference comparison); if another lookup replaced it
                // meanwhile, the stale result is dropped.
                LookupResolution result2 = (LookupResolution) extra;
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(resumeResult);
                StringStateMachine machine = (StringStateMachine) receiver;
                LookupResolution expected = (LookupResolution) input;
                if (machine.current == expected) {
                    machine.current = result2;
                    PopupData wrappedResult = result2.phrase;
                    // A phrase result shows only that phrase; otherwise the entries are the
                    // members followed by the alternatives.
                    machine.entries = wrappedResult != null ? ListFactory.of(wrappedResult) : CollectionUtils.plus(result2.members, result2.alternatives);
                    machine.active = false;
                    // If a pending key matches, activation reveals at that numeric position; with
                    // no match the primary sentinel reason is used.
                    Number it = MatchUtils.findMatch(result2.keys, expected.pending);
                    OpenReason activationReason;
                    if (it != null) {
                        activationReason = new RevealState(it.intValue());
                    } else {
                        activationReason = SentinelMarker.primary;
                    }
                    // The value is read back from the machine before applying; it is the value
                    // just assigned, and the null check guards the call.
                    LookupResolution liveResult = machine.current;
                    if (liveResult != null) {
                        machine.applyResult(liveResult, machine.active, activationReason);
                    }
                }
                return unit;
            }
            case 8:
            {
                ResultKt.throwOnFailure(resumeResult);
                // The boxed sentence is optional; when it is null, recording is skipped and only
                // the callback logic below runs.
                String modelSentence = (String) ((BoxedValue) receiver).value;
                if (modelSentence != null) {
                    StringStateMachine machine2 = (StringStateMachine) extra;
                    Set set = StringStateMachine.tags;
                    Context context2 = machine2.context;
                    AppSettings settings = new AppSettings(context2);
                    CaptureService captureService = CaptureService.instance;
                    CaptureService captureService2 = CaptureService.instance;
                    // Recording needs a live CaptureService instance and its recorder; without
                    // either, the sentence is silently not recorded.
                    if (captureService2 != null) {
                        TranslationRecorder recorder = captureService2.recorder();
                        if (recorder != null) {
                            Category2 sourceLanguage = settings.getLanguage();
                            String deviceRegion = settings.getRegion();
                            AppSettings appSettings = recorder.settings;
                            try {
                                if (!StringUtils2.isBlank(modelSentence)) {
                                    boolean isRecordingEnabled = appSettings.isRecordingEnabled();
                                    boolean isHistoryEnabled = appSettings.isHistoryEnabled();
                                    // Nothing is dispatched unless recording or history is enabled
                                    // in the recorder's settings; both flags are passed through so
                                    // the recorder can honour each one.
                                    if (isRecordingEnabled || isHistoryEnabled) {
                                        String lang = LanguageConfigs.getProfile(sourceLanguage).code;
                                        SentenceDeduplicator session = recorder.getOrCreateSession(sourceLanguage, deviceRegion);
                                        long timestamp = System.currentTimeMillis();
                                        // The same timestamp feeds both the deduplicating session
                                        // and the record, and "lookup" marks the source of the
                                        // text.
                                        recorder.dispatchRecord(session.processTextWithoutRect(modelSentence, timestamp), modelSentence, null, null, sourceLanguage, lang, deviceRegion, "lookup", null, isRecordingEnabled, isHistoryEnabled, timestamp);
                                    }
                                }
                            } catch (Exception e) {
                                // A recorder failure only logs a warning; the callback decision
                                // below still runs.
                                CommonHelpers.logWarning("recorder call failed: ", e.getMessage(), "TranslationLogRecorder");
                            }
                        }
                    }
                }
                // The callback decides the outcome. On false the popup is dismissed and the
                // machine reset, and FALSE is returned.
                boolean cpToBottom = (Boolean) ((Callback) input).get();
                StringStateMachine machine3 = (StringStateMachine) extra;
                Boolean result3;
                if (!cpToBottom) {
                    Set set2 = StringStateMachine.tags;
                    machine3.dismiss();
                    ((StringStateMachine) extra).reset();
                    result3 = Boolean.FALSE;
                } else {
                    // On true the current result is applied again with the secondary reason. A
                    // tryLock then takes the gate; if that fails, the popup is dismissed. The
                    // machine is reset in both cases, and the lock outcome is returned.
                    SentinelMarker activationReason2 = SentinelMarker.secondary;
                    LookupResolution liveResult2 = machine3.current;
                    if (liveResult2 != null) {
                        machine3.applyResult(liveResult2, machine3.active, activationReason2);
                    }
                    boolean opened = ((StringStateMachine) extra).gate.tryLock();
                    if (!opened) {
                        ((StringStateMachine) extra).dismiss();
                    }
                    ((StringStateMachine) extra).reset();
                    result3 = opened;
                }
                return result3;
            }
            case 9:
            {
                Unit unit = Unit.INSTANCE;
                String text = (String) input;
                ResultKt.throwOnFailure(resumeResult);
                // Any exception in the save, including the unsupported-source case, is logged and
                // reported as a failure rather than thrown.
                try {
                    TranslationImageStore translationImageStore = TranslationImageStore.INSTANCE;
                    Context context3 = (Context) receiver;
                    File file2 = TranslationImageStore.getImageFile(context3, text);
                    // An existing image is kept as is; no write and no report happen for it.
                    if (!file2.exists()) {
                        File parent = file2.getParentFile();
                        if (parent != null) {
                            parent.mkdirs();
                        }
                        // The image is written to a ".tmp" sibling and renamed only after a
                        // successful write, so the final name never points at a partial file.
                        File tmp = new File(file2.getPath() + ".tmp");
                        ImageSource image = (ImageSource) extra;
                        boolean wrote = false;
                        if (image instanceof FromPathSource) {
                            wrote = TranslationImageStore.downscaleToJpeg(tmp, ((FromPathSource) image).path);
                        } else {
                            if (!(image instanceof BitmapSource)) {
                                // Only path-based and bitmap sources are supported; any other
                                // source type throws, and the handler below reports it.
                                throw new ArrayLimitException();
                            }
                            Bitmap bitmap = ((BitmapSource) image).bitmap;
                            // A recycled bitmap leaves wrote false, so the temp file is deleted
                            // and a failure is reported.
                            if (!bitmap.isRecycled()) {
                                int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
                                if (longest <= 2560) {
                                    wrote = TranslationImageStore.saveJpeg(bitmap, tmp);
                                } else {
                                    // Scale down so the longest side is 2560 px.
                                    float scale = 2560.0F / longest;
                                    // Example: for a 4000 x 3000 bitmap the scale is 0.64, giving
                                    // 2560 x 1920. Each side is clamped to at least 1 px, so very
                                    // thin images never scale to zero.
                                    int w22 = (int) (bitmap.getWidth() * scale);
                                    int w3 = w22 < 1 ? 1 : w22;
                                    int h2 = (int) (bitmap.getHeight() * scale);
                                    Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w3, h2 < 1 ? 1 : h2, true);
                                    try {
                                        wrote = TranslationImageStore.saveJpeg(scaled, tmp);
                                    } finally {
                                        // createScaledBitmap can return the source bitmap itself;
                                        // recycling is skipped then, so the caller's bitmap stays
                                        // usable.
                                        if (scaled != bitmap) {
                                            scaled.recycle();
                                        }
                                    }
                                }
                            }
                        }
                        if (wrote && tmp.renameTo(file2)) {
                            MutableStateFlow stateFlow = TranslationImageStore.stateFlow;
                            long v = ((Number) stateFlow.getValue()).longValue();
                            // The version counter is bumped with compareAndSet; if another writer
                            // changed it meanwhile, this bump is dropped. The reporter receives
                            // the value read before the bump.
                            stateFlow.compareAndSet(Long.valueOf(v), Long.valueOf(1L + v));
                            ImageSaveReporter.reportSuccess(v);
                        } else {
                            // A failed write or rename removes the temp file so a later call can
                            // try again.
                            tmp.delete();
                            ImageSaveReporter.reportFailure(Log.w("HistoryImageStore", "image save failed for ".concat(text)));
                        }
                    }
                } catch (Exception e2) {
                    ImageSaveReporter.reportFailure(Log.w("HistoryImageStore", "image save failed for " + text + ": " + e2.getMessage()));
                }
                return unit;
            }
            case 10:
            {
                CoroutineScope scope = (CoroutineScope) receiver;
                ResultKt.throwOnFailure(resumeResult);
                Context context4 = (ImageImportActivity) extra;
                // Old import-image frame files are removed through the helper, which is passed the
                // path of the current import.
                OcrResultUtils.deleteOldFrames(context4, "import-image-", (String) input);
                // Leftover CBZ imports older than a day are removed.
                long oneDayAgo = System.currentTimeMillis() - 86400000L;
                File[] fileArr = context4.getCacheDir().listFiles();
                if (fileArr != null) {
                    for (File element : fileArr) {
                        if (element.isFile()) {
                            String name2 = element.getName();
                            // The cutoff uses each file's last-modified time, so a recent leftover
                            // survives until a later run.
                            if (StarText.startsWith(name2, "import-cbz-", false) && element.lastModified() < oneDayAgo) {
                                try {
                                    // A failed deletion is ignored so cleanup continues with the
                                    // remaining files.
                                    element.delete();
                                } catch (Throwable th3) {
                                }
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 11:
            {
                List uris = (List) input;
                CoroutineScope scope = (CoroutineScope) receiver;
                ResultKt.throwOnFailure(resumeResult);
                MainActivity activity2 = (MainActivity) extra;
                Object resolved;
                try {
                    // A failure to resolve the cached paths file is caught and treated as no file,
                    // so it cannot stop the import.
                    resolved = ImportHelper.resolveCachedFile(activity2);
                } catch (Throwable e) {
                    resolved = ResultKt.createFailure(e);
                }
                File pathsFile = (File) (resolved instanceof kotlin.Result.Failure ? null : resolved);
                Object importResult;
                try {
                    // An import failure is also caught; the original URIs are then used instead of
                    // the imported list.
                    importResult = ImportHelper.importAll(activity2, uris);
                } catch (Throwable e) {
                    importResult = ResultKt.createFailure(e);
                }
                List imported = (List) (!(importResult instanceof kotlin.Result.Failure) ? importResult : null);
                // The first value is the imported list (or the original URIs on failure) followed
                // by the paths file when one was found; the second tells whether the import
                // succeeded.
                return new IntPair(CollectionUtils.plus(imported != null ? imported : uris, ListFactory.ofNullable(pathsFile)), imported != null);
            }
            case 12:
            {
                CoroutineScope scope = (CoroutineScope) receiver;
                ResultKt.throwOnFailure(resumeResult);
                MainActivity sharedInstance = (MainActivity) input;
                // The three jobs are launched on the given scope and not awaited, so this body
                // returns before any of them finishes; they run concurrently.
                Coroutines.launch(
                        scope,
                        null,
                        null,
                        new ModelWarmupJob(sharedInstance, null, 5),
                        3
                );
                CaptureService sharedService = (CaptureService) extra;
                Coroutines.launch(
                        scope,
                        null,
                        null,
                        new CaptureServiceStarter(sharedService, sharedInstance, null, 0),
                        3
                );
                Coroutines.launch(
                        scope,
                        null,
                        null,
                        new CaptureServiceStarter(sharedService, sharedInstance, null, 1),
                        3
                );
                return Unit.INSTANCE;
            }
            case 13:
            {
                CoroutineScope scope = (CoroutineScope) receiver;
                ResultKt.throwOnFailure(resumeResult);
                OcrProcessor ocrProcessor = (OcrProcessor) input;
                Category2 language2 = (Category2) extra;
                Object result8;
                try {
                    // A lookup failure is caught as a Result failure and still wrapped in
                    // SuccessResult2, so callers must inspect the wrapped value themselves.
                    result8 = ocrProcessor.resultCache.lookup(language2, SettingsStore.GLOBAL);
                } catch (Throwable e5) {
                    result8 = ResultKt.createFailure(e5);
                }
                return new SuccessResult2(result8);
            }
            case 14:
            {
                // UnverifiedResult is returned whenever no clear verdict is reached, for example
                // an unauthenticated endpoint, an unexpected status or an IOException.
                ValidationResult result9 = UnverifiedResult.INSTANCE;
                OpenAiBackend backend = (OpenAiBackend) receiver;
                ResultKt.throwOnFailure(resumeResult);
                String str = (String) input;
                if (str == null) {
                    // With no key passed in, the backend's stored key is used; a blank key from
                    // either source counts as missing.
                    str = ServiceRegistry.loadKey(backend.getKeyName());
                }
                if (StringUtils2.isBlank(str)) {
                    str = null;
                }
                if (str == null) {
                    result9 = new InvalidResult("API key blank");
                } else {
                    ClickAction2 transformer = backend.getProbeUrl();
                    String inputModel = (String) extra;
                    // The model is the passed value or else the provider's default, trimmed and
                    // then mapped through the backend's probe transformer.
                    String model = (String) transformer.transform(StringUtils2.trim(inputModel == null ? (String) backend.modelProvider.get() : inputModel).toString());
                    try {
                        // Lets the IOException handler below compile.
                        if (false) {
                            throw (IOException) null;
                        }
                        ProbeResult probe = OpenAiBackend.probeEndpoint(backend, model, str);
                        String body = probe.body;
                        int code = probe.code;
                        // A 2xx status alone is not trusted: the same request is repeated without
                        // a key, and the key counts as valid only if that request is not 2xx.
                        if (200 <= code && code < 300) {
                            // A keyless request that also succeeds means the key cannot be checked here.
                            int authlessCode = OpenAiBackend.probeEndpoint(backend, model, null).code;
                            if (200 <= authlessCode && authlessCode < 300) {
                                Log.w("OpenAI", "key probe endpoint is unauthenticated, cannot verify: ".concat(model));
                            } else {
                                result9 = ValidResult.INSTANCE;
                            }
                        } else if (code != 401 && code != 403) {
                            // Statuses other than 401 and 403 stay unverified, except 400 on
                            // backends flagged as rejecting keys that way.
                            if (code == 400 && backend.getRejectsKeyWith400()) {
                                // At most 300 characters of the body are logged, with newlines
                                // flattened so the log entry stays on one line.
                                String snippet = StringUtils2.take(300, body).replace('\n', ' ');
                                Log.w("OpenAI", "key probe 400 body=".concat(snippet));
                                Integer hint = null;
                                if (StringUtils2.contains(body, "anthropic-workspace-id", false)) {
                                    // A body naming the workspace header adds a string resource
                                    // hint that the key needs workspace scope.
                                    hint = R.string.llm_backend_key_needs_workspace_scope;
                                }
                                result9 = new InvalidResult("HTTP 400", hint);
                            }
                        } else {
                            result9 = new InvalidResult("HTTP " + code);
                        }
                    } catch (CancellationException e) {
                        // Cancellation is rethrown so it still stops the coroutine instead of
                        // being swallowed.
                        throw e;
                    } catch (IOException e3) {
                    }
                }
                return result9;
            }
            case 15:
            {
                ContextProvider3 player = (ContextProvider3) ((TranslationController) input).context;
                ResultKt.throwOnFailure(resumeResult);
                TtsLoadResult state = (TtsLoadResult) receiver;
                // The idle state shows a generic error, and a failed load shows the language as
                // unsupported with its reason; any other state shows nothing.
                if (ObjectEquality.areEqual(state, TtsLoadIdle.INSTANCE)) {
                    TtsFeedback.showError(player, new ValueProvider5(4));
                } else if (state instanceof TtsLoadFailed) {
                    TtsFeedback.showLanguageUnsupported(player, ((TranslationRequest) extra).lang, ((TtsLoadFailed) state).reason);
                }
                return Unit.INSTANCE;
            }
            case 16:
            {
                ResultKt.throwOnFailure(resumeResult);
                TimerController aggregator = (TimerController) receiver;
                // The flush runs only while the gate is open and the pending file still equals the
                // one this job was started for, so an outdated job does nothing.
                if (aggregator.gate.isOpen() && ObjectEquality.areEqual(aggregator.pendingFile, (File) input)) {
                    TimerController.flush(aggregator, (List) extra);
                }
                return Unit.INSTANCE;
            }
            case 17:
            {
                return fetchSentences(resumeResult);
            }
            case 18:
            {
                List srcItems = (List) receiver;
                ResultKt.throwOnFailure(resumeResult);
                ((ClickAction2) input).transform(ListOps.merge((ArrayList) extra, srcItems));
                return Unit.INSTANCE;
            }
            default:
            {
                ResultKt.throwOnFailure(resumeResult);
                Context context5 = ((UpdateDownloader) receiver).context;
                UpdateInfo info = (UpdateInfo) input;
                // Only the file name for this version is kept; every other entry in the updates
                // cache directory is deleted.
                String keepName = new File(new File(context5.getCacheDir(), "updates"), CommonHelpers.concat("update-", info.version, ".apk"))
                        .getName();
                File[] fileArr2 = new File(context5.getCacheDir(), "updates").listFiles();
                if (fileArr2 != null) {
                    for (File element : fileArr2) {
                        if (!ObjectEquality.areEqual(element.getName(), keepName)) {
                            FileUtils.delete(element);
                        }
                    }
                }
                // Bytes still to download plus a fixed safety margin.
                long remaining = info.sizeBytes - ((File) extra).length();
                // Example: a 50,000,000-byte update with 20,000,000 bytes already in the file
                // leaves 30,000,000, so 130,000,000 bytes are required. A file larger than the
                // update clamps the remainder to 0.
                long required = (remaining >= 0L ? remaining : 0L) + 100000000L;
                // Returns the required byte count when free space is short, and null when there is
                // enough.
                return new StatFs(context5.getCacheDir().getAbsolutePath()).getAvailableBytes() < required ? Long.valueOf(required)
                        : null;
            }
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance with this instance's arguments for each run. Where a body uses
        // the scope, value is stored in receiver; elsewhere receiver is copied from this instance.
        switch (stateIndex){
            case 0:
            return new SentenceFetcher(
                    (Context) this.receiver,
                    (String) this.input,
                    (IconDiscFootprint) this.extra,
                    completion,
                    0
            );
            case 1:
            return new SentenceFetcher(
                    (Context) this.receiver,
                    (String) this.input,
                    (List) this.extra,
                    completion,
                    1
            );
            case 2:
            return new SentenceFetcher(
                    (StorageUploader) this.receiver,
                    (String) this.input,
                    (String) this.extra,
                    completion,
                    2
            );
            case 3:
            {
                SentenceFetcher result = new SentenceFetcher(
                        (CaptureService) this.input,
                        (CaptureRequest3) this.extra,
                        completion,
                        3
                );

                // Stores the scope, or for case 4 the list, passed to invoke into the new
                // instance.
                result.receiver = value;
                return result;
            }
            case 4:
            {
                SentenceFetcher result2 = new SentenceFetcher(
                        (OneShotOverlayData) this.input,
                        (ClickAction2) this.extra,
                        completion,
                        4
                );

                result2.receiver = value;
                return result2;
            }
            case 5:
            {
                SentenceFetcher result3 = new SentenceFetcher(
                        (CommonsClient) this.input,
                        (ModelRequest) this.extra,
                        completion,
                        5
                );

                result3.receiver = value;
                return result3;
            }
            case 6:
            {
                SentenceFetcher result4 = new SentenceFetcher(
                        (String) this.input,
                        (CommonsClient) this.extra,
                        completion,
                        6
                );

                result4.receiver = value;
                return result4;
            }
            case 7:
            return new SentenceFetcher(
                    (StringStateMachine) this.receiver,
                    (LookupResolution) this.input,
                    (LookupResolution) this.extra,
                    completion,
                    7
            );
            case 8:
            return new SentenceFetcher(
                    (BoxedValue) this.receiver,
                    (Callback) this.input,
                    (StringStateMachine) this.extra,
                    completion,
                    8
            );
            case 9:
            {
                return new SentenceFetcher(
                        (Context) this.receiver,
                        (String) this.input,
                        (ImageSource) this.extra,
                        completion,
                        9
                );
            }

            case 10:
            {
                SentenceFetcher create = new SentenceFetcher(
                        (ImageImportActivity) this.extra,
                        (String) this.input,
                        completion
                );

                // The import-cleanup constructor does not take a receiver, so the scope is set
                // here.
                create.receiver = value;
                return create;
            }
            case 11:
            {
                SentenceFetcher result5 = new SentenceFetcher(
                        (List) this.input,
                        (MainActivity) this.extra,
                        completion,
                        11
                );

                result5.receiver = value;
                return result5;
            }

            case 12:
            {
                SentenceFetcher create2 = new SentenceFetcher(
                        (MainActivity) this.input,
                        (CaptureService) this.extra,
                        completion,
                        12
                );

                create2.receiver = value;
                return create2;
            }
            case 13:
            {
                SentenceFetcher result6 = new SentenceFetcher(
                        (OcrProcessor) this.input,
                        (Category2) this.extra,
                        completion,
                        13
                );

                result6.receiver = value;
                return result6;
            }
            case 14:
            {
                // Key, backend and model go through the dedicated constructor, which puts the
                // backend in receiver.
                return new SentenceFetcher(
                        (String) this.input,
                        (OpenAiBackend) this.receiver,
                        (String) this.extra,
                        completion
                );
            }
            case 15:
            return new SentenceFetcher(
                    (TtsLoadResult) this.receiver,
                    (TranslationController) this.input,
                    (TranslationRequest) this.extra,
                    completion,
                    15
            );
            case 16:
            return new SentenceFetcher(
                    (TimerController) this.receiver,
                    (File) this.input,
                    (List) this.extra,
                    completion,
                    16
            );
            case 17:
            return new SentenceFetcher(
                    (Request) this.receiver,
                    (String) this.input,
                    (String) this.extra,
                    completion,
                    17
            );
            case 18:
            {
                SentenceFetcher result7 = new SentenceFetcher(
                        (ClickAction2) this.input,
                        (ArrayList) this.extra,
                        completion,
                        18
                );

                result7.receiver = value;
                return result7;
            }
            default:
            return new SentenceFetcher(
                    (UpdateDownloader) this.receiver,
                    (UpdateInfo) this.input,
                    (File) this.extra,
                    completion,
                    19
            );
    }
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body straight away on a new instance. Cases 4, 7, 9, 10, 12, 15, 16 and 18
        // discard the body's return value and always return Unit.
        switch (stateIndex){
            case 0:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 2:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 3:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 4:
            ((SentenceFetcher) this.create((List) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            case 5:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 6:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 7:
            ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            case 8:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 9:
            ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            case 10:
            ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            case 11:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 12:
            ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            case 13:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 14:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 15:
            ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            case 16:
            ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            case 17:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 18:
            ((SentenceFetcher) this.create((List) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            return Unit.INSTANCE;
            default:
            return ((SentenceFetcher) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
    }

    /**
     * Builds the key-probe body (index 14), with the backend stored in receiver instead of a
     * scope.
     */
    public SentenceFetcher(final String key, final OpenAiBackend backend, final String model, final Continuation completion){
        super(2, completion);
        stateIndex = 14;
        input = key;
        receiver = backend;
        extra = model;
    }

    /**
     * Builds the bodies whose receiver is filled later by create; receiver stays null until then.
     */
    public SentenceFetcher(final Object firstParam, final Object secondParam, final Continuation c, final int index){
        super(2, c);

        stateIndex = index;
        input = firstParam;
        extra = secondParam;
    }

    /**
     * Builds the bodies that keep a fixed receiver object, which create copies across unchanged.
     */
    public SentenceFetcher(final Object target, final Object firstParam, final Object secondParam, final Continuation completion, final int index){
        super(2, completion);

        stateIndex = index;
        this.receiver = target;
        this.input = firstParam;
        this.extra = secondParam;
    }

    /**
     * Queries the sentence service with the prepared request and returns up to 5 sentence and
     * translation pairs, an empty list when the response has no results, or null on a non-2xx
     * status or an exception.
     */
    private final Object fetchSentences(Object resumeResult) {
        String word = (String) this.input;
        ResultKt.throwOnFailure(resumeResult);
        try {
            // The shared client is created lazily on first use, and the request stored in receiver
            // is executed synchronously.
            Response httpresponse = ((OkHttpClient)
                    TatoebaClient.clientLazy.getValue()).newCall(
                    (Request) this.receiver
            ).execute();
            String targetLang = (String) this.extra;
            List sentences;
            try {
                if (!httpresponse.isSuccessful()) {
                    Log.d("TatoebaClient", "fetch(" + word + "): HTTP " + httpresponse.code());
                    // A non-2xx status gives null, which callers can tell apart from an empty
                    // result list.
                    sentences = null;
                } else {
                    // The whole body is read into a string and decoded with the shared Json
                    // instance; a decode error is handled by the close-and-rethrow path and then
                    // logged.
                    String body = httpresponse.body().string();
                    Json json = JsonHolder.json;
                    TatoebaResponse response = (TatoebaResponse) json.decodeFromString(
                            (KSerializer) TatoebaResponse.Companion.serializer(),
                            body
                    );
                    Iterable results = response.results;
                    if (results == null) {
                        sentences = EmptyList.INSTANCE;
                    } else {
                        ArrayList rows = new ArrayList<>();
                        for (ApiSentence sentence : (Iterable<ApiSentence>) results) {
                            String text = sentence.text;
                            // Blank sentence text is treated as missing, so that sentence is
                            // skipped.
                            if (text != null && StringUtils2.isBlank(text)) {
                                text = null;
                            }
                            TranslatedRow row = null;
                            if (text != null) {
                                Iterable translations = sentence.translations;
                                if (translations != null) {
                                    // First translation in the requested language with non-blank text.
                                    TatoebaTranslation match = null;
                                    for (TatoebaTranslation candidate : (Iterable<TatoebaTranslation>) translations) {
                                        if (!ObjectEquality.areEqual(candidate.lang, targetLang)) {
                                            continue;
                                        }
                                        String candidateText = candidate.text;
                                        if (candidateText != null && !StringUtils2.isBlank(candidateText)) {
                                            match = candidate;
                                            break;
                                        }
                                    }
                                    String translated;
                                    // A sentence with no usable translation in the target language
                                    // adds no row.
                                    if (match != null && (translated = match.text) != null) {
                                        row = new TranslatedRow(text, translated);
                                    }
                                }
                            }
                            if (row != null) {
                                rows.add(row);
                            }
                        }
                        // Only the first 5 usable rows are kept, in the order the service returned
                        // them.
                        sentences = CollectionUtils.take(rows, 5);
                    }
                }
            } catch (Throwable throwable) {
                // Closes the response with any close error suppressed into the original, then
                // rethrows to the handler below.
                CloseUtils.closeAndSuppress(httpresponse, throwable);
                throw throwable;
            }
            httpresponse.close();
            return sentences;
        } catch (Exception exception) {
            // Exceptions are logged at debug level and give null; Errors are not caught and still
            // propagate.
            Log.d(
                    "TatoebaClient",
                    "fetch(" + word + ") failed: " + exception.getMessage()
            );
        }
        return null;
    }
}
