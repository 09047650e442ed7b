package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Executes [request] on [owner]'s client and reads the whole response. */
class ExecuteRequestTask(
    private val owner: DownloadClient,
    private val request: ApiRequest,
    completion: Continuation<*>?,
    arity: Int,
) : suspend (CoroutineScope) -> RawResponse {

    override suspend fun invoke(scope: CoroutineScope): RawResponse =
        owner.client.newCall(DownloadClient.buildRequest(owner, request)).execute().use { response ->
            RawResponse(response.code, response.body.bytes())
        }
}
