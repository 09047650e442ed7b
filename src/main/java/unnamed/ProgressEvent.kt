package unnamed

/** Progress of a local audio import: bytes copied so far (of the expected size, -1 when unknown), then the check of the copy. */
sealed class ProgressEvent {
    object Started : ProgressEvent()

    class CopyingProgress(@JvmField val copied: Long, @JvmField val expected: Long) : ProgressEvent() {
        val copiedBytes: Long get() = copied
        val totalBytes: Long get() = expected
    }
}

/** The import's progress events under the name the importer reports them by. */
object ImportProgress {
    @JvmField
    val Started: ProgressEvent = ProgressEvent.Started
}
