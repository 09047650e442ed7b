/*
 * Serves as a suspend function on a string, passing the application context to dictionary
 * preparation when mode is 0 and to entry lookup otherwise.
 */
package unnamed

import android.content.Context

class ContextLoader(@JvmField val mode: Int, val context: Context) : suspend (String) -> Any? {
    override suspend fun invoke(input: String): Any? {
        val appContext = context.applicationContext
        return when (mode) {
            0 -> DictionaryLookup3.prepareDictionary(appContext, input)
            else -> DictionaryLookup3.lookupEntry(appContext, input)
        }
    }
}
