package unnamed

/** Progress state sent once a model's transfer is done and its SHA-256 is being checked. */
object DownloadVerifying : DownloadSizes

/**
 * Hands the transfer's byte progress on to [progress], measured against [expectedSize] (the
 * catalog size) when the server sends no length.
 */
class DownloadProgressForwarder(
    private val expectedSize: Long,
    private val progress: Transformer<Any, Unit>,
) : Transformer<Any?, Any?> {
    override fun transform(obj: Any?): Any? {
        val range = obj as? ByteRange
        progress.transform(if (range != null && range.total <= 0L) ByteRange(range.downloaded, expectedSize) else obj)
        return Unit
    }
}
