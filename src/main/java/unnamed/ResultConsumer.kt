package unnamed

/**
 * Observes a stream of values: each new value, or the error that ended it.
 */
interface ResultConsumer {
    fun deliver(value: Any?)

    fun onError(e: Throwable)
}
