package app.lookup

import android.content.Context
import app.dictionary.DictionaryRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Runs a dictionary lookup for a term on the IO dispatcher and returns its result.
suspend fun warmDictionary(ctx: Context, term: String) =
    withContext(Dispatchers.IO) {
        // Passes the application context, so no Activity context reaches the cache.
        DictionaryRepository.getCacheFor(ctx.applicationContext).tokenizeLookup(term)
    }
