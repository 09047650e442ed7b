package unnamed

/** How an on-device model download ended. */
interface DownloadOutcome

object DownloadSuccess : DownloadOutcome

/** Refused before downloading, for [reason]. */
class DownloadBlocked(@JvmField val reason: RefusalReason) : DownloadOutcome

class DownloadFailure(@JvmField val message: String, @JvmField val cause: Throwable? = null) : DownloadOutcome

object DownloadCancelled : DownloadOutcome

/** Why a model download is refused: the device lacks memory or free storage (byte counts). */
interface RefusalReason

class InsufficientRam(@JvmField val needed: Long, @JvmField val available: Long) : RefusalReason

class InsufficientStorage(@JvmField val needed: Long, @JvmField val available: Long) : RefusalReason

/** The storage refusal as the downloader names it. */
typealias InsufficientSpace2 = InsufficientStorage
