package unnamed

import kotlinx.coroutines.Deferred

/** An in-flight job of the sentence cache and the sentence it works on. */
data class CachedTranslation(val text: String, val deferred: Deferred<*>)
