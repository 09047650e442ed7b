package app.lookup

import com.lorvirix.ui.TranslationResultFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// ── Background data loading ────────────────────────────────────────────
// Loads the readings for the query on the IO dispatcher.
private suspend fun TranslationResultFragment.refreshResults(query: String) =
    withContext(Dispatchers.IO) { loadReadings(query) }
