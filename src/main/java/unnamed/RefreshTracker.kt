package unnamed

import java.util.concurrent.ConcurrentHashMap

/**
 * The capture service's running ingesters by key; while one of them works for the user, background
 * dictionary updates hold back.
 */
class RefreshTracker {
    @JvmField
    val ingesters = ConcurrentHashMap<Any, Ingester>()
}
