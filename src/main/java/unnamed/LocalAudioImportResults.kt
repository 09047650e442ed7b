package unnamed

/** The picked file is not an SQLite database; nothing was written. */
object InvalidFile : ImportResult

/** The copy ended short: [copiedBytes] were read of the [expectedBytes] the file announced. */
data class ImportSuccess(val copiedBytes: Long, val expectedBytes: Long) : ImportResult
