package com.lorvirix.model

import unnamed.Category2
import unnamed.DisplayGeometry2
import unnamed.LiveRegion

/**
 * Records how an OCR result was produced. The three probe fields default to null, meaning unknown,
 * so a provenance built without probing stays re-readable; only a known own-overlay frame blocks
 * re-reading.
 */
data class OcrProvenance(
    val engineLabel: String,
    val engineToken: String,
    val displayId: Int,
    val sourceLangId: Category2,
    val region: LiveRegion,
    /**
     * Whether the live frame that was OCRed contained system-UI chrome
     * (navbar, clock, battery, …) pixels. `null` = unknown / not probed.
     */
    val frameIncludesSystemUi: Boolean? = null,
    /**
     * Whether the live frame contained our own overlays. Same `null` contract
     * as [frameIncludesSystemUi].
     */
    val frameIncludesOwnOverlays: Boolean? = null,
    /**
     * The capture-display geometry the OCRed frame was laid out for.
     * `null` = unknown.
     */
    val frameGeometry: DisplayGeometry2? = null,
) {
    /**
     * Whether re-reading the entry's region can possibly help: false when our own
     * overlays sat over the live frame. Unknown (`null`) stays re-readable;
     * `frameIncludesSystemUi` never factors in.
     */
    val canReRead: Boolean get() = frameIncludesOwnOverlays != true
}
