/*
 * One callable whose behaviour is fixed by kind. Kind 0 routes a text request to a local or remote
 * engine. Kind 1 turns a send-code HTTP reply into a result object, and kind 2 does the same for a
 * verify-code reply. Any other kind starts a bitmap task through vz4.e. The object in this.b is
 * cast to the type each branch needs, so kind and receiver must match at construction. The meaning
 * of apply's three arguments also changes with kind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class ResponseMapper extends fz0 implements TernaryOperation {
    public final int kind;

    public ResponseMapper(int arity, Object receiver, Class owner, String name, String signature, int flags, int extraFlags, int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override // unnamed.TernaryOperation
    public final Object apply(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0: {
                Context context = (Context) p1;
                EngineRequest request = (EngineRequest) p2;
                y80 continuation = (y80) p3;

                EngineRouter engineRouter = (EngineRouter) this.b;
                engineRouter.getClass();
                EngineType engineType = request.engineType;
                String text = request.text;
                Category2 language = request.language;
                // Engine type ordinal 0 runs LocalEngine directly with the local config. Ordinal 1
                // fetches the engine for the language and passes the continuation along. Any other
                // ordinal goes to throwAssertionError.
                int ordinal = engineType.ordinal();
                if (ordinal == 0) {
                    return LocalEngine.process(language, text, request.localConfig);
                }
                if (ordinal == 1) {
                    return LanguageEngineRegistry.getEngine(context, language).process(text, request.remoteConfig, continuation);
                }
                ThrowHelper.throwAssertionError();
                return null;
            }
            case 1: {
                Number number = (Number) p1;
                String bodyStr = (String) p2;
                String retryAfter = (String) p3;
                bodyStr.getClass();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) this.b;
                apiErrorMapper.getClass();
                EdgeError errorBody = ApiErrorMapper.parseErrorBody(bodyStr);
                // A missing or non-numeric Retry-After value becomes null rather than failing.
                Integer retryAfterValue = retryAfter != null ? kotlin.text.StringsKt.toIntOrNull(retryAfter) : null;
                int status = number.intValue();
                if (status == 200) {
                    Object decoded = null;
                    // An IllegalArgumentException from decoding is swallowed and leaves decoded
                    // null, so the caller gets SendCodeError(null) instead of an exception.
                    try {
                        ae1 json = JsonHolder.json;
                        json.getClass();
                        decoded = json.b((kg1) SendCodeResponse.Companion.serializer(), bodyStr);
                    } catch (IllegalArgumentException e) {
                    }
                    SendCodeResponse response = (SendCodeResponse) decoded;
                    return response != null ? new SentInfo(response.destination, response.expiry) : new SendCodeError(null);
                }
                // Special cases need both the status and the error string. A 429 carrying any
                // other error string falls through to statusToRateResult.
                if (status == 429 && tb1.a(errorBody != null ? errorBody.error : null, "too_many_codes")) {
                    return new TooManyCodes(retryAfterValue);
                }
                if (status == 503 && tb1.a(errorBody != null ? errorBody.error : null, "mail_failed")) {
                    return new MailFailed(retryAfterValue);
                }
                // Every status not handled above, including other 2xx codes such as 201, is mapped
                // by statusToRateResult.
                return ApiErrorMapper.statusToRateResult(status, errorBody, retryAfterValue);
            }
            case 2: {
                Number number = (Number) p1;
                String bodyStr = (String) p2;
                String retryAfter = (String) p3;
                bodyStr.getClass();
                ApiErrorMapper apiErrorMapper = (ApiErrorMapper) this.b;
                apiErrorMapper.getClass();
                EdgeError errorBody = ApiErrorMapper.parseErrorBody(bodyStr);
                Integer retryAfterValue = retryAfter != null ? kotlin.text.StringsKt.toIntOrNull(retryAfter) : null;
                int status = number.intValue();
                if (status == 200) {
                    Object decoded = null;
                    try {
                        ae1 json = JsonHolder.json;
                        json.getClass();
                        decoded = json.b((kg1) VerifyCodeResponse.Companion.serializer(), bodyStr);
                    } catch (IllegalArgumentException e) {
                    }
                    VerifyCodeResponse response = (VerifyCodeResponse) decoded;
                    if (response != null) {
                        String token = response.token;
                        if (!wa3.C(token)) {
                            // The token must consist only of tabs and printable ASCII characters.
                            boolean valid = true;
                            for (int i = 0; i < token.length(); i++) {
                                char c = token.charAt(i);
                                // Example: the token "ab\n" fails because the newline (10) is
                                // below space and is not a tab. A token holding character 127
                                // fails too.
                                if (c != '\t' && (' ' > c || c >= '\u007f')) {
                                    valid = false;
                                    break;
                                }
                            }
                            if (valid) {
                                // accepted picks which plan and time pair is converted; the token
                                // is kept in both outcomes.
                                if (response.accepted) {
                                    return new SignedIn(token, new Accepted(response.acceptedPlan, Conversions.convert(response.acceptedTime)));
                                }
                                return new SignedIn(token, new DeclinedEntitlement(response.declinedPlan, Conversions.convert(response.declinedTime)));
                            }
                        }
                    }
                    // Any 200 reply that cannot be decoded, or whose token is rejected by wa3.C or
                    // by the character check, yields VerifyFailed.
                    return VerifyFailed.INSTANCE;
                }
                if (status == 401 && tb1.a(errorBody != null ? errorBody.error : null, "code_invalid")) {
                    Integer attemptsLeft = errorBody.attemptsLeft;
                    // A missing attemptsLeft is reported as 0.
                    return new CodeInvalid(attemptsLeft != null ? attemptsLeft.intValue() : 0);
                }
                if (status == 403 && tb1.a(errorBody != null ? errorBody.error : null, "account_disabled")) {
                    return AccountDisabled.INSTANCE;
                }
                if (status == 400 && tb1.a(errorBody != null ? errorBody.error : null, "bad_request")) {
                    // A 400 bad_request is reported the same way as an unusable 200 reply.
                    return VerifyFailed.INSTANCE;
                }
                return ApiErrorMapper.statusToRateResult(status, errorBody, retryAfterValue);
            }
            default: {
                Bitmap bitmap = (Bitmap) p1;
                int intValue = ((Number) p2).intValue();
                y80 continuation = (y80) p3;
                ((BitmapCompressor) this.b).getClass();
                // p2 is read as a Number and passed as an int, with the bitmap, into a
                // MultiTaskSuspendLambda built with 7. That lambda is run through vz4.e on yj0.a
                // with the continuation.
                return vz4.e(yj0.a, new MultiTaskSuspendLambda(bitmap, intValue, null, 7), continuation);
            }
        }
    }
}
