/*
 * Runs one of two cloud GET requests as a coroutine body, and the constructor used picks which
 * one. Each method builds a URL from the service's base URL, wraps a request in an HttpCall and
 * executes it. An IOException becomes an Unreachable result, unless the scope is no longer active;
 * then it is rethrown as a CancellationException with the I/O error as its cause. Only the key
 * check authorizes the request with the locale, while the terms request sends the locale as a
 * query parameter.
 */
package unnamed

import android.util.Log
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class CloudRequestContinuation private constructor(
    private val caseId: Int,
    private val client: CloudService,
    private val locale: String,
) : suspend (CoroutineScope) -> Any {
    /**
     * Argument order alone picks the case: passing the client first gives caseId 0, so invoke runs
     * checkKey.
     */
    constructor(client: CloudService, locale: String) : this(0, client, locale)

    /**
     * Passing the locale first gives caseId 1, so invoke runs fetchTerms.
     */
    constructor(locale: String, client: CloudService) : this(1, client, locale)

    /**
     * Any caseId other than 0 runs fetchTerms, and the return type is Any because the two branches
     * return different result types.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = when (caseId) {
        0 -> checkKey(scope)
        else -> fetchTerms(scope)
    }

    suspend fun checkKey(scope: CoroutineScope): KeyCheckResult {
        val url = CloudService.baseUrl.newBuilder().apply {
            addPath("v1/key")
        }.build()
        val httpClient = client.httpClient()
        val request = TranslationMap(
            TranslationController(9).apply {
                this.url = url
                // Only this request is authorized; the terms request is built without calling
                // authorize.
                CloudService.authorize(this, locale)
                get()
            },
        )
        val call = HttpCall(httpClient, request)
        return try {
            // Only IOException is caught here, so any other exception from the call reaches the
            // caller unchanged.
            executeCall(call, CloudCallTask(call, 2))
        } catch (error: IOException) {
            // An I/O failure after the scope was cancelled is reported as cancellation.
            if (!scope.isActive) {
                throw CancellationException("Lexora Cloud key check cancelled").apply {
                    initCause(error)
                }
            }
            // Only the exception's class name is logged, not its message.
            Log.i("LxCloud", "key check unreachable (${error.javaClass.simpleName})")
            KeyCheckResult.Unreachable
        }
    }

    suspend fun fetchTerms(scope: CoroutineScope): TermsResult {
        val url = CloudService.baseUrl.newBuilder().apply {
            addPath("v1/terms")
            // Here the locale travels as a query parameter instead of through authorization.
            addQuery("locale", locale)
        }.build()
        val httpClient = client.httpClient()
        val request = TranslationMap(
            TranslationController(9).apply {
                this.url = url
                get()
            },
        )
        val call = HttpCall(httpClient, request)
        return try {
            executeCall(call, CloudCallTask(call, 3))
        } catch (error: IOException) {
            // An I/O failure after the scope was cancelled is reported as cancellation.
            if (!scope.isActive) {
                throw CancellationException("Lexora Cloud terms cancelled").apply {
                    initCause(error)
                }
            }
            Log.i("LxCloud", "terms unreachable (${error.javaClass.simpleName})")
            TermsResult.Unreachable
        }
    }
}
