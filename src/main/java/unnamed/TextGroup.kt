package unnamed

/** An OCR group (text, bounds, lines) under the name the camera session reads it by. */
typealias TextGroup = OcrGroup

/**
 * A copy of this result holding [groups] instead of its own; the image import names them [lines].
 */
fun OcrResult.copy(groups: List<OcrGroup>? = null, lines: List<OcrGroup>? = null): OcrResult =
    OcrResult.copy(this, null, null, groups ?: lines ?: this.groups, 3)

/** The result's groups, as the image import reads them. */
val OcrResult.lines: List<OcrGroup> get() = groups
