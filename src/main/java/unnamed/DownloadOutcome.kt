package unnamed

/** How an on-device model download ended. */
interface DownloadOutcome

object DownloadSuccess : DownloadOutcome

/** Refused before downloading, for [reason]. */
class DownloadBlocked(@JvmField val reason: RefusalReason) : DownloadOutcome {
    /** The refusal as the logs state it. */
    val userMessage: String
        get() = when (reason) {
            is InsufficientRam -> "needs ${reason.needed} bytes of memory, the device has ${reason.available}"
            is InsufficientStorage -> "needs ${reason.needed} bytes of free storage, ${reason.available} are free"
            else -> reason.toString()
        }
}

class DownloadFailure(@JvmField val message: String, @JvmField val cause: Throwable? = null) : DownloadOutcome {
    /** [message] as the logs state it. */
    val userMessage: String get() = message
}

object DownloadCancelled : DownloadOutcome

/** Why a model download is refused: the device lacks memory or free storage (byte counts). */
interface RefusalReason

class InsufficientRam(@JvmField val needed: Long, @JvmField val available: Long) : RefusalReason

class InsufficientStorage(@JvmField val needed: Long, @JvmField val available: Long) : RefusalReason

/** The storage refusal as the downloader names it. */
typealias InsufficientSpace2 = InsufficientStorage
