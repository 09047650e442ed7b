/*
 * Turns backend replies into typed outcomes. Translation responses become classified failures that
 * carry a retry strategy. HTTP status codes, plus optional JSON error bodies, become result
 * objects for terms, entitlement, rating, sign-in code and service status. Every error body goes
 * through parseErrorBody, which yields null for anything that does not decode, so each mapper
 * checks for null before reading a field. In most mappers a 410 counts as closed only when the
 * body's error is "service_closed"; otherwise it falls to that mapper's unknown or fallback
 * result.
 */
package unnamed;

import kotlinx.serialization.DeserializationStrategy;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ApiErrorMapper {

    /**
     * Shared instance; every method here is static, so it carries no state.
     */
    public static final ApiErrorMapper INSTANCE = new ApiErrorMapper();
    /**
     * Ready-made failure with UNKNOWN info and NoneStrategy, built with the same arguments
     * failureResult uses for the UNKNOWN cases below.
     */
    public static final Classified defaultFailure = new Classified(ErrorInfo2.UNKNOWN, NoneStrategy.INSTANCE, null, null, 12);

    static {
        new Classified(ErrorInfo2.UNKNOWN, NoneStrategy.INSTANCE, null, null, 12);
    }

    /**
     * Wraps the error info and retry strategy in a Classified, with the same two null fields and
     * trailing 12 as defaultFailure, and returns it as a failure result.
     */
    public static ClassifiedFailure failureResult(ErrorInfo2 info, RetryStrategy retry) {
        return new ClassifiedFailure(new Classified(info, retry, null, null, 12));
    }

    public static PlaybackSource toTranslationStatus(TranslationResponse tr) {
        // Captured once up front, so every retry deadline in the failed branch is measured from
        // the same instant.
        long nowMs = System.currentTimeMillis();
        ErrorCode timeout = ErrorCode.TIMEOUT;
        NoneStrategy none = NoneStrategy.INSTANCE;
        if (!(tr instanceof SuccessResponse)) {
            // An empty response is treated as a timeout, with no attempt count and no retry.
            if (tr.equals(EmptyResponse.INSTANCE)) {
                return failureResult(new ErrorInfo2(timeout, (Integer) null), none);
            }
            // A failed response carries no detail to classify, so it maps to UNKNOWN.
            if (tr instanceof FailedResponse) {
                return failureResult(ErrorInfo2.UNKNOWN, none);
            }
            // Any other response subtype is outside the known cases and goes to
            // Exhaustiveness.fail.
            Exhaustiveness.fail();
            return null;
        }
        // The success payload is always null here, so this dereference throws
        // and the mapping below is never reached.
        TranslationPart part = null;
        part.getClass();
        // The part must be tagged "translation" with schema version 1; anything else maps to
        // UNKNOWN.
        if (Equality.areEqual(part.part, "translation") && part.schemaVersion == 1) {
            switch (part.translationStatus) {
                case "skipped":
                    break;
                case "deferred":
                    failureResult(new ErrorInfo2(timeout, (Integer) null), none);
                    break;
                case "ok": {
                    Iterable<WireTranslation> translations = part.translations;
                    if (translations != null) {
                        // Sizes the map from IterableSizes.sizeOrDefault, with 10 as the default,
                        // and never below 16.
                        int capacity = MapSizing.capacityFor(IterableSizes.sizeOrDefault(translations, 10));
                        Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                        // Keyed by translation id; a repeated id keeps its first position but
                        // takes the later translation.
                        for (WireTranslation t : translations) {
                            map.put(t.id, t.translation);
                        }
                        new TranslationMapHolder(map);
                    } else {
                        // An "ok" status without a translations list maps to UNKNOWN.
                        failureResult(ErrorInfo2.UNKNOWN, none);
                    }
                    break;
                }
                case "failed": {
                    WireTranslationError e = part.translationError;
                    Integer attempts = e != null ? e.attempts : null;
                    Number retryAfterS = e != null ? e.retryAfterS : null;
                    // Seconds become an absolute epoch-millisecond deadline; for example, 2.5 s at
                    // now = 1000 ms gives 3500. Zero, negative or absent values leave it null.
                    Long retryMs = retryAfterS != null && retryAfterS.doubleValue() > 0.0
                            ? (Long) ((long) (retryAfterS.doubleValue() * 1000.0) + nowMs) : null;
                    String type = e != null ? e.type : null;
                    ErrorCode badResponse = ErrorCode.BAD_RESPONSE;
                    ErrorCode serverError = ErrorCode.SERVER_ERROR;
                    // A failure with no error object, or with no type, counts as a bad response
                    // with no retry.
                    if (type == null) {
                        failureResult(new ErrorInfo2(badResponse, attempts), none);
                        break;
                    }
                    switch (type) {
                        case "server_error":
                            failureResult(new ErrorInfo2(serverError, attempts), ServerErrorLadder.INSTANCE);
                            break;
                        case "rate_limited":
                            // Rate limiting waits until the server's deadline when one was given;
                            // otherwise it uses RateLimitLadder.
                            failureResult(new ErrorInfo2(ErrorCode.RATE_LIMITED, attempts),
                                    retryMs != null ? new RetryAfter(retryMs.longValue(), "Rate limited", ReasonCode.RATE_LIMITED) : RateLimitLadder.INSTANCE);
                            break;
                        case "bad_output":
                            failureResult(new ErrorInfo2(badResponse, attempts), none);
                            break;
                        case "config":
                            failureResult(new ErrorInfo2(serverError, attempts), none);
                            break;
                        case "quota":
                            // A quota failure always gets a fixed retry time: the server's
                            // deadline, or else the value DateParser.resetAt derives from now.
                            failureResult(new ErrorInfo2(ErrorCode.DAILY_QUOTA, attempts),
                                    new RetryAfter(retryMs != null ? retryMs.longValue() : DateParser.resetAt(nowMs), "Daily quota used", ReasonCode.DAILY_QUOTA));
                            break;
                        case "deadline":
                            failureResult(new ErrorInfo2(timeout, attempts), none);
                            break;
                        // Unrecognised types are treated like bad_output.
                        default:
                            failureResult(new ErrorInfo2(badResponse, attempts), none);
                            break;
                    }
                    break;
                }
                // An unknown translation status maps to UNKNOWN; "skipped" produces nothing.
                default:
                    failureResult(ErrorInfo2.UNKNOWN, none);
                    break;
            }
        } else {
            failureResult(ErrorInfo2.UNKNOWN, none);
        }
        throw null;
    }

    /**
     * Returns only the body's error string, or null when the body does not decode.
     */
    public static String parseErrorType(String body) {
        EdgeError ee = parseErrorBody(body);
        return ee != null ? ee.error : null;
    }

    public static EdgeError parseErrorBody(String body) {
        Object decoded = null;
        try {
            // The nullable serializer lets a JSON null body decode to null. A malformed body
            // throws an IllegalArgumentException (kotlinx SerializationException is one), which is
            // swallowed, so the result is null.
            decoded = JsonHolder.INSTANCE.decodeFromString((DeserializationStrategy) NullableSerializers.of(EdgeError.Companion.serializer()), body);
        } catch (IllegalArgumentException ignored) {}
        return (EdgeError) decoded;
    }

    public static TranslationRecordResult parseTranslationRecord(int code, String body) {
        TranslationRecordResult fallback = EmptyTranslation.INSTANCE;
        switch (code) {
            case 200: {
                Object decoded = null;
                try {
                    // A 200 body that fails to decode yields EmptyTranslation rather than an
                    // exception.
                    decoded = JsonHolder.INSTANCE.decodeFromString((DeserializationStrategy) TermsBody.Companion.serializer(), body);
                } catch (IllegalArgumentException ignored) {}
                TermsBody dto = (TermsBody) decoded;
                return dto != null
                        ? new TranslationRecord(dto.version, dto.locale, dto.text)
                        : fallback;
            }
            case 404: return NotFoundTranslation.INSTANCE;
            case 410: {
                EdgeError ee = parseErrorBody(body);
                // The error message is passed through only when the error string is
                // "service_closed"; any other 410 body gives the fallback.
                return (ee != null && Equality.areEqual(ee.error, "service_closed"))
                        ? new ServiceClosedTranslation(ee.message)
                        : fallback;
            }
            default: return fallback;
        }
    }

    public static TermsResult statusToTermsResult(int code, String body) {
        // The body is parsed before the status is checked, even for 200, where it is not used.
        EdgeError ee = parseErrorBody(body);
        if (code == 200) return TermsAccepted.INSTANCE;
        // Matching "terms_outdated" implies ee is non-null, so its version can be read.
        if (code == 409 && Equality.areEqual(ee != null ? ee.error : null, "terms_outdated"))
            return new TermsOutdated(ee.version);
        if (code == 401) return TermsUnauthorized.INSTANCE;
        if (code == 410 && Equality.areEqual(ee != null ? ee.error : null, "service_closed"))
            return new ServiceClosedTerms(ee.message);
        return TermsUnknown.INSTANCE;
    }

    public static AuthResult statusToAuthResult(int code, BufferedBodySupplier bodyProvider) {
        switch (code) {
            case 200: {
                // The supplier is read only in the branches that need the body, so 401 and
                // unlisted codes never fetch it.
                String body = (String) bodyProvider.get();
                Object decoded = null;
                try {
                    decoded = JsonHolder.INSTANCE.decodeFromString((DeserializationStrategy) EntitlementRecord.Companion.serializer(), body);
                } catch (IllegalArgumentException ignored) {}
                EntitlementRecord ee = (EntitlementRecord) decoded;
                // An undecodable 200 body still counts as accepted, with a null source and
                // whatever DateParser.parseMillis returns for null.
                return new Accepted(ee != null ? ee.source : null,
                        DateParser.parseMillis(ee != null ? ee.entitledUntil : null));
            }
            case 401: return Unauthorized.INSTANCE;
            case 410: {
                EdgeError ee = parseErrorBody((String) bodyProvider.get());
                return (ee != null && Equality.areEqual(ee.error, "service_closed")) ? new ServiceClosedAuth(ee.message) : UnknownAuth.INSTANCE;
            }
            case 403: {
                EdgeError ee = parseErrorBody((String) bodyProvider.get());
                AuthResult r = null;
                if (ee != null) {
                    // A 403 with any other error, or with no decodable body, ends as UnknownAuth.
                    if (Equality.areEqual(ee.error, "no_entitlement"))
                        r = new NoEntitlement(ee.lastSource, DateParser.parseMillis(ee.endedAt));
                    else if (Equality.areEqual(ee.error, "terms_required"))
                        r = new TermsRequired(ee.version);
                }
                return (r != null) ? r : UnknownAuth.INSTANCE;
            }
            default: return UnknownAuth.INSTANCE;
        }
    }

    /**
     * Takes an already parsed error body and a Retry-After value; the same delay is carried by the
     * limited, offline and unknown results.
     */
    public static RateResult statusToRateResult(int code, EdgeError ee, Integer retryAfterS) {
        if (code == 410 && Equality.areEqual(ee != null ? ee.error : null, "service_closed"))
            return new ServiceClosedRate(ee.message);
        if (code == 404) return RateNotFound.INSTANCE;
        // Any 429 is rate-limited, whatever the body says.
        if (code == 429) return new RateLimited(retryAfterS);
        if (code == 400 && Equality.areEqual(ee != null ? ee.error : null, "invalid_email"))
            return InvalidEmail.INSTANCE;
        if (code == 503 && Equality.areEqual(ee != null ? ee.error : null, "service_offline"))
            return new ServiceOffline(retryAfterS);
        return new RateUnknown(retryAfterS);
    }

    /**
     * The sign-in code request: 200 carries the code's lifetime and resend delay. 410 with
     * "service_closed" is closed; 429 is rate-limited unless the body says too many codes are out;
     * 400 "invalid_email", 503 "service_offline" and "mail_failed" have their own outcomes; anything
     * else is unavailable. The retry delay is the Retry-After header, else the error body's own.
     */
    public static Object classifyRequestCode(int code, String body, Integer retryAfterS) {
        if (code == 200) {
            HttpResult.SentInfo sent = HttpResult.SentInfo.fromBody(body);
            return sent != null ? sent : RequestCodeOutcome.Malformed.INSTANCE;
        }
        EdgeError ee = parseErrorBody(body);
        String error = ee != null ? ee.error : null;
        Integer retry = retryAfterS;
        // The header wins; the body's delay is rounded up to whole seconds, so 2.1 becomes 3.
        if (retry == null && ee != null && ee.retryAfterS != null) {
            retry = Integer.valueOf((int) Math.ceil(ee.retryAfterS.doubleValue()));
        }
        if (code == 410 && Equality.areEqual(error, "service_closed")) return new HttpResult.Closed(ee.message);
        if (code == 429) {
            return Equality.areEqual(error, "too_many_codes") ? new RequestCodeOutcome.TooManyCodes(retry) : new RequestCodeOutcome.RateLimited(retry);
        }
        if (code == 400 && Equality.areEqual(error, "invalid_email")) return RequestCodeOutcome.BadEmail.INSTANCE;
        if (code == 503 && Equality.areEqual(error, "service_offline")) return new RequestCodeOutcome.OfflineNew(retry);
        // mail_failed is matched for any status, but only after the status-specific rules above.
        if (Equality.areEqual(error, "mail_failed")) return new RequestCodeOutcome.MailFailed(retry);
        return new RequestCodeOutcome.Unavailable(retry);
    }

    // Maps an HTTP status to a status result; a 410 body may mark the service as closed.
    public static ErrorReason statusToResult(int code, BufferedBodySupplier bodyProvider) {
        switch (code) {
            case 503: return ServiceUnavailable.INSTANCE;
            case 502: return BadGateway.INSTANCE;
            case 200: return Success.INSTANCE;
            case 410: {
                // Only a 410 reads the body; an error other than "service_closed" yields
                // OtherCode(410).
                EdgeError ee = parseErrorBody((String) bodyProvider.get());
                if (ee != null && Equality.areEqual(ee.error, "service_closed"))
                    return new ServiceClosed(ee.message);
                return new OtherCode(code);
            }
            case 404: return NotFound.INSTANCE;
            default: return new OtherCode(code);
        }
    }
}
