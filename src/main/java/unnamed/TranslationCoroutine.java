/*
 * One suspend-lambda class carries six unrelated jobs: reading an Attribution stored as a JSON
 * file, a batch translation POST through DeepLBackend, applying a dwell lookup result if it is
 * still current, a single translation through LingvaBackend, merging and rendering boxes for a
 * SessionController, and showing text-to-speech feedback. invoke calls create to copy the captured
 * fields into a fresh instance, then runs invokeSuspend on that copy with Unit. No body suspends:
 * each runs straight through in one call, and the label-1 request blocks on OkHttp's execute.
 * Every throwable leaving a body is rethrown unchanged through sneakyThrow.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonArray;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.KSerializer;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.http.HttpMethod;
import java.io.IOException;
import java.io.Serializable;
import java.net.URLEncoder;
import java.time.Instant;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;

/**
 * Suspend lambda shared by several call sites; {@code label} selects which body runs.
 */
public final class TranslationCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Chooses the branch in create, invoke and invokeSuspend; create passes the same value to the
     * copy it builds.
     */
    public final int label;
    /**
     * payload, text and extra hold different things per label (for label 1, text and extra are the
     * target and source language codes and payload the list of texts), so their types are known
     * only through the casts in create and invokeSuspend.
     */
    public final Object payload;
    public final Object text;
    public final Object extra;
    /**
     * Not final because create sets it after construction for labels 0 and 4, where it holds the
     * value passed to invoke: the coroutine scope for 0 and a list of items for 4.
     */
    public Object receiver;

    /**
     * The three constructors fill the same slots in different orders; this one takes receiver,
     * payload, text and extra in that order.
     */
    public TranslationCoroutine(Object receiver, Object payload, Object text, Object extra, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.receiver = receiver;
        this.payload = payload;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Leaves receiver unset; labels 0 and 4 build through this constructor and fill receiver
     * afterwards in create.
     */
    public TranslationCoroutine(Object payload, Serializable text, Object extra, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.payload = payload;
        this.text = text;
        this.extra = extra;
    }

    /**
     * Takes text and extra as Strings before payload; because String is more specific than Object,
     * calls with String arguments in these positions resolve here rather than to the first
     * constructor.
     */
    public TranslationCoroutine(Object receiver, String text, String extra, Object payload, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.receiver = receiver;
        this.text = text;
        this.extra = extra;
        this.payload = payload;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Which constructor is chosen depends on the static types of the casts in each case, and
        // each constructor maps arguments to fields in its own order, so changing a cast can move
        // a value into a different field without any error.
        switch (this.label) {
            case 0: {
                // The String text matches the Serializable parameter, so the five-argument
                // constructor is used, and the scope value then becomes the receiver.
                TranslationCoroutine instance = new TranslationCoroutine((StorageUploader) this.payload, (String) this.text, (String) this.extra, completion, 0);
                instance.receiver = value;
                return instance;
            }
            case 1:
                return new TranslationCoroutine(
                        (DeepLBackend) this.receiver,
                        (String) this.text,
                        (String) this.extra,
                        (List) this.payload,
                        completion,
                        1
                );
            case 2:
                // Having no String parameters, this case resolves to the first constructor:
                // receiver FloatingControls, payload DwellKey, text LookupResolution, extra
                // DwellSnapshot, matching the reads in invokeSuspend.
                return new TranslationCoroutine((FloatingControls) this.receiver, (DwellKey) this.payload, (LookupResolution) this.text, (DwellSnapshot) this.extra, completion, 2);
            case 3:
                return new TranslationCoroutine(
                        (LingvaBackend) this.receiver,
                        (String) this.text,
                        (String) this.extra,
                        (String) this.payload,
                        completion,
                        3
                );
            case 4: {
                TranslationCoroutine instance5 = new TranslationCoroutine(
                        (SessionController) this.payload,
                        (ArrayList) this.text,
                        (List) this.extra,
                        completion,
                        4
                );
                // Here the value passed to invoke is a List; it is kept as the receiver and merged
                // with the boxes in invokeSuspend.
                instance5.receiver = value;
                return instance5;
            }
            default:
                return new TranslationCoroutine((TtsLoadResult) this.receiver, (ContextProvider3) this.payload, (Supplier) this.text, (SaveRequest) this.extra, completion, 5);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        Unit unit = Unit.INSTANCE;
        // Labels 0, 1 and 3 return what invokeSuspend produces (an Attribution or null, a list of
        // translations, a translation string); labels 2, 4 and 5 discard it and return Unit.
        switch (this.label) {
            case 0:
                return ((TranslationCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
            case 1:
                return ((TranslationCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
            case 2: {
                ((TranslationCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            case 3:
                return ((TranslationCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
            // Unlike the other labels, this one casts the first argument to List, because label 4
            // receives its items rather than a scope.
            case 4: {
                ((TranslationCoroutine) this.create((List) scope, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
            default: {
                ((TranslationCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object param) {
        try {
            Unit unit = Unit.INSTANCE;
            switch (this.label) {
                case 0: {
                    CoroutineScope scope = (CoroutineScope) this.receiver;
                    // throwOnFailure rethrows the failure when param is a failed Result; with the
                    // Unit that invoke passes, it returns normally.
                    ResultKt.throwOnFailure(param);
                    Object found = null;
                    StorageUploader storageUploader = (StorageUploader) this.payload;
                    File file = StorageUploader.fileOf(storageUploader.resolvePath((String) this.text, (String) this.extra));
                    // A missing file leads to a null result rather than an error.
                    if (!file.exists()) {
                        file = null;
                    }
                    if (file != null) {
                        Object result;
                        // Any failure while reading or decoding, including a failed cast, becomes
                        // a FailedResult and is then treated as no value, so this body returns
                        // either a decoded Attribution or null.
                        try {
                            result = (Attribution) JsonHolder.format.decodeFromString((KSerializer) Attribution.Companion.serializer(), FileDeleter.readText(file));
                        } catch (Throwable error) {
                            result = new FailedResult(error);
                        }
                        if (!(result instanceof FailedResult)) {
                            found = result;
                        }
                    }
                    return found;
                }
                case 1: {
                    ResultKt.throwOnFailure(param);
                    DeepLBackend deepLBackend = (DeepLBackend) this.receiver;
                    CooldownState cooldown = deepLBackend.delegate;
                    deepLBackend.refreshKey();
                    String key = OnlineServiceStore.loadKey(deepLBackend.apiKeyStore.preferences);
                    // A key that is null or blank after the refresh stops the call with an
                    // AUTH-coded AiException before any request is built.
                    if (TextUtil.isBlank(key)) {
                        key = null;
                    }
                    if (key == null) {
                        throw new AiException("DeepL API key not configured", new ErrorInfo2(ErrorCode.AUTH, null), null, 12);
                    }
                    String host = SuffixUtil.endsWith(key, "", false) ? "api-free.deepl.com" : "api.deepl.com";
                    String targetLang = (String) this.text;
                    String sourceLang = (String) this.extra;
                    Iterable texts = (List) this.payload;
                    // LinkedHashMap keeps insertion order, so the JSON body lists text,
                    // target_lang and source_lang in that order; each input string becomes one
                    // element of the text array, in list order.
                    Map payloadMap = new LinkedHashMap<>();
                    ArrayList values = new ArrayList<>();
                    for (String it : (Iterable<String>) texts) {
                        values.add(JsonValues.of(it));
                    }
                    payloadMap.put("text", new JsonArray(values));
                    payloadMap.put("target_lang", JsonValues.of(DeepLBackend.toDeepLCode(deepLBackend, targetLang)));
                    payloadMap.put("source_lang", JsonValues.of(DeepLBackend.toDeepLCode(deepLBackend, sourceLang)));
                    String json = new JsonObject(payloadMap).toString();

                    Request.Builder builder = new Request.Builder();
                    builder.url("https://" + host + "/v2/translate");
                    builder.addHeader("Authorization", "DeepL-Auth-Key ".concat(key));
                    builder.addHeader("Content-Type", "application/json");
                    HttpMethod methodMarker = HttpMethod.INSTANCE;
                    MediaType defaultType = MediaType.get("application/json");
                    builder.method("POST", RequestBody.create(json, defaultType));
                    Request request = builder.build();

                    Response response;
                    int status;
                    try {
                        if (false) {
                            throw (DeepLAuthException) null;
                        }
                        if (false) {
                            throw (DeepLRateLimitException) null;
                        }
                        if (false) {
                            throw (QuotaExceededException) null;
                        }
                        if (false) {
                            throw (BadResponseException) null;
                        }
                        if (false) {
                            throw (AiException) null;
                        }
                        // execute runs the call synchronously on the current thread. An
                        // IOException here, such as a failed connection, is reported to the
                        // cooldown state before it is rethrown, while the typed exceptions caught
                        // above it pass through without that report.
                        OkHttpClient httpClient = deepLBackend.httpClient;
                        response = httpClient.newCall(request).execute();
                        status = response.code();
                    } catch (DeepLAuthException authError) {
                        throw authError;
                    } catch (DeepLRateLimitException rateLimitError) {
                        throw rateLimitError;
                    } catch (QuotaExceededException quotaError) {
                        throw quotaError;
                    } catch (BadResponseException badResponse) {
                        throw badResponse;
                    } catch (AiException aiError) {
                        throw aiError;
                    } catch (IOException ioError) {
                        cooldown.onNetworkFailure("Connection failed");
                        throw ioError;
                    }

                    ArrayList translated;
                    try {
                        // A 403 becomes an auth error without setting any cooldown.
                        if (status == 403) {
                            throw new DeepLAuthException();
                        }
                        if (status == 429) {
                            // A rate limit pauses the backend for ten seconds: the cooldown ends
                            // at the current time plus 10000 ms, tagged RATE_LIMITED, and then the
                            // exception is thrown.
                            long until = System.currentTimeMillis() + 10000L;
                            List backoffs = CooldownState.NETWORK_BACKOFFS;
                            cooldown.setCooldownUntil(until, "Rate limited", CooldownReason.RATE_LIMITED);
                            throw new DeepLRateLimitException();
                        }
                        if (status == 456) {
                            // Example: a call at noon UTC on the 17th of a month moves to day 1 of
                            // that month, adds one month and takes midnight UTC, so the cooldown
                            // lasts until the first instant of the next month; in a year's last
                            // month, plusMonths rolls the year forward.
                            Instant now = Instant.ofEpochMilli(System.currentTimeMillis());
                            ZoneOffset utc = ZoneOffset.UTC;
                            // Quota resets at the start of the next month (UTC).
                            cooldown.setCooldownUntil(now.atZone(utc).toLocalDate().withDayOfMonth(1).plusMonths(1L)
                                    .atStartOfDay(utc).toInstant().toEpochMilli(), "Monthly quota used",
                                    CooldownReason.MONTHLY_QUOTA);
                            throw new QuotaExceededException();
                        }
                        if (!response.isSuccessful()) {
                            // Any other unsuccessful status throws an AiException built from the
                            // code; 500 and above also escalate the cooldown first, so server
                            // failures back off while client errors such as 400 do not.
                            if (status >= 500) {
                                cooldown.escalate(CooldownRung.RateLimit, "Server error", CooldownReason.SERVER_ERROR);
                            }
                            throw new AiException("DeepL error " + status, NetworkErrorMapper.fromHttpCode(status), null, 12);
                        }
                        // The whole body is read as text and decoded; the result list keeps the
                        // order of the decoded translations, one text per entry.
                        String bodyStr = response.body().string();
                        Json format = JsonHolder.format;
                        Iterable translations = ((DeepLResponse) format.decodeFromString((KSerializer) DeepLResponse.Companion.serializer(), bodyStr)).translations;
                        translated = new ArrayList<>(CollectionSizes.sizeOrDefault(translations, 10));
                        for (DeepLTranslation item : (Iterable<DeepLTranslation>) translations) {
                            translated.add(item.text);
                        }
                    } catch (Throwable error) {
                        // Any failure after the response is open, whether a status error thrown
                        // above or a decode failure, closes the response with that failure passed
                        // along and rethrows it; an IOException is also reported to the cooldown
                        // state.
                        try {
                            if (false) {
                                throw (BadResponseException) null;
                            }
                            Closeables.closeFinally(response, error);
                            throw error;
                        } catch (DeepLAuthException authError) {
                            throw authError;
                        } catch (DeepLRateLimitException rateLimitError) {
                            throw rateLimitError;
                        } catch (QuotaExceededException quotaError) {
                            throw quotaError;
                        } catch (BadResponseException badResponse) {
                            throw badResponse;
                        } catch (AiException aiError) {
                            throw aiError;
                        } catch (IOException ioError) {
                            cooldown.onNetworkFailure("Connection failed");
                            throw ioError;
                        }
                    }

                    try {
                        if (false) {
                            throw (DeepLAuthException) null;
                        }
                        if (false) {
                            throw (DeepLRateLimitException) null;
                        }
                        if (false) {
                            throw (QuotaExceededException) null;
                        }
                        if (false) {
                            throw (BadResponseException) null;
                        }
                        if (false) {
                            throw (AiException) null;
                        }
                        // On success the response is closed with no cause before the list is
                        // returned, so it is closed on both the success and the failure paths.
                        Closeables.closeFinally(response, null);
                        return translated;
                    } catch (DeepLAuthException authError) {
                        throw authError;
                    } catch (DeepLRateLimitException rateLimitError) {
                        throw rateLimitError;
                    } catch (QuotaExceededException quotaError) {
                        throw quotaError;
                    } catch (BadResponseException badResponse) {
                        throw badResponse;
                    } catch (AiException aiError) {
                        throw aiError;
                    } catch (IOException ioError) {
                        cooldown.onNetworkFailure("Connection failed");
                        throw ioError;
                    }
                }
                case 2: {
                    ResultKt.throwOnFailure(param);
                    FloatingControls floatingControlsOverlay = (FloatingControls) this.receiver;
                    if (floatingControlsOverlay.active) {
                        DwellSnapshot current = floatingControlsOverlay.current;
                        if (current != null) {
                            DwellSnapshot refreshedSnapshot = (DwellSnapshot) this.extra;
                            // The result is applied only if the overlay is still active and its
                            // current snapshot has the same key text and range end as the snapshot
                            // this job was created for; otherwise the stale result is dropped and
                            // Unit is returned.
                            if (Intrinsics.areEqual(current.key.text, refreshedSnapshot.key.text)
                                    && current.range.end == refreshedSnapshot.range.end) {
                                DwellKey key = (DwellKey) this.payload;
                                LookupResolution res = (LookupResolution) this.text;
                                floatingControlsOverlay.pendingPair = new Pair2(key, res);
                                floatingControlsOverlay.commit(res, false, SentinelMarker.secondary);
                            }
                        }
                    }
                    return unit;
                }
                case 3: {
                    LingvaBackend lingvaBackend = (LingvaBackend) this.receiver;
                    ResultKt.throwOnFailure(param);
                    try {
                        String url = "https://translate.googleapis.com/translate_a/t?client=dict-chrome-ex&sl="
                                + (String) this.text + "" + (String) this.extra;
                        // The payload text is URL-encoded as UTF-8, so spaces, ampersands and
                        // non-ASCII characters in it cannot break the query string.
                        String query = "" + URLEncoder.encode((String) this.payload, "UTF-8");
                        String responseBody = lingvaBackend.httpGet(url + "&" + query);
                        String translation;
                        try {
                            // Only the first extracted string is used; a JSONException from
                            // parsing becomes an AiException marked INVALID_RESPONSE, with the
                            // parse error as its cause.
                            translation = (String) LingvaBackend.extractStrings(1, responseBody).get(0);
                        } catch (JSONException jsonError) {
                            throw new AiException("Lingva: unexpected response shape", ErrorInfo2.INVALID_RESPONSE, jsonError, 8);
                        }
                        // An empty or whitespace-only translation is also rejected as an invalid
                        // response.
                        if (TextUtil.isBlank(translation)) {
                            throw new AiException("Blank translation in response", ErrorInfo2.INVALID_RESPONSE, null, 12);
                        }
                        return translation;
                    } catch (LingvaException lingvaError) {
                        throw lingvaError;
                    } catch (AiException aiError) {
                        throw aiError;
                    } catch (IOException ioError) {
                        // An IOException is reported to the cooldown state only when the backend
                        // has one, since that field may be null; LingvaException and AiException
                        // are rethrown untouched, without that report.
                        CooldownState cooldown = lingvaBackend.cooldown;
                        if (cooldown != null) {
                            cooldown.onNetworkFailure("Connection failed");
                        }
                        throw ioError;
                    }
                }
                case 4: {
                    List items = (List) this.receiver;
                    ResultKt.throwOnFailure(param);
                    SessionController liveReconciler = (SessionController) this.payload;
                    ArrayList boxes = (ArrayList) this.text;
                    // The boxes are merged with the items passed to invoke; the merge is saved as
                    // the last boxes and then rendered along with the list in extra.
                    liveReconciler.setLastBoxes(CollectionUtils.mergeLists(boxes, items));
                    liveReconciler.render(CollectionUtils.mergeLists(boxes, items), (List) this.extra);
                    return unit;
                }
                default: {
                    ContextProvider3 ownerProvider = (ContextProvider3) this.payload;
                    ResultKt.throwOnFailure(param);
                    TtsLoadResult ownerResult = (TtsLoadResult) this.receiver;
                    // An idle result shows a generic error from the supplier, and TtsLoadFailed
                    // shows the unsupported-language message with the request's language and the
                    // failure reason; any other result does nothing.
                    if (Intrinsics.areEqual(ownerResult, TtsLoadIdle.INSTANCE)) {
                        TtsFeedback.showError(ownerProvider, (Supplier) this.text);
                    } else if (ownerResult instanceof TtsLoadFailed) {
                        TtsFeedback.showLanguageUnsupported(ownerProvider, ((SaveRequest) this.extra).language, ((TtsLoadFailed) ownerResult).reason);
                    }
                    return unit;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; its RuntimeException return
            // type only lets the statement compile, and checked exceptions such as IOException
            // leave invokeSuspend as they are.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original throwable object is
        // thrown without wrapping.
        throw (T) thrown;
    }
}
