package unnamed

/** A routed batch: one result per text ([merged]) and the raw answers of the online call. */
data class CombinedResult(val merged: List<Any?>, val online: List<*>)
