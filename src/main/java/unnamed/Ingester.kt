package unnamed

/** A running ingester the capture service tracks in its [RefreshTracker]. */
interface Ingester {
    /** Whether the user started it and is waiting on it. */
    val isActiveUser: Boolean
}
