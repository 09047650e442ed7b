package unnamed

/** Takes the priority code that android.util.Log returns; the log line is already written. */
object LogSink {
    @JvmStatic
    fun record(result: Int) {
    }
}
