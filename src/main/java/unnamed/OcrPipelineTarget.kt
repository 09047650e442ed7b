package unnamed

/** Gets the translated blocks of a capture, each time more of them are in (OcrOverlayHolder reads it as ResultsCallback). */
typealias BlocksCallback = (List<TextBox>) -> Unit

/**
 * What the capture pipeline hands its OCR blocks and results to. The Java side reads the same
 * members as CaptureSessionFactory.
 */
interface OcrPipelineTarget {
    fun buttonAction(): OverlayMode

    fun onOverlayClosed(callback: OverlayCallback)

    suspend fun translateBlocks(
        blocks: List<OcrBlock>,
        frame: CapturedFrame,
        originX: Int,
        originY: Int,
        onResults: BlocksCallback,
        source: OcrSource,
    ): Any?

    fun isActive(): Boolean

    fun showResults(
        items: ArrayList<*>,
        ocrResult: OcrResult?,
        primaryFlag: Boolean,
        secondaryFlag: Boolean,
        onShown: Invokable0?,
        callback: OverlayCallback?,
    ): Unit
}
