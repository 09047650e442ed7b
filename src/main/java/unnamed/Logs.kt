package unnamed

/**
 * Logging under the names the camera and observer code call; each hands on to AppLog.
 */
object Logs {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        AppLog.debug(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String, throwable: Throwable?) {
        AppLog.errorWithCause(tag, msg, throwable)
    }
}
