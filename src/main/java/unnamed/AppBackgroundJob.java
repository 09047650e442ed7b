/*
 * Runs about thirty unrelated short background tasks through one SuspendLambda, and caseId picks
 * which task a given instance performs. An instance is a template: create copies its caseId and
 * captured values into a new instance, and for cases 1, 3, 14, 15, 18, 19 and 25 it also stores
 * the coroutine receiver passed to create as firstArg. invoke builds that copy and calls
 * invokeSuspend with Unit. invokeSuspend switches on caseId and runs the task to completion
 * without suspending. The tasks cover HTTP checks, tokenizing text, file work such as unzipping,
 * hashing and writing WAV data, cache cleanup and UI state updates.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.NoWhenBranchMatchedException;
import kotlin.ResultKt;
import kotlin.Triple;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.text.Charsets;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayDeque;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.lorvirix.ui.TranslationResultFragment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kr.co.shineware.nlp.komoran.core.Komoran;
import kr.co.shineware.nlp.komoran.model.Token;

/**
 * firstArg is not final because create writes the receiver into it after construction. caseId and
 * secondArg stay fixed for the life of an instance, and each copy made by create is used for a
 * single invokeSuspend run.
 */
public final class AppBackgroundJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses the task in create, invoke and invokeSuspend. Values 0 to 28 have their own
     * branches. Any other value falls to the default branch, including the 29 set by the
     * two-argument AnkiApiContext constructor.
     */
    public final int caseId;
    /**
     * Holds either the first captured value or, for receiver cases, the argument given to create.
     * That argument is a CoroutineScope in most receiver cases, a Pair2 in case 3 and an
     * ImageReaderFrame in case 15.
     */
    public Object firstArg;
    /**
     * The second captured value. Its type depends on caseId and is cast only inside the matching
     * branch, so a wrong type shows up there as a ClassCastException.
     */
    public final Object secondArg;

    /**
     * Builds the task for the default branch. The context goes into secondArg and the list into
     * firstArg, the reverse of the parameter order.
     */
    public AppBackgroundJob(AnkiApiContext context, ArrayList list, Continuation continuation) {
        super(2, continuation);
        this.caseId = 29;
        this.secondArg = context;
        this.firstArg = list;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        int caseId = this.caseId;
        Object secondArg = this.secondArg;
        switch (caseId) {
            case 0:
                return new AppBackgroundJob((Map) this.firstArg, (AnkiApiContext) secondArg, continuation, 0);
            case 1: {
                AppBackgroundJob job = new AppBackgroundJob((Context) secondArg, continuation, 1);
                job.firstArg = value;
                return job;
            }
            case 2:
                return new AppBackgroundJob((CameraSession2) this.firstArg, (CounterRef) secondArg, continuation, 2);
            case 3: {
                AppBackgroundJob job = new AppBackgroundJob((Supplier) secondArg, continuation, 3);
                job.firstArg = value;
                return job;
            }
            case 4:
                return new AppBackgroundJob((File) this.firstArg, (Context) secondArg, continuation, 4);
            case 5:
                return new AppBackgroundJob((DeepLBackend) this.firstArg, (String) secondArg, continuation, 5);
            case 6:
                return new AppBackgroundJob((AnnotateClickListener) this.firstArg, (Bitmap) secondArg, continuation, 6);
            case 7:
                return new AppBackgroundJob((AnnotateClickListener) this.firstArg, (PendingResolution) secondArg, continuation, 7);
            case 8:
                return new AppBackgroundJob((String) this.firstArg, (GeminiBackend) secondArg, continuation, 8);
            case 9:
                return new AppBackgroundJob((Set) this.firstArg, (Context) secondArg, continuation, 9);
            case 10:
                return new AppBackgroundJob((Supplier) this.firstArg, (ObjectRef) secondArg, continuation, 10);
            case 11:
                return new AppBackgroundJob((ImageImportSession) this.firstArg, (CounterRef) secondArg, continuation, 11);
            case 12:
                return new AppBackgroundJob((String) this.firstArg, (KoreanDictionary) secondArg, continuation, 12);
            case 13:
                return new AppBackgroundJob((OfflineDictionary) this.firstArg, (String) secondArg, continuation, 13);
            case 14: {
                AppBackgroundJob job = new AppBackgroundJob((LifecycleCoroutineScopeImpl) secondArg, continuation, 14);
                job.firstArg = value;
                return job;
            }
            case 15: {
                AppBackgroundJob job = new AppBackgroundJob((MediaProjectionController) secondArg, continuation, 15);
                job.firstArg = value;
                return job;
            }
            case 16:
                return new AppBackgroundJob((OpenAiBackend) this.firstArg, (String) secondArg, continuation, 16);
            case 17:
                return new AppBackgroundJob((File) this.firstArg, (File) secondArg, continuation, 17);
            case 18: {
                AppBackgroundJob job = new AppBackgroundJob((File) secondArg, continuation, 18);
                job.firstArg = value;
                return job;
            }
            case 19: {
                AppBackgroundJob job = new AppBackgroundJob((ArrayList) secondArg, continuation, 19);
                job.firstArg = value;
                return job;
            }
            case 20:
                return new AppBackgroundJob((File) this.firstArg, (AudioCandidate) secondArg, continuation, 20);
            case 21:
                return new AppBackgroundJob((String) this.firstArg, (ModelOverride) secondArg, continuation, 21);
            case 22:
                return new AppBackgroundJob((String) this.firstArg, (ScreenshotCropOverlay) secondArg, continuation, 22);
            case 23:
                return new AppBackgroundJob((File) this.firstArg, (FlushHost) secondArg, continuation, 23);
            case 24:
                return new AppBackgroundJob((LocalDictionary) this.firstArg, (String) secondArg, continuation, 24);
            case 25: {
                AppBackgroundJob job = new AppBackgroundJob((TranslationResultFragment) secondArg, continuation, 25);
                job.firstArg = value;
                return job;
            }
            case 26:
                return new AppBackgroundJob((Context) this.firstArg, (CompletableSignal) secondArg, continuation, 26);
            case 27:
                return new AppBackgroundJob((UpdateDownloader) this.firstArg, (UpdateInfo) secondArg, continuation, 27);
            case 28:
                return new AppBackgroundJob((UpdateDownloader) this.firstArg, (String) secondArg, continuation, 28);
            default:
                // Goes through the two-argument constructor, which sets caseId to 29 whatever this
                // instance held, so any caseId outside 0 to 28 maps to the same task.
                return new AppBackgroundJob((AnkiApiContext) secondArg, (ArrayList) this.firstArg, continuation);
        }
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 1:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 2:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 3:
                return ((AppBackgroundJob) create((Pair2) input, (Continuation) completion)).invokeSuspend(unit);
            case 4:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 5:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 6:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 7:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 9:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 11:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 13:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 14:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 15:
                return ((AppBackgroundJob) create((ImageReaderFrame) input, (Continuation) completion)).invokeSuspend(unit);
            case 16:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 17:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 18:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 19:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 20:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 21:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 22:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 23:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 24:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 25:
                ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 26:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 27:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            case 28:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
            default:
                return ((AppBackgroundJob) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The outer catch passes every Throwable, checked or not, through rethrow unchanged. This
        // lets IOException and similar exceptions escape even though invokeSuspend declares none.
        try {
            int caseId = this.caseId;
            // Serves two roles. Cases 3 and 15 use it as a boolean, where 1 means true and 0 means
            // false. Case 12 uses it as the prefix length, starting at 1, when it maps offsets of
            // the normalized text.
            int i = 1;
            // Stays null unless case 16 completes a catalog request, so that case returns null
            // when no provider is configured.
            kotlinx.serialization.json.JsonObject jsonObject2 = null;
            switch (caseId) {
                // Turns a map of keys to paths into a map of keys to the strings returned by
                // storeAudio. For example, {a: p1, b: p2} where storeAudio(p2) returns null yields
                // {a: r1}, because entries whose call returns null are dropped.
                case 0: {
                    ResultKt.throwOnFailure(result);
                    Map map = (Map) this.firstArg;
                    AnkiApiContext ankiApiContext = (AnkiApiContext) this.secondArg;
                    ArrayList arrayList = new ArrayList();
                    for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                        String key = (String) entry.getKey();
                        String path = (String) entry.getValue();
                        String readText = ankiApiContext.storeAudio(path);
                        Pair2 pair = readText != null ? new Pair2(key, readText) : null;
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    return MapsKt.toMap(arrayList);
                }
                case 1: {
                    CoroutineScope scopeProvider = (CoroutineScope) this.firstArg;
                    ResultKt.throwOnFailure(result);
                    Context context = (Context) this.secondArg;
                    Object combine;
                    try {
                        // Combines the list of the context's locales with its primary locale. Any
                        // Throwable from these calls is caught and kept as a FailureResult value
                        // instead of being thrown.
                        combine = CollectionUtils.combine(ArraysKt.listOf(LocaleHelper.localesOf(context)), LocaleHelper.primaryLocale(context));
                    } catch (Throwable e) {
                        combine = new FailureResult(e);
                    }
                    // Both outcomes are wrapped in SuccessResult2, so a locale lookup error
                    // reaches the caller as a value inside the result and not as an exception from
                    // this branch.
                    return new SuccessResult2(combine);
                }
                case 2: {
                    ResultKt.throwOnFailure(result);
                    CameraSession2 cameraSession2 = (CameraSession2) this.firstArg;
                    // The overlay regions are cleared only when the gate accepts the counter value
                    // captured at launch. A null overlay is skipped even when the gate accepts.
                    if (cameraSession2.gate.tryAcquire(((CounterRef) this.secondArg).value)) {
                        RegionOverlayView regionOverlayView = cameraSession2.overlayView;
                        if (regionOverlayView != null) {
                            regionOverlayView.clearRegions();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    Pair2 pair = (Pair2) this.firstArg;
                    ResultKt.throwOnFailure(result);
                    BaseResult previous = (BaseResult) pair.first;
                    BaseResult current = (BaseResult) pair.second;
                    // Calls to getClass() here and in later branches only force a
                    // NullPointerException when the value is null, before it is used further.
                    current.getClass();
                    // Because && binds tighter than ?:, this returns false only when current is
                    // none of the four listed types and resolve returns null. For example, a
                    // NoText current gives true without calling the supplier or resolve, and any
                    // other type gives true only if resolve returns a non-null value.
                    return !(current instanceof SceneErrorAction) && !(current instanceof NoText) && !(current instanceof FailedResult4) && !(current instanceof DefaultSpec)
                            && SceneTextResolver.resolve(previous, current, (SceneContext) ((Supplier) this.secondArg).get()) == null ? false : i != 0;
                }
                case 4: {
                    ResultKt.throwOnFailure(result);
                    CardAudioConverter cardAudioConverter = CardAudioConverter.INSTANCE;
                    kotlin.jvm.functions.Function2 toM4a = CardAudioConverter.toM4aRef;
                    File file = (File) this.firstArg;
                    File cacheDir = ((Context) this.secondArg).getCacheDir();
                    cacheDir.getClass();
                    // Passes the source file and the context's cache directory to the converter
                    // function and returns whatever that function produces.
                    return toM4a.invoke(file, cacheDir);
                }
                case 5: {
                    ResultKt.throwOnFailure(result);
                    DeepLBackend deepLService = (DeepLBackend) this.firstArg;
                    String authKey = (String) this.secondArg;
                    // Keys ending in ":fx" are sent to the free-tier host and all others to the
                    // paid host. For example, "abc:fx" queries api-free.deepl.com/v2/usage and
                    // "abc" queries api.deepl.com/v2/usage.
                    String host = StringSearch.endsWith(authKey, ":fx", false) ? "api-free.deepl.com" : "api.deepl.com";
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://" + host + "/v2/usage");
                    requestBuilder.addHeader("Authorization", "DeepL-Auth-Key ".concat(authKey));
                    Request request = requestBuilder.build();
                    OkHttpClient httpClient = deepLService.httpClient;
                    httpClient.getClass();
                    // execute runs the request synchronously on the thread that runs this branch.
                    // Network failures surface as IOException and leave through the outer catch.
                    Response response = httpClient.newCall(request).execute();
                    UsageData deepLUsage;
                    try {
                        int code = response.code();
                        // The 403 status is tested before isSuccessful so a rejected key raises
                        // its own exception type instead of the generic IOException with the
                        // status code.
                        if (code == 403) {
                            throw new DeepLAuthException();
                        }
                        if (!response.isSuccessful()) {
                            throw new IOException("DeepL usage error " + code);
                        }
                        String body = response.body().string();
                        Json jsonFormat = JsonHolder.JSON;
                        jsonFormat.getClass();
                        deepLUsage = UsageData.fromJson(body);
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } catch (Throwable rethrown) {
                            // On failure the response is closed through closeFinally with the
                            // pending exception, which is then rethrown unchanged. On success the
                            // close call after the block runs instead, so the response is closed
                            // on both paths.
                            CloseableKt.closeFinally(response, e);
                            throw rethrown;
                        }
                    }
                    response.close();
                    return deepLUsage;
                }
                case 6: {
                    ResultKt.throwOnFailure(result);
                    Context context = ((AnnotateClickListener) this.firstArg).context;
                    Bitmap bitmap = (Bitmap) this.secondArg;
                    context.getClass();
                    try {
                        // The file goes to screenshots/drag.jpg under the cache directory. The
                        // name is fixed, so each call overwrites the previous capture.
                        File screenshotDir = new File(context.getCacheDir(), "screenshots");
                        screenshotDir.mkdirs();
                        File screenshot = new File(screenshotDir, "drag.jpg");
                        FileOutputStream fileOutputStream = new FileOutputStream(screenshot);
                        try {
                            // Writes JPEG data at quality 90 into the stream. The boolean returned
                            // by compress is not checked, so the path is returned even if compress
                            // reports failure.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(fileOutputStream, e);
                                throw rethrown;
                            }
                        }
                        fileOutputStream.close();
                        return screenshot.getAbsolutePath();
                    } catch (Exception e) {
                        Log.e("LookupCapture", "saveScreenshot failed: " + e.getMessage());
                        return null;
                    }
                }
                case 7: {
                    ResultKt.throwOnFailure(result);
                    AnnotateClickListener annotateClickListener = (AnnotateClickListener) this.firstArg;
                    // The comparison is by reference. The busy state is cleared only if the
                    // resolution captured at launch is still the active one, so a newer resolution
                    // started since then keeps the view busy.
                    if (annotateClickListener.activeResolution == ((PendingResolution) this.secondArg)) {
                        annotateClickListener.awaitingResult = false;
                        annotateClickListener.view.setBusy(false);
                    }
                    return Unit.INSTANCE;
                }
                case 8: {
                    GeminiBackend validator = (GeminiBackend) this.secondArg;
                    ValidationResult validationResult = ValidationDefaults.INSTANCE;
                    ResultKt.throwOnFailure(result);
                    String apiKey = (String) this.firstArg;
                    // A non-null firstArg takes precedence, and the provider's key is read only
                    // when none was passed. A blank key from either source becomes null and yields
                    // InvalidResult without any request.
                    if (apiKey == null) {
                        apiKey = (String) validator.getApiKey().invoke();
                    }
                    if (StringUtils.isBlank(apiKey)) {
                        apiKey = null;
                    }
                    if (apiKey == null) {
                        return new InvalidResult("API key blank");
                    }
                    Request.Builder requestBuilder = new Request.Builder();
                    requestBuilder.url("https://generativelanguage.googleapis.com/v1beta/models");
                    requestBuilder.addHeader("x-goog-api-key", apiKey);
                    Request request = requestBuilder.build();
                    try {
                        OkHttpClient httpClient = validator.httpClient;
                        httpClient.getClass();
                        Response response = httpClient.newCall(request).execute();
                        ValidationResult outcome;
                        try {
                            int code = response.code();
                            // Status mapping: any 2xx means ValidResult, and 401 or 403 means
                            // InvalidResult naming the code. A 400 means InvalidResult only when
                            // the body contains one of the two markers. Every other status, for
                            // example 429 or 500, returns the ValidationDefaults instance.
                            if (200 <= code && code < 300) {
                                outcome = ValidResult.INSTANCE;
                            } else if (code == 400) {
                                String body = response.body().string();
                                if (StringUtils.contains(body, "API_KEY_INVALID", false) || StringUtils.contains(body, "API key not valid", false)) {
                                    outcome = new InvalidResult("HTTP 400 (invalid key)");
                                } else {
                                    outcome = validationResult;
                                }
                            } else if (code == 401 || code == 403) {
                                outcome = new InvalidResult("HTTP " + code);
                            } else {
                                outcome = validationResult;
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } catch (Throwable rethrown) {
                                CloseableKt.closeFinally(response, e);
                                throw rethrown;
                            }
                        }
                        response.close();
                        return outcome;
                    } catch (CancellationException e) {
                        throw e;
                    } catch (IOException e) {
                        return validationResult;
                    }
                }
                case 9: {
                    ResultKt.throwOnFailure(result);
                    Set set = (Set) this.firstArg;
                    // Builds the set of file names that must be kept: each id is passed through
                    // sanitizeFileName and suffixed with ".jpg".
                    HashSet hashSet = new HashSet();
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        TranslationImageStore translationImageStore = TranslationImageStore.INSTANCE;
                        hashSet.add(TranslationImageStore.sanitizeFileName((String) it.next()).concat(".jpg"));
                    }
                    // Files modified within the last 60000 ms are never deleted, whatever their
                    // name. Older files are deleted when they end in ".tmp" or are missing from
                    // the keep set. For example, a two-minute-old "x.tmp" is removed even if
                    // "x.tmp" were somehow in the set.
                    long cutoff = System.currentTimeMillis() - 60000L;
                    TranslationImageStore translationImageStore = TranslationImageStore.INSTANCE;
                    File[] listFiles = TranslationImageStore.getImageDir((Context) this.secondArg).listFiles();
                    // listFiles returns null when the directory is missing or unreadable, in which
                    // case nothing is deleted.
                    if (listFiles != null) {
                        for (File imageFile : listFiles) {
                            if (imageFile.lastModified() < cutoff) {
                                String name = imageFile.getName();
                                name.getClass();
                                if (StringSearch.endsWith(name, ".tmp", false) || !hashSet.contains(imageFile.getName())) {
                                    imageFile.delete();
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    ObjectRef ref = (ObjectRef) this.secondArg;
                    ResultKt.throwOnFailure(result);
                    // A DelegatingHolder yields a pair whose first part is null and whose second
                    // part is the delegate. A PageHolder yields a pair of the source and its first
                    // rendered page, with a null second part. Any other holder goes to
                    // throwAssertionError.
                    BaseHolder baseHolder = (BaseHolder) ((Supplier) this.firstArg).get();
                    if (baseHolder instanceof DelegatingHolder) {
                        return new Pair2(null, ((DelegatingHolder) baseHolder).delegate);
                    }
                    if (!(baseHolder instanceof PageHolder)) {
                        ThrowHelper.throwAssertionError();
                        return null;
                    }
                    PageSource pageSource = ((PageHolder) baseHolder).source;
                    // ref points at the source while page 0 renders. If rendering returns null,
                    // ref is reset before the source is closed, so ref is left null rather than
                    // pointing at a closed source, and the result carries ImportError.CORRUPT.
                    ref.value = pageSource;
                    Bitmap renderPage = pageSource.renderPage(0);
                    if (renderPage != null) {
                        return new Pair2(new Pair2(pageSource, renderPage), null);
                    }
                    ref.value = null;
                    pageSource.close();
                    return new Pair2(null, ImportError.CORRUPT);
                }
                case 11: {
                    ResultKt.throwOnFailure(result);
                    ImageImportSession session = (ImageImportSession) this.firstArg;
                    // Works like case 2, but the regions are cleared only when the session's
                    // result cache contains the counter value captured at launch.
                    if (session.resultCache.contains(((CounterRef) this.secondArg).value)) {
                        RegionOverlayView regionOverlayView = session.imageView;
                        if (regionOverlayView != null) {
                            regionOverlayView.clearRegions();
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    ResultKt.throwOnFailure(result);
                    String original = (String) this.firstArg;
                    original.getClass();
                    // Produces an NFC-normalized copy of the input together with an array that
                    // maps each offset in the normalized text, plus one past its end, to an offset
                    // in the input.
                    String normalize = Normalizer.normalize(original, Normalizer.Form.NFC);
                    Pair2 pair;
                    if (Intrinsics.areEqual(normalize, original)) {
                        // When normalization changes nothing the map is the identity. For "abc" it
                        // is [0, 1, 2, 3], one entry longer than the text so that an end offset
                        // can be mapped too.
                        int count = original.length() + 1;
                        int[] offsets = new int[count];
                        for (int k = 0; k < count; k++) {
                            offsets[k] = k;
                        }
                        pair = new Pair2(normalize, offsets);
                    } else {
                        // Maps each offset of the normalized text back to an offset of the original text
                        int[] offsets = new int[normalize.length() + 1];
                        int length = original.length();
                        if (1 <= length) {
                            int filled = 0;
                            while (true) {
                                int prefixLength = Normalizer.normalize(original.substring(0, i), Normalizer.Form.NFC).length();
                                for (; filled < prefixLength; filled++) {
                                    offsets[filled] = i - 1;
                                }
                                if (i == length) {
                                    break;
                                }
                                i++;
                            }
                        }
                        // The end of the normalized text always maps to the end of the input, so a
                        // token that ends at the last char maps to a substring reaching the
                        // input's end.
                        offsets[normalize.length()] = original.length();
                        pair = new Pair2(normalize, offsets);
                    }
                    String normalized = (String) pair.first;
                    int[] offsetMap = (int[]) pair.second;
                    ArrayList spans = new ArrayList();
                    Set seen = new LinkedHashSet();
                    KoreanDictionary koreanDictionary = (KoreanDictionary) this.secondArg;
                    Object lock = koreanDictionary.lock;
                    String text = (String) this.firstArg;
                    // The analyzer held in lazyState is used only while holding the dictionary's
                    // lock, so concurrent calls that share this lock run their analyses one at a
                    // time.
                    synchronized (lock) {
                        List<Token> tokenList = ((Komoran) koreanDictionary.lazyState.getValue()).analyze(normalized).getTokenList();
                        int size = tokenList.size();
                        for (int tokenIndex = 0; tokenIndex < size; tokenIndex++) {
                            Token token = tokenList.get(tokenIndex);
                            String pos = token.getPos();
                            if (pos != null && KoreanDictionary.isContentPos(koreanDictionary, pos)) {
                                int beginIndex = token.getBeginIndex();
                                int endIndex = token.getEndIndex();
                                // Only tokens with a non-null part-of-speech tag accepted by
                                // isContentPos, a non-empty range inside the normalized text and a
                                // non-null morph produce a span.
                                if (beginIndex >= 0 && endIndex <= normalized.length() && beginIndex < endIndex) {
                                    String morph = token.getMorph();
                                    if (morph != null) {
                                        int nextIndex = tokenIndex + 1;
                                        // When findVerbSuffix returns a suffix, it is joined to
                                        // the morph and the lemma is formed as if the tag were
                                        // "VV". Otherwise the lemma is built from the morph and
                                        // the token's own tag.
                                        String verbSuffix = KoreanDictionary.findVerbSuffix(koreanDictionary, pos, (Token) CollectionUtils.getOrNull(nextIndex, tokenList), endIndex);
                                        String lemma;
                                        if (verbSuffix != null) {
                                            lemma = KoreanDictionary.appendDaSuffix(koreanDictionary, morph + verbSuffix, "VV");
                                        } else {
                                            lemma = KoreanDictionary.appendDaSuffix(koreanDictionary, morph, pos);
                                        }
                                        int spanEnd;
                                        // The surface span first grows from the token's end to the
                                        // next char that CharUtil2.isBoundary accepts, or to the
                                        // end of the text, so trailing pieces attached to the word
                                        // are included.
                                        for (spanEnd = endIndex; spanEnd < normalized.length() && !CharUtil2.isBoundary(normalized.charAt(spanEnd)); spanEnd++) {}
                                        int tokenCount = tokenList.size();
                                        // The span is then cut back at the first later token that
                                        // starts at or after this token's end and is a content
                                        // token or has a tag starting with "S". For example, a
                                        // content token [0,2), a non-content token [2,3) and a
                                        // boundary at 3 give spanEnd 3. If the token at 2 were a
                                        // content token, spanEnd would be 2.
                                        for (; nextIndex < tokenCount; nextIndex++) {
                                            Token nextToken = tokenList.get(nextIndex);
                                            if (nextToken.getBeginIndex() >= spanEnd) {
                                                break;
                                            }
                                            String nextPos = nextToken.getPos();
                                            if (nextPos != null && nextToken.getBeginIndex() >= endIndex) {
                                                if (!KoreanDictionary.isContentPos(koreanDictionary, nextPos) && !StringSearch.startsWith(nextPos, "S", false)) {
                                                    continue;
                                                }
                                                spanEnd = nextToken.getBeginIndex();
                                                break;
                                            }
                                        }
                                        // Offsets are mapped back through offsetMap so the surface
                                        // text is cut from the un-normalized input. Spans that
                                        // come out empty or blank are skipped.
                                        int start = offsetMap[beginIndex];
                                        int end = offsetMap[spanEnd];
                                        if (start >= 0 && end <= text.length() && start < end) {
                                            String substring = text.substring(start, end);
                                            if (!StringUtils.isBlank(substring)) {
                                                // The LinkedHashSet removes repeats of the same
                                                // start, end and lemma, so overlapping analyses that
                                                // yield an identical span add it only once, in
                                                // first-seen order.
                                                if (seen.add(new Triple(Integer.valueOf(start), Integer.valueOf(end), lemma))) {
                                                    spans.add(new TokenSpan(8, substring, lemma, null));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return spans;
                }
                case 13: {
                    ResultKt.throwOnFailure(result);
                    ArrayList spans = new ArrayList();
                    ArrayList words = new ArrayList();
                    OfflineDictionary tokenizer = (OfflineDictionary) this.firstArg;
                    Object lock = tokenizer.lock;
                    String text = (String) this.secondArg;
                    synchronized (lock) {
                        // The shared break iterator is reset to this text and walked while holding
                        // the tokenizer's lock, because other callers that use the same lock would
                        // reset it too.
                        tokenizer.breakIterator.setText(text);
                        int first = tokenizer.breakIterator.first();
                        int next = tokenizer.breakIterator.next();
                        while (true) {
                            int start = first;
                            first = next;
                            // A next value of -1 is BreakIterator.DONE, which ends the walk after
                            // the last segment has been taken.
                            if (first == -1) {
                                break;
                            }
                            String word = text.substring(start, first);
                            if (!StringUtils.isBlank(word)) {
                                // A segment is kept only if it contains at least one letter and is
                                // at least two chars long. For example, "a" and "42" are dropped
                                // and "ok" is kept.
                                for (int k = 0; k < word.length(); k++) {
                                    if (Character.isLetter(word.charAt(k))) {
                                        if (word.length() < 2) {
                                            break;
                                        }
                                        words.add(word);
                                        break;
                                    }
                                }
                            }
                            next = tokenizer.breakIterator.next();
                        }
                    }
                    // The spans are built outside the lock, and each one uses the word as both
                    // surface and lemma.
                    Iterator it = words.iterator();
                    while (it.hasNext()) {
                        String word = (String) it.next();
                        spans.add(new TokenSpan(8, word, word, null));
                    }
                    return spans;
                }
                case 14: {
                    ResultKt.throwOnFailure(result);
                    CoroutineScope scopeProvider = (CoroutineScope) this.firstArg;
                    LifecycleCoroutineScopeImpl scope = (LifecycleCoroutineScopeImpl) this.secondArg;
                    Lifecycle lifecycleRegistry = scope.getLifecycle$lifecycle_runtime_ktx_release();
                    // Lifecycle.State orders DESTROYED below INITIALIZED, so only a destroyed
                    // lifecycle reaches the else branch. That branch cancels the receiver's Job
                    // instead of registering the scope as an observer.
                    if (lifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycleRegistry.addObserver(scope);
                    } else {
                        Job ingestMarkerFactory = (Job) scopeProvider.getCoroutineContext().get(Job.Key);
                        if (ingestMarkerFactory != null) {
                            ingestMarkerFactory.cancel((CancellationException) null);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    ImageReaderFrame imageReaderFrame = (ImageReaderFrame) this.firstArg;
                    ResultKt.throwOnFailure(result);
                    // A frame from a reader that is no longer the controller's current one always
                    // gives false.
                    if (imageReaderFrame.reader == ((MediaProjectionController) this.secondArg).currentReader()) {
                        FrameState2 frameState2 = ((MediaProjectionController) this.secondArg).frameState;
                        long timestamp = imageReaderFrame.timestamp;
                        long lastFrameTime = frameState2.lastFrameTime;
                        boolean latched;
                        // Long.MIN_VALUE marks that no frame time has been recorded, which gives
                        // false. Otherwise the latch is set once a frame is newer than
                        // lastFrameTime and is not cleared here. For example, with lastFrameTime
                        // 100, a frame at 90 gives false at first, a frame at 120 gives true, and
                        // a later frame at 50 still gives true.
                        if (lastFrameTime == Long.MIN_VALUE) {
                            latched = false;
                        } else {
                            if (timestamp > lastFrameTime) {
                                frameState2.latched = true;
                            }
                            latched = frameState2.latched;
                        }
                        if (!latched) {
                            i = 0;
                        }
                    } else {
                        i = 0;
                    }
                    return i != 0;
                }
                case 16: {
                    String modelId = (String) this.secondArg;
                    ResultKt.throwOnFailure(result);
                    OpenAiBackend client = (OpenAiBackend) this.firstArg;
                    AiProvider aiProvider = (AiProvider) client.quotaProvider.get();
                    // With no provider from quotaProvider, the branch returns null without making
                    // a request. With a provider but no credentials, it goes to
                    // ErrorThrowers.throwIo instead of sending a request.
                    if (aiProvider != null) {
                        AuthCredentials authCredentials = client.resolveAuth();
                        if (authCredentials != null) {
                            Request.Builder requestBuilder = new Request.Builder();
                            String baseUrl = StringUtils.trim((String) client.modelProvider.get()).toString();
                            baseUrl.getClass();
                            int ordinal = aiProvider.ordinal();
                            String url;
                            // Ordinals 0 and 1 query the whole catalog at base + "/models".
                            // Ordinal 2 queries the single model at base + "/models/" + modelId.
                            // Any other ordinal goes to throwAssertionError.
                            if (ordinal != 0 && ordinal != 1) {
                                if (ordinal != 2) {
                                    ThrowHelper.throwAssertionError();
                                    return jsonObject2;
                                }
                                url = CommonHelpers.concatThree(StringUtils.trimEnd(baseUrl, '/'), "/models/", modelId);
                            } else {
                                url = CommonHelpers.concatTwo(StringUtils.trimEnd(baseUrl, '/'), "/models");
                            }
                            requestBuilder.url(url);
                            for (Map.Entry entry : (Set<Map.Entry>) (Set) OpenAiBackend.authHeaders(client, authCredentials).entrySet()) {
                                requestBuilder.addHeader((String) entry.getKey(), (String) entry.getValue());
                            }
                            Request request = requestBuilder.build();
                            OkHttpClient httpClient = client.httpClient;
                            httpClient.getClass();
                            Response response = httpClient.newCall(request).execute();
                            try {
                                int code = response.code();
                                // A 401 raises ApiKeyException before the generic isSuccessful
                                // check. Other non-2xx codes raise an IOException naming the
                                // provider and the code.
                                if (code == 401) {
                                    throw new ApiKeyException(2);
                                }
                                if (!response.isSuccessful()) {
                                    throw new IOException(aiProvider + " catalog error " + code);
                                }
                                kotlinx.serialization.json.JsonElement catalog;
                                try {
                                    Json jsonFormat = JsonHolder.JSON;
                                    String body = response.body().string();
                                    jsonFormat.getClass();
                                    body.getClass();
                                    // The body is parsed into a generic JsonElement. An
                                    // InvalidConfigException from the parser is rethrown as an
                                    // IOException that keeps it as the cause.
                                    catalog = (kotlinx.serialization.json.JsonElement) jsonFormat.decodeFromString(kotlinx.serialization.json.JsonElement.Companion.serializer(), body);
                                } catch (InvalidConfigException e) {
                                    throw new IOException("Malformed " + aiProvider + " catalog response", e);
                                }
                                // The value returned to the caller is whatever
                                // resolveReasoningParam derives from the catalog for this model
                                // id.
                                jsonObject2 = aiProvider.resolveReasoningParam(catalog, modelId);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } catch (Throwable rethrown) {
                                    CloseableKt.closeFinally(response, e);
                                    throw rethrown;
                                }
                            }
                            response.close();
                        } else {
                            ErrorThrowers.throwIo("OpenAI API key not configured");
                        }
                    }
                    return jsonObject2;
                }
                case 17: {
                    ResultKt.throwOnFailure(result);
                    File targetDir = (File) this.firstArg;
                    // The target directory is created first so that its canonical path can be
                    // computed for the containment check on every entry.
                    targetDir.mkdirs();
                    File archive = (File) this.secondArg;
                    ZipInputStream zipInputStream = new ZipInputStream(new BufferedInputStream(new FileInputStream(archive), 8192));
                    try {
                        while (true) {
                            ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry == null) {
                                break;
                            }
                            try {
                                String name = nextEntry.getName();
                                File entryFile = new File(targetDir, name);
                                boolean insideTarget = false;
                                try {
                                    String canonicalPath = entryFile.getCanonicalPath();
                                    canonicalPath.getClass();
                                    // An entry counts as inside only if its canonical path starts
                                    // with the target's canonical path plus a separator. For
                                    // example, "sub/a.txt" passes and "../x" does not. An entry
                                    // resolving to the target itself fails too, as does any entry
                                    // whose canonicalization throws IOException.
                                    insideTarget = StringSearch.startsWith(canonicalPath, targetDir.getCanonicalPath() + File.separator, false);
                                } catch (IOException ignored) {
                                }
                                // Entries resolving outside the target directory are skipped
                                if (insideTarget) {
                                    if (nextEntry.isDirectory()) {
                                        entryFile.mkdirs();
                                    } else {
                                        File parentFile = entryFile.getParentFile();
                                        if (parentFile != null) {
                                            // Parent directories are created for each file entry,
                                            // so archives that list files without listing their
                                            // directories still extract. Existing files at the
                                            // same path are overwritten.
                                            parentFile.mkdirs();
                                        }
                                        FileOutputStream fileOutputStream = new FileOutputStream(entryFile);
                                        try {
                                            // Copies only the current entry's bytes, because a
                                            // ZipInputStream reads to the end of one entry before
                                            // getNextEntry moves on. The boxed byte count is
                                            // discarded.
                                            Boxing.boxLong(ByteStreamsKt.copyTo(zipInputStream, fileOutputStream, 8192));
                                        } catch (Throwable e) {
                                            try {
                                                throw e;
                                            } catch (Throwable rethrown) {
                                                CloseableKt.closeFinally(fileOutputStream, e);
                                                throw rethrown;
                                            }
                                        }
                                        fileOutputStream.close();
                                    }
                                }
                            } finally {
                                // closeEntry runs in finally for every entry, including skipped
                                // ones, so the stream is positioned for the next getNextEntry
                                // call.
                                zipInputStream.closeEntry();
                            }
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(zipInputStream, e);
                            throw rethrown;
                        }
                    }
                    zipInputStream.close();
                    return Unit.INSTANCE;
                }
                case 18: {
                    CoroutineScope scopeProvider = (CoroutineScope) this.firstArg;
                    ResultKt.throwOnFailure(result);
                    MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                    File source = (File) this.secondArg;
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(source), 8192);
                    try {
                        byte[] buffer = new byte[65536];
                        while (true) {
                            // Cancellation is checked before each read, so cancelling the
                            // receiver's job stops hashing between 64 KiB chunks with a
                            // CancellationException.
                            kotlinx.coroutines.JobKt.ensureActive(scopeProvider.getCoroutineContext());
                            int read = bufferedInputStream.read(buffer);
                            // read returns -1 at end of file, which ends the loop. Every byte read
                            // before that is fed to the digest, which for SHA-256 yields 32 bytes.
                            if (read <= 0) {
                                break;
                            }
                            messageDigest.update(buffer, 0, read);
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } catch (Throwable rethrown) {
                            CloseableKt.closeFinally(bufferedInputStream, e);
                            throw rethrown;
                        }
                    }
                    bufferedInputStream.close();
                    byte[] digest = messageDigest.digest();
                    digest.getClass();
                    StringBuilder sb = new StringBuilder();
                    sb.append("");
                    int count = 0;
                    for (int index = 0; index < digest.length; index++) {
                        byte b = digest[index];
                        if (++count > 1) {
                            sb.append("");
                        }
                        // Each byte is written as two lowercase hex digits, and Formatter adds 256
                        // to negative Byte values. So byte -1 gives "ff" and byte 10 gives "0a",
                        // and the 32-byte digest becomes a 64-char string.
                        sb.append(String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(b)}, 1)));
                    }
                    sb.append("");
                    return sb.toString();
                }
                case 19: {
                    Unit unit = Unit.INSTANCE;
                    CoroutineScope scopeProvider = (CoroutineScope) this.firstArg;
                    ResultKt.throwOnFailure(result);
                    ArrayList providers = (ArrayList) this.secondArg;
                    int size = providers.size();
                    for (int index = 0; index < size; index++) {
                        LlmStatusProvider provider = (LlmStatusProvider) providers.get(index);
                        Object outcome;
                        // Each provider's cleanup runs inside its own try, so a failure is logged
                        // as a warning and the loop continues with the next provider. The branch
                        // returns Unit even if every cleanup fails.
                        try {
                            provider.cleanup();
                            outcome = unit;
                        } catch (Throwable e) {
                            outcome = new FailureResult(e);
                        }
                        Throwable failure = SuccessResult2.exceptionOrNull(outcome);
                        if (failure != null) {
                            Log.w("LorviRixApp", "deprecated partial cleanup failed: " + failure);
                        }
                    }
                    return unit;
                }
                case 20:
                    return buildPreviewWav(result);
                case 21:
                    return refreshOnlineInstances(result);
                case 22: {
                    ResultKt.throwOnFailure(result);
                    // Decodes the image at the path in firstArg, passing the current display width
                    // in pixels to decodeSampledBitmap.
                    return ScreenshotViews.decodeSampledBitmap(new File((String) this.firstArg), ((ScreenshotCropOverlay) this.secondArg).context.getResources().getDisplayMetrics().widthPixels);
                }
                case 23:
                    return computeLoudnessEnvelope(result);
                case 24:
                    return segmentText(result);
                case 25:
                    return launchResultFragmentJobs(result);
                case 26: {
                    ResultKt.throwOnFailure(result);
                    Context applicationContext = ((Context) this.firstArg).getApplicationContext();
                    CompletableSignal signal = (CompletableSignal) this.secondArg;
                    SpeakAutoDirectionJob listener = new SpeakAutoDirectionJob(signal);
                    // The engine is built on the application context rather than the passed
                    // context. TextToSpeech reports completion of its setup later through the
                    // listener, which holds the signal.
                    return new TextToSpeech(applicationContext, listener);
                }
                case 27:
                    return findDownloadedUpdate(result);
                case 28:
                    return findDownloadedUpdateByVersion(result);
                default:
                    ResultKt.throwOnFailure(result);
                    // The default branch hands the captured list to AnkiApiContext.process and
                    // returns its result unchanged.
                    return ((AnkiApiContext) this.secondArg).process((ArrayList) this.firstArg);
            }
        } catch (Throwable e) {
            // rethrow never returns normally; writing it as a throw statement only satisfies the
            // compiler's flow check.
            throw rethrow(e);
        }
    }

    private final Object buildPreviewWav(Object result) throws IOException {
        ResultKt.throwOnFailure(result);
        File clipFile = (File) this.firstArg;
        // The preview range comes from parseSnapshotRange when it finds one for the candidate's
        // key. Otherwise it covers the last 8000 ms, clamped at 0. For example, a 20000 ms clip
        // gives [12000, 20000] and a 5000 ms clip gives [0, 5000].
        long durationMs = AudioClipUtils.getDurationMillis(clipFile);
        GameAudioSource gameAudioSource = GameAudioSource.INSTANCE;
        kotlin.Pair snapshotRange = gameAudioSource.parseSnapshotRange(clipFile, ((AudioCandidate) this.secondArg).key);
        Pair2 range = snapshotRange == null ? null : new Pair2(snapshotRange.getFirst(), snapshotRange.getSecond());
        if (range == null) {
            long trimStart = durationMs - 8000L;
            range = new Pair2(Long.valueOf(trimStart < 0L ? 0L : trimStart), Long.valueOf(durationMs));
        }
        short[] samples = AudioClipUtils.readSamples(clipFile, ((Number) range.first).longValue(), ((Number) range.second).longValue());
        // An empty sample array produces no file and a null result.
        if (samples.length == 0) return null;
        File preview = new File(clipFile.getParentFile(), "preview.wav");
        int sr = AudioClipUtils.readSampleRate(clipFile);
        int dataSize = samples.length * 2;
        // The buffer holds a 44-byte header followed by 2 bytes per sample. For example, 16000
        // samples give dataSize 32000, a RIFF size of 32036 (total length minus 8) and a
        // 32044-byte buffer.
        ByteBuffer buf = ByteBuffer.allocate(dataSize + 44).order(ByteOrder.LITTLE_ENDIAN);
        Charset charset = Charsets.UTF_8;
        buf.put("RIFF".getBytes(charset));
        buf.putInt(dataSize + 36);
        buf.put("WAVE".getBytes(charset));
        buf.put("fmt ".getBytes(charset));
        buf.putInt(16); // fmt chunk size
        buf.putShort((short) 1); // PCM
        buf.putShort((short) 1); // mono
        // The header declares the clip's own sample rate together with mono 16-bit PCM, so the
        // byte rate is twice the sample rate.
        buf.putInt(sr);
        buf.putInt(sr * 2); // byte rate
        buf.putShort((short) 2); // block align
        buf.putShort((short) 16); // bits per sample
        buf.put("data".getBytes(charset));
        buf.putInt(dataSize);
        // asShortBuffer starts at the current position, which is 44 after the header, and inherits
        // little-endian order. The samples therefore land right after the header in the byte order
        // WAV expects.
        buf.asShortBuffer().put(samples);
        File parent = preview.getParentFile();
        if (parent != null) parent.mkdirs();
        byte[] wav = buf.array();
        wav.getClass();
        // preview.wav sits in the clip's directory, so each call for the same clip replaces the
        // earlier preview.
        FileDeleter.writeBytes(preview, wav);
        return preview;
    }

    private final Object refreshOnlineInstances(Object result) {
        ResultKt.throwOnFailure(result);
        String id = (String) this.firstArg;
        ModelOverride mo = (ModelOverride) this.secondArg;
        id.getClass();
        // Nothing changes when no instance has this id. The lookup result is also kept as the
        // baseline for the extra-parameter comparison at the end.
        ServiceInstance oldInstance = OnlineServiceStore.findInstance(id);
        if (oldInstance != null) {
            // The list is rebuilt and persisted while holding OnlineServiceStore.lock, so
            // concurrent refreshes that use the same lock cannot interleave their rebuilds and
            // writes.
            synchronized (OnlineServiceStore.lock) {
                Iterable current = OnlineServiceStore.instances;
                ArrayList updatedList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(current, 10));
                for (ServiceInstance inst : (Iterable<ServiceInstance>) current) {
                    if (Intrinsics.areEqual(inst.serviceId, id)) {
                        String model = inst.model;
                        // A blank stored model is replaced, for comparison only, by a fixed
                        // default chosen by backend and, for OPENAI, by provider ordinal. The
                        // remaining two listed backends compare against the empty string, and an
                        // unmatched value throws NoWhenBranchMatchedException.
                        if (StringUtils.isBlank(model)) {
                            TranslationBackend backend = inst.backend;
                            LlmProvider provider = inst.provider;
                            backend.getClass();
                            provider.getClass();
                            switch (backend) {
                                case GEMINI:
                                    model = "gemini-flash-lite-latest";
                                    break;
                                case OPENAI:
                                    switch (provider.ordinal()) {
                                        case 0:
                                        case 7:
                                            model = "chat-latest";
                                            break;
                                        case 1:
                                            model = "deepseek-v4-flash";
                                            break;
                                        case 2:
                                            model = "mistral-small-2603";
                                            break;
                                        case 3:
                                            model = "openai/gpt-oss-20b";
                                            break;
                                        case 4:
                                            model = "google/gemini-2.5-flash-lite";
                                            break;
                                        case 5:
                                            model = "claude-haiku-4-5-20251001";
                                            break;
                                        case 6:
                                            model = "Index-Translate-35B-A3B";
                                            break;
                                        default:
                                            throw new NoWhenBranchMatchedException();
                                    }
                                    break;
                                case DEEPL:
                                case LINGVA:
                                    model = "";
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                        }
                        // Only instances with this service id whose effective model equals the
                        // override's model are replaced by the copy built with the ModelOverride.
                        // For example, an instance with model "x" and an override for "y" is kept
                        // unchanged.
                        if (model.equals(mo.model)) {
                            inst = ServiceInstance.copy(inst, false, null, mo, 127);
                        }
                    }
                    updatedList.add(inst);
                }
                // The store gets a fresh list instead of having the old one modified in place.
                // Code that read the old list keeps seeing its prior contents.
                OnlineServiceStore.instances = updatedList;
                SharedPreferences sharedPreferences = OnlineServiceStore.prefs == null ? null : OnlineServiceStore.prefs.prefs;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                Json jsonFormat = JsonHolder.JSON;
                jsonFormat.getClass();
                // The whole list is saved as JSON under "online_service_instances". apply writes
                // to memory at once and to disk asynchronously.
                editor.putString("online_service_instances", jsonFormat.encodeToString(BuiltinSerializersKt.ListSerializer(ServiceInstance.Companion.serializer()), updatedList));
                editor.apply();
            }
            // Listeners run after the lock is released and after the new list is in place, so they
            // see the updated instances.
            for (Callback listener : OnlineServiceStore.listeners) {
                listener.invoke();
            }
            ServiceInstance updated = OnlineServiceStore.findInstance(id);
            // The pending notifications are cleared and the version incremented only when
            // buildExtraParams differs between the old and the refreshed instance.
            if (updated != null && !Intrinsics.areEqual(TranslatorFactory.buildExtraParams(updated), TranslatorFactory.buildExtraParams(oldInstance))) {
                ServiceNotifications serviceNotifications = ServiceNotifications.INSTANCE;
                synchronized (serviceNotifications) {
                    serviceNotifications.pending.clear();
                    serviceNotifications.version++;
                }
            }
        }
        return Unit.INSTANCE;
    }

    private final Object computeLoudnessEnvelope(Object result) {
        ResultKt.throwOnFailure(result);
        File wav = (File) this.firstArg;
        long durMs = AudioClipUtils.getDurationMillis(wav);
        // Clips shorter than 500 ms return null before any samples are read.
        if (durMs < 500L) return null;
        int sr = AudioClipUtils.readSampleRate(wav);
        short[] samples = AudioClipUtils.readSamples(wav, 0L, durMs);
        Long duration = Long.valueOf(durMs);
        Integer sampleRate = Integer.valueOf(sr);
        // 50 ms windows
        int windowSamples = sr / 20;
        // A sample rate below 20 would give a window of zero samples, so the window is clamped to
        // one sample to keep the division and the loop valid.
        if (windowSamples < 1) {
            windowSamples = 1;
        }
        // Ceiling division keeps a final partial window. At 16000 Hz each window holds 800
        // samples, so 2000 samples give 3 windows, the last covering 400 samples. An empty clip
        // gives an empty array.
        int windows = (samples.length + windowSamples - 1) / windowSamples;
        float[] raw = new float[windows];
        for (int w = 0; w < windows; w++) {
            int start = w * windowSamples;
            int end = Math.min(start + windowSamples, samples.length);
            double sumSq = 0.0;
            for (int i = start; i < end; i++) {
                double sample = samples[i];
                sumSq += sample * sample;
            }
            // Each value is the window's RMS divided by full scale, so a full-scale square wave
            // gives about 1.0 and silence gives 0.
            raw[w] = (float) (Math.sqrt(sumSq / (end - start)) / 32767.0); // 32767 = 16-bit max
        }

        // The result bundles the measured duration, the sample rate and the envelope, one float
        // per window in time order.
        return new Triple(duration, sampleRate, raw);
    }

    private final Object segmentText(Object result) {
        ResultKt.throwOnFailure(result);
        // searchFlow's current value supplies the segmenter whose word matcher finds dictionary
        // words in the text. Empty text skips segmentation and yields an empty result.
        ThaiSegmenter segmenter = (ThaiSegmenter) ((LocalDictionary) this.firstArg).searchFlow.getValue();
        String text = (String) this.secondArg;
        segmenter.getClass();
        text.getClass();
        int length = text.length();
        List segments = EmptyList2.INSTANCE;
        if (length != 0) {
            ArrayList pieces = new ArrayList<>();
            ThaiWordMatcher wordMatcher = segmenter.wordMatcher;
            int textLength = text.length();
            List patterns = TokenPatterns.patterns;
            // Marks the offsets at which a character cluster ends
            boolean[] boundaries = new boolean[text.length() + 1];
            if (text.length() != 0) {
                Matcher clusterMatcher = TokenPatterns.clusterPattern.matcher(text);
                int pos = 0;
                while (pos < text.length()) {
                    clusterMatcher.region(pos, text.length());
                    // Advances by the cluster match length, or by one char when nothing matches or
                    // the match is empty, and marks the new position. For example, a two-char
                    // cluster at 0 sets boundaries[2]. Offset 0 is never marked.
                    pos += clusterMatcher.lookingAt() && clusterMatcher.end() > pos ? clusterMatcher.end() - pos : 1;
                    boundaries[pos] = true;
                }
            }
            HashMap edges = new HashMap<>();
            // Candidate word starts are taken smallest first, and edges records which ends are
            // reachable from each start. Together they form a word graph over the part of the text
            // not yet emitted.
            PriorityQueue queue = new PriorityQueue<>();
            queue.add(0);
            Matcher skipMatcher = ThaiSegmenter.skipPattern.matcher(text);
            int edgeCount = 0;
            int segmentStart = 0;
            while (true) {
                Integer head = (Integer) queue.peek();
                if (head != null) {
                    int start = head;
                    if (start < textLength) {
                        queue.poll();
                        ArrayList matchLengths = wordMatcher.findWordMatches(start, text);
                        int size = matchLengths.size();
                        int index = 0;
                        while (index < size) {
                            Object item = matchLengths.get(index);
                            index++;
                            int end = ((Number) item).intValue() + start;
                            // Word matches ending inside a character cluster are ignored, so a
                            // word can never split a cluster.
                            if (!boundaries[end]) {
                                continue;
                            }
                            Object targets = edges.get(head);
                            if (targets == null) {
                                ArrayList newTargets = new ArrayList<>();
                                edges.put(head, newTargets);
                                targets = newTargets;
                            }
                            ((List) targets).add(Integer.valueOf(end));
                            edgeCount++;
                            if (!queue.contains(end)) {
                                queue.add(end);
                            }
                            // At most about 50 edges are collected before the pending starts
                            // converge. After that, the remaining matches of the current start are
                            // dropped to bound the search.
                            if (edgeCount > 50) {
                                break;
                            }
                        }
                        int pending = queue.size();
                        // With two or more pending starts, exploration continues without emitting
                        // anything. An empty queue means no dictionary word starts here and goes
                        // to the fallback branch.
                        if (pending != 0) {
                            if (pending == 1) {
                                // All paths meet at one offset: pick the shortest word path up to it
                                Object next = queue.peek();
                                next.getClass();
                                int target = ((Number) next).intValue();
                                HashSet visited = new HashSet<>();
                                visited.add(segmentStart);
                                ArrayDeque paths = new ArrayDeque();
                                // Breadth-first search from segmentStart returns a path with the
                                // fewest words. For example, with edges 0→2, 0→5 and 2→5, the path
                                // [0, 5] is found while 0's edges are scanned, so the text becomes
                                // one piece rather than two.
                                paths.addLast(ArraysKt.listOf(segmentStart));
                                List path;
                                search: while (true) {
                                    if (paths.isEmpty()) {
                                        path = null;
                                        break;
                                    }
                                    List currentPath = (List) paths.removeFirst();
                                    List nextEnds = (List) edges.get(CollectionUtils.last(currentPath));
                                    if (nextEnds == null) {
                                        // A node with no outgoing edges uses the empty list
                                        // currently held in segments, which simply ends that path.
                                        nextEnds = segments;
                                    }
                                    Iterator iterator = nextEnds.iterator();
                                    while (true) {
                                        if (!iterator.hasNext()) {
                                            continue search;
                                        }
                                        int nextEnd = ((Number) iterator.next()).intValue();
                                        if (nextEnd == target) {
                                            path = CollectionUtils.append(currentPath, nextEnd);
                                            break;
                                        }
                                        if (visited.add(nextEnd)) {
                                            paths.addLast(CollectionUtils.append(currentPath, nextEnd));
                                        }
                                    }
                                    break;
                                }
                                edges.clear();
                                if (path != null) {
                                    int pathSize = path.size();
                                    for (int k = 1; k < pathSize; k++) {
                                        pieces.add(text.substring(segmentStart, ((Number) path.get(k)).intValue()));
                                        segmentStart = ((Number) path.get(k)).intValue();
                                    }
                                } else if (target > segmentStart) {
                                    pieces.add(text.substring(segmentStart, target));
                                    segmentStart = target;
                                }
                                edgeCount = 0;
                            }
                        } else {
                            // No word continues here: skip ahead to the next offset where one can start
                            skipMatcher.getClass();
                            skipMatcher.region(start, textLength);
                            fallback: {
                                if (skipMatcher.lookingAt()) {
                                    // When the skip pattern matches at the stuck offset, the whole
                                    // match becomes one piece and segmentation resumes after it.
                                    segmentStart = skipMatcher.end();
                                } else {
                                    for (segmentStart = start + 1; segmentStart < textLength; segmentStart++) {
                                        if (boundaries[segmentStart]) {
                                            ArrayList candidates = wordMatcher.findWordMatches(segmentStart, text);
                                            if (!candidates.isEmpty()) {
                                                int candidateCount = candidates.size();
                                                int k = 0;
                                                while (k < candidateCount) {
                                                    Object item = candidates.get(k);
                                                    k++;
                                                    int wordLength = ((Number) item).intValue();
                                                    int wordEnd = segmentStart + wordLength;
                                                    if (boundaries[wordEnd]) {
                                                        // The scan stops at the first cluster boundary where
                                                        // a dictionary match of more than two chars ends on
                                                        // a boundary, or where the skip pattern matches. If
                                                        // no such offset exists, the rest of the text
                                                        // becomes one piece.
                                                        if (wordLength > 2) {
                                                            break fallback;
                                                        }
                                                        // Short words count only when made of Thai consonants alone
                                                        for (int m = segmentStart; m < wordEnd; m++) {
                                                            // A match of at most two chars also stops the scan
                                                            // when any of its chars lies outside U+0E01 to
                                                            // U+0E2E. A match made wholly of chars in that range
                                                            // is passed over and the next candidate is tried.
                                                            char charAt = text.charAt(m);
                                                            if ('\u0e01' > charAt || charAt >= '\u0e2f') {
                                                                break fallback;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            skipMatcher.region(segmentStart, textLength);
                                            if (skipMatcher.lookingAt()) {
                                                break fallback;
                                            }
                                        }
                                    }
                                    segmentStart = textLength;
                                }
                            }
                            edges.clear();
                            // The unmatched stretch from the stuck offset to the chosen restart
                            // becomes its own piece, and the restart offset seeds the queue for
                            // the next round.
                            pieces.add(text.substring(start, segmentStart));
                            queue.add(segmentStart);
                            edgeCount = 0;
                        }
                        continue;
                    }
                }
                segments = pieces;
                break;
            }
        }
        List spans = new ArrayList<>();
        Iterator it = segments.iterator();
        while (it.hasNext()) {
            Object item = it.next();
            String token = (String) item;
            for (int i = 0; i < token.length(); i++) {
                char charAt = token.charAt(i);
                CharRange thai = LocaleNames.thaiRange;
                char first = thai.first;
                // Only pieces containing at least one char in LocaleNames.thaiRange are kept, so
                // pieces made only of spaces, digits or Latin letters are dropped.
                if (charAt <= thai.last && first <= charAt) {
                    spans.add(item);
                    break;
                }
            }
        }
        ArrayList tokenSpans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(spans, 10));
        int size = spans.size();
        int index = 0;
        while (index < size) {
            Object item = spans.get(index);
            index++;
            String token = (String) item;
            // Each kept piece uses its own text as both surface and lemma.
            tokenSpans.add(new TokenSpan(8, token, token, null));
        }
        return tokenSpans;
    }

    private final Object launchResultFragmentJobs(Object result) {
        CoroutineScope scopeProvider = (CoroutineScope) this.firstArg;
        ResultKt.throwOnFailure(result);
        TranslationResultFragment fragment = (TranslationResultFragment) this.secondArg;
        // Each launch returns without waiting. The four jobs are children of the receiver scope,
        // so cancelling that scope cancels them all.
        BuildersKt.launch(scopeProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslationResultCoroutine(fragment, null, 0));
        BuildersKt.launch(scopeProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslationResultCoroutine(fragment, null, 1));
        ResultsController resultsController = fragment.content;
        if (resultsController == null) {
            // content must already be set when this runs. Otherwise the call throws after the
            // first two jobs have been launched.
            Intrinsics.throwUninitializedPropertyAccessException("content");
            throw null;
        }
        // The scroll restorer is attached to the same scope between the second and third launches,
        // so it shares that scope's lifetime.
        resultsController.scrollRestorer.attach(scopeProvider);
        BuildersKt.launch(scopeProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslationResultCoroutine(fragment, null, 2));
        BuildersKt.launch(scopeProvider, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TranslationResultCoroutine(fragment, null, 3));
        return Unit.INSTANCE;
    }

    private final Object findDownloadedUpdate(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = ((UpdateDownloader) this.firstArg).context;
        String version = ((UpdateInfo) this.secondArg).version;
        File cached = new File(new File(context.getCacheDir(), "updates"), CommonHelpers.concatStrings("update-", version, ".apk"));
        // The cached file is updates/update-<version>.apk under the cache directory. It is
        // returned only when it exists as a regular file and ApkVerifier.verify returns null for
        // it; otherwise the result is null.
        return (cached.isFile() && ApkVerifier.verify(context, cached) == null) ? cached : null;
    }

    private final Object findDownloadedUpdateByVersion(Object result) {
        ResultKt.throwOnFailure(result);
        Context context = ((UpdateDownloader) this.firstArg).context;
        String version = (String) this.secondArg;
        // Same lookup and check as the UpdateInfo variant, but the version comes in directly as a
        // string.
        File cached = new File(new File(context.getCacheDir(), "updates"), CommonHelpers.concatStrings("update-", version, ".apk"));
        return (cached.isFile() && ApkVerifier.verify(context, cached) == null) ? cached : null;
    }

    /**
     * Used by the receiver cases: firstArg stays null until create assigns the receiver to it.
     */
    public AppBackgroundJob(Object secondArg, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.secondArg = secondArg;
    }

    /**
     * Used by the cases that capture two values and ignore the receiver.
     */
    public AppBackgroundJob(Object firstArg, Object secondArg, Continuation continuation, int caseId) {
        super(2, continuation);
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    /**
     * The unchecked cast to T is erased at runtime, so any Throwable, checked ones included, is
     * thrown unchanged without being wrapped. The RuntimeException return type exists only so that
     * call sites can write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
