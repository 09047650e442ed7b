package unnamed

/** Audio bytes with the container format sniffed from their magic bytes. */
class FormatBytes(val bytes: ByteArray, val format: AudioContainer)
