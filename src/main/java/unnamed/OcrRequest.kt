package unnamed

import kotlinx.coroutines.Job

/**
 * One OCR read of a frame: the source language, the frame width, the target language, a tag that
 * names the read in the logs, the surface it runs for, the part of the frame to read, whether
 * debug boxes are wanted, and a callback that receives the job reporting progress.
 */
class OcrRequest(
    @JvmField val source: SourceLangId,
    @JvmField val width: Int,
    @JvmField val target: String,
    @JvmField val tag: String,
    @JvmField val surface: OverlayMode,
    @JvmField val crop: CropRegion,
    @JvmField val debug: Boolean = false,
    @JvmField val onPartial: (suspend (Job) -> Unit)? = null,
)

/** The OCR request under the name the image import builds it by. */
typealias ReadRequest = OcrRequest
