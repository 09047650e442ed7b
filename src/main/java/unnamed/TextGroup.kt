package unnamed

/** An OCR group (text, bounds, lines) under the name the camera session reads it by. */
typealias TextGroup = OcrGroup

/** A copy of this result holding [groups] instead of its own. */
fun OcrResult.copy(groups: List<OcrGroup>): OcrResult = OcrResult.copy(this, null, null, groups, 3)
