package unnamed

/**
 * What an OCR read gives: the result (null when nothing was read), the engine that read it and the
 * translations that came with it.
 */
class OcrOutput(
    @JvmField val result: OcrResult?,
    @JvmField val engine: OcrEngineInfo?,
    @JvmField val trace: OcrTrace?,
) {
    /** The image import's name for [trace]. */
    val context: OcrTrace? get() = trace
}

/** The OCR read's output under the name the image import reads it by. */
typealias FrameReadResult = OcrOutput
