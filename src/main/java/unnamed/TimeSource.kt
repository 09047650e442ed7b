package unnamed

/** A clock that gives the current time in milliseconds (the event store's wall-clock Clock). */
fun interface TimeSource {
    fun now(): Long
}
