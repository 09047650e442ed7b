package unnamed

/** The OCR engine that read a frame: its display name and its version token. */
class OcrEngineInfo(
    @JvmField val name: String,
    @JvmField val version: String,
)
