package unnamed

import android.content.Context

class ContextLoader(@JvmField val mode: Int, val context: Context) {
    suspend operator fun invoke(input: String): Any? {
        val appContext = context.applicationContext
        // Mode 0 resolves normally; every other value takes the alternate path.
        return when (mode) {
            0 -> DictionaryLookup3.resolve(appContext, input)
            else -> DictionaryLookup3.resolveAlternate(appContext, input)
        }
    }
}
