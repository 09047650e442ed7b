/*
 * Packs ten unrelated background jobs into one suspend lambda; classId picks the job and target is
 * the object it works on. The jobs are: loading Anki decks or models, running a task, deleting
 * camera snapshot files, clearing overlay regions, inspecting an OCR model, listing Gemini or
 * OpenAI models over HTTP, cutting a WAV snapshot from the capture service's audio ring buffer,
 * and reading a dictionary's search flow. invoke builds a fresh instance through create with the
 * same classId and target, and calls invokeSuspend on it directly. Any throwable, checked ones
 * included, leaves invokeSuspend unwrapped through rethrowUnchecked.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.lorvirix.CaptureService;
import com.lorvirix.camera.CameraActivity;
import com.lorvirix.ui.CaptureOverlaySettingsActivity;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import kotlinx.serialization.json.Json;
import kotlin.io.CloseableKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.SequencesKt;

public final class TaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * create, invoke and invokeSuspend all switch on this value the same way. Every value other
     * than 0 to 8 goes to the dictionary job.
     */
    public final int classId;
    /**
     * Each case casts this to the type its job expects.
     */
    public final Object target;

    public TaskCoroutine(Object request, Continuation continuation, int i) {
        super(2, continuation);
        this.classId = i;
        this.target = request;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        int i = this.classId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                return new TaskCoroutine((CallBuilder) obj2, continuation, 0);
            case 1:
                return new TaskCoroutine((Finishable) obj2, continuation, 1);
            case 2:
                return new TaskCoroutine((TaskRunnable5) obj2, continuation, 2);
            case 3:
                return new TaskCoroutine((CameraActivity) obj2, continuation, 3);
            case 4:
                return new TaskCoroutine((CameraSession2) obj2, continuation, 4);
            case 5:
                return new TaskCoroutine((CaptureOverlaySettingsActivity) obj2, continuation, 5);
            case 6:
                return new TaskCoroutine((GeminiBackend) obj2, continuation, 6);
            case 7:
                return new TaskCoroutine((OpenAiBackend) obj2, continuation, 7);
            case 8:
                return new TaskCoroutine((Long) obj2, continuation, 8);
            default:
                return new TaskCoroutine((LocalDictionary) obj2, continuation, 9);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.classId;
        Unit unit = Unit.INSTANCE;
        Object scopeProvider = obj;
        Continuation continuation = (Continuation) obj2;
        // Cases 3 and the default discard the body's return and answer Unit. All other cases pass
        // the body's result back.
        switch (i) {
            case 0:
                return ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            case 1:
                return ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            case 2:
                return ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            case 3:
                ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            case 5:
                return ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            case 6:
                return ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            case 7:
                return ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            case 8:
                return ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
            default:
                ((TaskCoroutine) create(scopeProvider, continuation)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        try {
            int i = this.classId;
            boolean z = true;
            int u = 0;
            switch (i) {
                case 0:
                    // Each case first rethrows a failure carried in the resume value.
                    ResultKt.throwOnFailure(obj);
                    // A new AnkiApiContext is built from the builder's context on every run.
                    return new AnkiApiContext((Context) ((CallBuilder) this.target).context).loadDecks();
                case 1:
                    ResultKt.throwOnFailure(obj);
                    return new AnkiApiContext((Context) ((Finishable) this.target).context).loadModels();
                case 2:
                    ResultKt.throwOnFailure(obj);
                    return ((TaskRunnable5) this.target).invoke();
                case 3: {
                    ResultKt.throwOnFailure(obj);
                    AtomicInteger atomicInteger = OcrResultUtils.screenshotCounter;
                    CameraActivity context = (CameraActivity) this.target;
                    // Deletes earlier frames with this prefix, then the single fixed snapshot file
                    // under screenshots. File.delete returns false rather than throwing when the
                    // file is absent.
                    OcrResultUtils.deleteOldFrames(context, "camera-snapshot-", null);
                    new File(new File(context.getCacheDir(), "screenshots"), "camera-snapshot.jpg").delete();
                    return Unit.INSTANCE;
                }
                case 4: {
                    ResultKt.throwOnFailure(obj);
                    CameraSession2 cameraSession2 = (CameraSession2) this.target;
                    RegionOverlayView regionOverlayView = cameraSession2.overlayView;
                    Unit result;
                    // Without an overlay view this job returns null instead of Unit.
                    if (regionOverlayView != null) {
                        regionOverlayView.clearRegions();
                        result = Unit.INSTANCE;
                    } else {
                        result = null;
                    }
                    return result;
                }
                case 5:
                    ResultKt.throwOnFailure(obj);
                    return new OcrModel("manga-ocr-ja").inspect((CaptureOverlaySettingsActivity) this.target);
                case 6: {
                    ResultKt.throwOnFailure(obj);
                    GeminiBackend geminiBackend = (GeminiBackend) this.target;
                    String apiKey = OnlineServiceStore.loadKey(geminiBackend.getId());
                    // A blank stored key counts as unset and leads to the I/O error branch.
                    if (StringUtilsKt.isNullOrBlank(apiKey)) {
                        apiKey = null;
                    }
                    List sorted;
                    if (apiKey != null) {
                        Request.Builder callBuilder = new Request.Builder();
                        callBuilder.url("https://generativelanguage.googleapis.com/v1beta/models");
                        // The key is sent as a request header, not in the URL.
                        callBuilder.header("x-goog-api-key", apiKey);
                        Request httpRequest = new Request(callBuilder);
                        OkHttpClient httpClient = geminiBackend.httpClient;
                        // execute blocks the calling thread until the response arrives.
                        Response execute = httpClient.newCall(httpRequest).execute();
                        try {
                            // Any status outside 2xx becomes an IOException carrying the code.
                            if (!execute.isSuccessful()) {
                                throw new IOException("Gemini /models error " + execute.code());
                            }
                            String readString = execute.body().string();
                            Json jsonFormat = JsonHolder.json;
                            List list = ((GeminiModelsResponse) jsonFormat.decodeFromString(GeminiModelsResponse.Companion.serializer(), readString)).models;
                            SequenceSource source = new SequenceSource(0, list);
                            // The decoded models pass through a chain of GeminiRequestFilter steps
                            // and a sort built on this backend. The resulting elements are
                            // Strings, as the log loop casts them.
                            FilteringSequence filtered = new FilteringSequence(source, true, new GeminiRequestFilter(16));
                            ChainedSequence mapped = new ChainedSequence(5, filtered, new GeminiRequestFilter(17));
                            FilteringSequence filtered2 = new FilteringSequence(mapped, true, new GeminiRequestFilter(18));
                            FilteringSequence filtered3 = new FilteringSequence(filtered2, false, new GeminiRequestFilter(19));
                            ComparatorFactory comparatorFactory = new ComparatorFactory(geminiBackend);
                            SelectorComparator comparator = new SelectorComparator(6, comparatorFactory);
                            sorted = SequencesKt.toList(new ChainedSequence(4, filtered3, comparator));
                            Log.i("Gemini", "listModels returned " + sorted.size() + " entries (sorted top \u2192 bottom):");
                            for (Object obj2 : sorted) {
                                int i3 = u + 1;
                                // u only numbers the log lines. The negative check can trip only
                                // after int overflow.
                                if (u < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Log.i("Gemini", "  [" + u + "] " + ((String) obj2));
                                u = i3;
                            }
                        } catch (Throwable e) {
                            // On failure, closeFinally closes the response, attaching any close
                            // error to e as suppressed, and e propagates. On success the response
                            // is closed right after the try.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(execute, e);
                            }
                        }
                        execute.close();
                    } else {
                        // If throwIo returns, the job yields null.
                        ErrorThrowers.throwIo("Gemini API key not configured");
                        sorted = null;
                    }
                    return sorted;
                }
                case 7: {
                    ResultKt.throwOnFailure(obj);
                    OpenAiBackend openAiBackend = (OpenAiBackend) this.target;
                    kotlin.text.Regex regexPattern = OpenAiBackend.NON_CHAT_MODEL_PATTERN;
                    // Null credentials lead to the I/O error branch below.
                    AuthCredentials authCredentials = openAiBackend.resolveAuth();
                    List sorted2;
                    if (authCredentials != null) {
                        // Surrounding whitespace and every trailing slash are stripped, so
                        // appending /models gives exactly one slash.
                        String baseUrl = StringUtilsKt.trimEnd(StringUtilsKt.trim(openAiBackend.orgKeyProvider()).toString(), '/');
                        Request.Builder callBuilder2 = new Request.Builder();
                        callBuilder2.url(baseUrl + "/models");
                        // Every header returned by authHeaders is added, so that method decides
                        // how the credentials are sent.
                        Iterator it = OpenAiBackend.authHeaders(openAiBackend, authCredentials).entrySet().iterator();
                        while (it.hasNext()) {
                            Map.Entry entry = (Map.Entry) it.next();
                            callBuilder2.header((String) entry.getKey(), (String) entry.getValue());
                        }
                        Request httpRequest2 = new Request(callBuilder2);
                        OkHttpClient httpClient2 = openAiBackend.httpClient;
                        Response execute2 = httpClient2.newCall(httpRequest2).execute();
                        try {
                            int i4 = execute2.code();
                            // 401 is checked before the general success test, so a rejected key
                            // surfaces as ApiKeyException rather than an IOException.
                            if (i4 == 401) {
                                throw new ApiKeyException(2);
                            }
                            if (!execute2.isSuccessful()) {
                                throw new IOException("OpenAI /models error " + i4);
                            }
                            String readString2 = execute2.body().string();
                            // An empty or whitespace-only body fails before any decoding is tried.
                            if (StringUtilsKt.isNullOrBlank(readString2)) {
                                throw new IOException("Blank /models response");
                            }
                            OpenAiModelsResponse modelsResponse;
                            try {
                                Json jsonFormat2 = JsonHolder.json;
                                modelsResponse = (OpenAiModelsResponse) jsonFormat2.decodeFromString(OpenAiModelsResponse.Companion.serializer(), readString2);
                            } catch (InvalidConfigException ex) {
                                throw new IOException("Malformed /models response", ex);
                            }
                            List list2 = modelsResponse.data;
                            SequenceSource source2 = new SequenceSource(0, list2);
                            // One filter is bound to this backend and three more come from
                            // ActionDispatcher4. The survivors are sorted by ModelComparator and
                            // passed through a last ActionDispatcher4 step, and the log loop casts
                            // the results to String.
                            FilteringSequence filteringSequence = new FilteringSequence(source2, true, new ActionHandler2(28, openAiBackend));
                            FilteringSequence filteringSequence2 = new FilteringSequence(filteringSequence, true, new ActionDispatcher4(25));
                            FilteringSequence filteringSequence3 = new FilteringSequence(filteringSequence2, false, new ActionDispatcher4(26));
                            FilteringSequence filteringSequence4 = new FilteringSequence(filteringSequence3, false, new ActionDispatcher4(27));
                            ChainedSequence ordered = new ChainedSequence(4, filteringSequence4, new ModelComparator(7));
                            sorted2 = SequencesKt.toList(new ChainedSequence(5, ordered, new ActionDispatcher4(28)));
                            Log.i("OpenAI", "listModels returned " + sorted2.size() + " entries (sorted newest \u2192 oldest):");
                            Iterator it2 = sorted2.iterator();
                            while (it2.hasNext()) {
                                int i7 = u + 1;
                                if (u < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                Log.i("OpenAI", "  [" + u + "] " + ((String) it2.next()));
                                u = i7;
                            }
                        } catch (Throwable e) {
                            // On failure the response is closed with any close error attached to
                            // e. On success it is closed after the try.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(execute2, e);
                            }
                        }
                        execute2.close();
                    } else {
                        ErrorThrowers.throwIo("OpenAI API key not configured");
                        sorted2 = null;
                    }
                    return sorted2;
                }
                case 8: {
                    ResultKt.throwOnFailure(obj);
                    CaptureService captureService = CaptureService.instance;
                    CaptureService captureService2 = CaptureService.instance;
                    // With no service instance, or no audio buffer from it, the job returns null.
                    if (captureService2 != null) {
                        AudioBuffer readBufferPool = (AudioBuffer) captureService2.lazyAudio.getValue();
                        if (readBufferPool != null) {
                            Long anchorMs = (Long) this.target;
                            int sampleCount;
                            short[] sArr;
                            Long offsetMs;
                            // The ring is read under its lock so that written, writeIndex and the
                            // samples stay consistent during the copy.
                            synchronized (readBufferPool.lock) {
                                short[] buffer = readBufferPool.buffer;
                                // sampleCount is every slot once the ring has filled, else the
                                // number of samples written so far. Example: a ring of 441000 with
                                // 100000 written gives 100000; with 1000000 written it gives
                                // 441000.
                                if (buffer.length == 0) {
                                    sampleCount = 0;
                                } else {
                                    sampleCount = (int) Math.min(readBufferPool.written, buffer.length);
                                }
                                // Half a second at 44.1 kHz is the shortest snapshot
                                if (sampleCount < 22050) {
                                    // Returning from inside synchronized releases the lock.
                                    return null;
                                }
                                sArr = new short[sampleCount];
                                // start is the slot of the oldest sample to copy, and is negative
                                // when the window wraps.
                                int start = readBufferPool.writeIndex - sampleCount;
                                short[] ring = readBufferPool.buffer;
                                int length = ring.length;
                                int remainder = start % length;
                                // Floor modulo: wraps a negative start back into the ring buffer
                                int startIndex = remainder + (length & ((remainder ^ length) & (-remainder | remainder)) >> 31);
                                // Example: length 10, writeIndex 3 and sampleCount 8 give start
                                // -5, startIndex 5 and firstPart 5. Slots 5 to 9 are copied first,
                                // then slots 0 to 2.
                                int firstPart = Math.min(sampleCount, ring.length - startIndex);
                                // The length argument reduces to firstPart.
                                System.arraycopy(readBufferPool.buffer, startIndex, sArr, 0, startIndex + firstPart - startIndex);
                                // A second copy is needed only when the window runs past the end
                                // of the ring.
                                if (firstPart < sampleCount) {
                                    System.arraycopy(readBufferPool.buffer, 0, sArr, firstPart, sampleCount - firstPart);
                                }
                                if (anchorMs != null) {
                                    // The absolute sample index, counted over everything written,
                                    // of the first copied sample.
                                    long windowStart = readBufferPool.written - sampleCount;
                                    AnchorTimeline anchors = readBufferPool.anchors;
                                    long anchorTime = anchorMs;
                                    // before ends as the last anchor visited whose timestamp is
                                    // not after anchorTime, and after as the first one past it, or
                                    // null when none is.
                                    Iterator iterator = ((AnchorQueue) anchors.entries).iterator();
                                    AudioAnchor before = null;
                                    AudioAnchor after;
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            after = null;
                                            break;
                                        }
                                        after = (AudioAnchor) iterator.next();
                                        if (after.timestampMs > anchorTime) {
                                            break;
                                        }
                                        before = after;
                                    }
                                    Number position;
                                    // With no anchor at or before the requested time there is no
                                    // position.
                                    if (before == null) {
                                        position = null;
                                    } else {
                                        // Converts the time since the anchor into samples at 44.1 kHz
                                        long basePosition = before.samplePosition;
                                        long estimate = (anchorTime - before.timestampMs) * 44100L / 1000L + basePosition;
                                        // Example: an anchor at 1000 ms and sample 44100, asked
                                        // for 1500 ms, gives 44100 + 500 * 44100 / 1000 = 66150.
                                        // The next anchor's sample position caps the estimate.
                                        if (after != null) {
                                            long nextPosition = after.samplePosition;
                                            if (estimate > nextPosition) {
                                                estimate = nextPosition;
                                            }
                                        }
                                        position = estimate;
                                    }
                                    if (position != null) {
                                        // A position before the copied window has already left the
                                        // ring, so it is dropped.
                                        if (position.longValue() < windowStart) {
                                            position = null;
                                        }
                                        if (position != null) {
                                            long samplePosition = position.longValue();
                                            long total = readBufferPool.written;
                                            // The position is clamped to the total written and
                                            // turned into milliseconds from the window start.
                                            // Example: windowStart 44100 and position 66150 give
                                            // 22050 * 1000 / 44100 = 500 ms.
                                            offsetMs = ((samplePosition > total ? total : samplePosition) - windowStart) * 1000L / 44100L;
                                        } else {
                                            offsetMs = null;
                                        }
                                    } else {
                                        offsetMs = null;
                                    }
                                } else {
                                    offsetMs = null;
                                }
                            }
                            // z stays true only when an anchor time was given but no offset could
                            // be placed. It is passed to AudioSnapshot and logged as
                            // missed(pre-ring).
                            if (anchorMs == null || offsetMs != null) {
                                z = false;
                            }
                            File createTempFile;
                            Exception failure;
                            // Both failure points, creating the temp file and writing it, break
                            // out to the shared error log and cleanup after this block.
                            writeFailed: {
                                try {
                                    Context context = readBufferPool.context;
                                    File directory = new File(context.getCacheDir(), "game-audio");
                                    directory.mkdirs();
                                    // If the directory could not be made, createTempFile throws
                                    // and the failure path is taken.
                                    createTempFile = File.createTempFile("snap-", ".wav", directory);
                                } catch (Exception e1) {
                                    failure = e1;
                                    createTempFile = null;
                                    break writeFailed;
                                }
                                try {
                                    GameAudioCleaner.clearStaleAudio(readBufferPool.context);
                                    AudioBuffer.writeWav(sArr, createTempFile);
                                    // sampleCount / 44100 is whole seconds, truncated. The tail
                                    // figure covers the last 220500 samples, five seconds at 44.1
                                    // kHz.
                                    Log.i("GameAudioRecorder",
                                            "snapshot: " + sampleCount / 44100 + "s \u2192 " + createTempFile.getName() + " peak="
                                            + AudioLevels.peakDb(sArr, 0, sampleCount) + "dB tail5s="
                                            + AudioLevels.peakDb(sArr, sampleCount - 220500, sampleCount)
                                            + "dB anchor="
                                            + (anchorMs == null ? "none" : z ? "missed(pre-ring)" : offsetMs + "ms"));
                                    return new AudioSnapshot(createTempFile, offsetMs, z);
                                } catch (Exception e1) {
                                    failure = e1;
                                }
                            }
                            Log.e("GameAudioRecorder", "snapshot write failed", failure);
                            // The temp file is null when creating it failed. Otherwise the partly
                            // written file is removed.
                            if (createTempFile != null) {
                                createTempFile.delete();
                            }
                        }
                    }
                    // Reached when the service or its buffer is absent, or after a failed write.
                    return null;
                }
                default:
                    ResultKt.throwOnFailure(obj);
                    ((LocalDictionary) this.target).searchFlow.getValue();
                    return Unit.INSTANCE;
            }
        } catch (Throwable th) {
            // The helper's call never returns normally. The throw keyword only satisfies the
            // compiler's flow checks.
            throw rethrowUnchecked(th);
        }
    }

    /**
     * The unchecked generic cast lets a checked exception be thrown without being declared or
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
