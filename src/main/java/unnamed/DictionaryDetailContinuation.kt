/*
 * Passes a dictionary response to the API's details call.
 */
package unnamed

import com.lorvirix.model.DictionaryResponse

suspend fun DictionaryDetailContinuation(api: HttpRequest, response: DictionaryResponse): Any? {
    return api.details(response)
}
