package unnamed

/**
 * What a recognizer is asked for a crop: the [language] whose script is read, and the [listener]
 * told of the recognizer's progress (cleared when requests are compared for the no-text cache).
 */
data class RecognizeRequest(
    val language: Category2,
    val listener: Any?,
)

/**
 * What a recognizer gave for a crop: the text found ([result], null when none), the [cache] handle
 * of the result's memory, the recognizer's report ([callback]) and whether it came [fromCache].
 */
class RecognizeOutput(
    @JvmField val result: OcrResult?,
    @JvmField val cache: ImageLease?,
    @JvmField val callback: Any?,
    @JvmField val fromCache: Boolean,
)
