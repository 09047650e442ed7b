/*
 * Runs a dictionary search for query and locale through the API.
 */
package unnamed

suspend fun DictionaryLookupContinuation(api: HttpRequest, query: String, locale: String): Any? {
    return api.search(query, locale)
}
