package unnamed

/**
 * Logging under the names the camera and observer code call; each hands on to AppLog.
 */
object Logs {
    /** ln 2: the speed slider's position is log2 of the speed, so -1..1 spans 0.5x..2x. */
    const val LOG_BASE = 0.6931471805599453

    @JvmStatic
    fun debug(tag: String, msg: String) {
        AppLog.debug(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?) {
        AppLog.errorWithCause(tag, msg, throwable)
    }
}
