/*
 * Sends one chat-completion request and returns the text of the first choice. The body holds a
 * system message and a user message. The caller's transform is applied to it, and then the
 * per-model fields from retryPolicy. A Key credential becomes a bearer header. The response is
 * checked in a fixed order: keyless refusal, 401, 429, other failures, then success. The 400, 429
 * and 5xx cases also feed the service's cooldown state, and IO failures are reported to the
 * cooldown listener before being rethrown.
 */
package unnamed

import android.util.Log
import java.io.IOException
import java.util.Collections
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import okhttp3.MediaType.Companion.toMediaType
import unnamed.AuthCredentials.NONE as NoAuth
import unnamed.AuthCredentials.Key as Key
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Chat-completion call for [OpenAiBackend] ([chatCompletion]).
 */

@Suppress("DEPRECATION")
internal suspend fun chatCompletion(
    service: OpenAiBackend,
    requestConfig: RequestConfig,
    input: String,
    systemPrompt: String
): String {
    val rateListener = service.cooldown
    // refreshFingerprint runs before resolveAuth. A null credential stops the call with an AUTH
    // error before the request is built.
    service.refreshFingerprint()
    val auth = service.resolveAuth()
        ?: throw AiException("OpenAI API key not configured", ErrorInfo2(ErrorCode.AUTH))

    // Trailing slashes are trimmed so the join below has one slash, e.g. "host/v1/" becomes
    // "host/v1" and the URL ends "/v1/chat/completions".
    val url = service.orgKeyProvider().trim().trimEnd('/')
    val model = service.apiKeyProvider()

    val t0 = System.nanoTime()
    val tag = requestConfig.tag
    Log.i("OpenAI", "$tag begin model=$model inLen=${input.length}")

    val body = buildJsonObject {
        put("model", model)
        putJsonArray("messages") {
            addJsonObject {
                put("role", "system")
                put("content", systemPrompt)
            }
            addJsonObject {
                put("role", "user")
                put("content", input)
            }
        }
        requestConfig.requestTransform(this)
        // These puts come after the transform, so a key set by both ends up with the retryPolicy
        // value.
        service.retryPolicy(model).forEach { (k, v) -> put(k, v) }
    }.toString()

    val builder = Request.Builder()
    builder.url("$url/chat/completions")
    // Only a Key credential adds an Authorization header; NONE and any other kind send no header.
    val authHeaders: Map<String, String> = when (auth) {
        NoAuth -> emptyMap()
        is Key -> Collections.singletonMap("Authorization", "Bearer ${auth.value}")
        else -> emptyMap()
    }
    for ((k, v) in authHeaders) {
        builder.header(k, v)
    }
    builder.header("Content-Type", "application/json")
    builder.method("POST", body.toRequestBody("application/json".toMediaType()))
    val req = builder.build()

    try {
        // Keyless calls use the lazily created client inside a cancellable wrapper whose handler
        // cancels the call. Keyed calls run execute directly.
        val httpClient = if (requestConfig.keyless) service.lazyDispatcher.value
            else service.httpClient
        val call = httpClient.newCall(req)
        val response = if (!requestConfig.keyless) {
            call.execute()
        } else {
            // Cancelling the coroutine cancels the in-flight call
            suspendCancellableCoroutine { cont ->
                cont.invokeOnCancellation { call.cancel() }
                cont.resumeWith(runCatching { call.execute() })
            }
        }
        response.use {
            OpenAiBackend.throwOnKeylessRefusal(service, auth, it)
            val code = it.code

            when {
                code == 401 -> {
                    throw ApiKeyException(2)
                }

                code == 429 -> {
                    val hints = RateLimitHints(
                        it.header("retry-after"),
                        it.header("x-ratelimit-reset-requests"),
                        it.header("x-ratelimit-reset-tokens"),
                        it.header("ratelimitbysize-reset")
                    )
                    val raw = it.body.string()
                    // Only the first 500 characters are logged; classifyRateLimit still gets the
                    // full body and the reset hints.
                    val bodySnippet = raw.take(500)
                    Log.w("OpenAI", "429 $hints body=$bodySnippet")
                    throw ApiKeyException(OpenAiBackend.classifyRateLimit(service, raw, hints), 3)
                }

                !it.isSuccessful -> {
                    val raw = it.body.string()
                    // Newlines become spaces so the 300-character snippet logs on one line; the
                    // same snippet goes into the thrown message.
                    val snippet = raw.take(300).replace('\n', ' ')
                    Log.w("OpenAI", "$tag error code=$code body=$snippet")
                    if (code == 400) {
                        // A 400 that is not credit exhaustion throws the caller's own error.
                        // Exhaustion first sets a 300_000 ms (five-minute) billing cooldown, then
                        // throws.
                        if (!OpenAiBackend.isCreditExhausted(service, raw)) {
                            throw requestConfig.badRequestError(raw)
                        }
                        rateListener?.setCooldownUntil(
                            System.currentTimeMillis() + 300_000L,
                            "Billing exhausted",
                            CooldownReason.BILLING
                        )
                        throw AiException("OpenAI error 400: $snippet", ErrorInfo2(ErrorCode.BILLING, 400))
                    }
                    // Only status 500 and above escalates the cooldown; other 4xx codes just throw
                    // the mapped error.
                    if (code >= 500) rateListener?.escalate(CooldownKind.RateLimit, "Server error", CooldownReason.SERVER_ERROR)
                    throw AiException(
                        "OpenAI error $code: $snippet",
                        NetworkErrorMapper.fromHttpCode(code)
                    )
                }

                else -> {
                    val raw = it.body.string()
                    val chatResponse = JsonHolder.json.decodeFromString(OpenAiChatResponse.serializer(), raw)
                    val content = chatResponse.choices
                        .firstOrNull()?.message?.text
                        ?: throw requestConfig.errorSupplier()

                    chatResponse.usage?.let { usage ->
                        service.usageTracker.record(
                            inputTokens = usage.promptTokens,
                            outputTokens = usage.completionTokens
                        )
                    }

                    // Converts nanoseconds to whole milliseconds, e.g. 1_234_567_890 ns elapsed
                    // logs 1234.
                    val totalMs = (System.nanoTime() - t0) / 1_000_000L
                    Log.i("OpenAI", "$tag ok totalMs=$totalMs outLen=${content.length}")

                    return content
                }
            }
        }
    } catch (e: IOException) {
        // Availability exceptions and keyless calls are rethrown without being counted as a
        // network failure.
        if (e !is Availability && !requestConfig.keyless) {
            // Report connection failures to the rate listener
            rateListener?.onNetworkFailure("Connection failed")
        }
        throw e
    }
}
