package unnamed

import android.util.Log
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The LorviRix Cloud account client. The server's address is the base-URL setting kept in the app's
 * preferences; with none set every call ends as unreachable.
 */
class CloudService(private val client: OkHttpClient) {
    fun httpClient(): OkHttpClient = client

    companion object {
        const val BASE_URL_KEY = "pt_cloud_base_url"

        @JvmStatic
        val baseUrl: HttpUrl
            get() {
                val value = AppConfig.getSession().settings.prefs.getString(BASE_URL_KEY, null)
                return value?.trim()?.toHttpUrlOrNull() ?: throw IOException("no LorviRix Cloud base URL set")
            }

        @JvmStatic
        fun authorize(builder: Request.Builder, key: String) {
            builder.header("Authorization", "Bearer $key")
        }
    }
}

object CloudApi {
    private val shared: CloudService by lazy { CloudService(OkHttpClient()) }

    @JvmStatic
    fun client(): CloudService = shared
}

fun HttpUrl.Builder.addPath(path: String): HttpUrl.Builder = addPathSegments(path)

fun HttpUrl.Builder.addQuery(name: String, value: String?): HttpUrl.Builder = addQueryParameter(name, value)

/** What a cloud call gave that is not particular to one endpoint. */
sealed class HttpResult {
    /** A sign-in code was mailed: it lives expiresIn seconds, a new one may be asked after resendAfter. */
    class SentInfo(val expiresIn: Int, val resendAfter: Int) : HttpResult() {
        companion object {
            /** The 200 body of v1/signin, or null when it does not carry both numbers. */
            @JvmStatic
            fun fromBody(body: String): SentInfo? {
                val fields = jsonFields(body) ?: return null
                val expiresIn = fields["expires_in"]?.toIntOrNull() ?: return null
                val resendAfter = fields["resend_after"]?.toIntOrNull() ?: return null
                return SentInfo(expiresIn, resendAfter)
            }
        }
    }

    class Closed(val reason: String?) : HttpResult()

    object Unreachable : HttpResult()
}

/** The sign-in code request's own refusals. */
sealed class RequestCodeOutcome {
    class RateLimited(val retryAfter: Int?) : RequestCodeOutcome()
    class TooManyCodes(val retryAfter: Int?) : RequestCodeOutcome()
    class OfflineNew(val retryAfter: Int?) : RequestCodeOutcome()
    class MailFailed(val retryAfter: Int?) : RequestCodeOutcome()
    class Unavailable(val retryAfter: Int?) : RequestCodeOutcome()
    object BadEmail : RequestCodeOutcome()
    object BadCode : RequestCodeOutcome()
    object Malformed : RequestCodeOutcome()
}

private val JSON_TYPE = "application/json; charset=utf-8".toMediaType()

/**
 * Posts [json] to [path] under the base URL and hands the status, the body and the Retry-After
 * seconds to [classify]. An I/O failure (no base URL included) is HttpResult.Unreachable. Blocking:
 * callers run it on the IO dispatcher.
 */
fun SievedPost(path: String, json: String, client: CloudService, label: String, classify: (Int, String, Int?) -> Any): Any {
    return try {
        val url = CloudService.baseUrl.newBuilder().addPathSegments(path).build()
        val request = Request.Builder().url(url).post(json.toRequestBody(JSON_TYPE)).build()
        client.httpClient().newCall(request).execute().use { response ->
            val retryAfter = response.header("Retry-After")?.trim()?.toIntOrNull()
            classify(response.code, response.body.string(), retryAfter)
        }
    } catch (error: IOException) {
        // Only the exception class name is logged, not its message.
        Log.i("LxCloud", "$label unreachable (${error.javaClass.simpleName})")
        HttpResult.Unreachable
    }
}

/**
 * The code check: 200 gives the device's client key and the entitlement, a refused code is BadCode,
 * and the other statuses read as for the code request.
 */
fun classifyVerifyCode(code: Int, body: String, retryAfter: Int?): Any {
    if (code == 200) {
        val fields = jsonFields(body) ?: return RequestCodeOutcome.Malformed
        val key = fields["key"] ?: return RequestCodeOutcome.Malformed
        val entitled = fields["entitled"]?.toBooleanStrictOrNull() ?: return RequestCodeOutcome.Malformed
        var mask = 3
        if (fields["source"] != null) mask = mask or 4
        if (fields["entitled_until"] != null) mask = mask or 8
        if (fields["last_source"] != null) mask = mask or 16
        if (fields["ended_at"] != null) mask = mask or 32
        return VerifyOkBody(mask, key, entitled, fields["source"], fields["entitled_until"], fields["last_source"], fields["ended_at"])
    }
    val error = ApiErrorMapper.parseErrorType(body)
    if ((code == 400 || code == 401) && error == "invalid_code") return RequestCodeOutcome.BadCode
    return ApiErrorMapper.classifyRequestCode(code, body, retryAfter)
}

/** The string and number fields of a JSON object body, or null when the body is no JSON object. */
private fun jsonFields(body: String): Map<String, String?>? {
    val element = try {
        JsonHolder.json.parseToJsonElement(body)
    } catch (error: IllegalArgumentException) {
        return null
    }
    val obj = element as? kotlinx.serialization.json.JsonObject ?: return null
    return obj.mapValues { (_, value) -> (value as? kotlinx.serialization.json.JsonPrimitive)?.takeUnless { it is kotlinx.serialization.json.JsonNull }?.content }
}

/** An ISO-8601 instant from the server, as epoch milliseconds; null when absent or unreadable. */
fun cloudInstantMillis(value: String?): Long? {
    if (value == null) return null
    for (pattern in arrayOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX")) {
        try {
            return SimpleDateFormat(pattern, Locale.US).parse(value)?.time
        } catch (error: ParseException) {
        }
    }
    return null
}
