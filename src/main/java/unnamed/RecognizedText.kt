package unnamed

import com.lorvirix.model.TextSegment

/**
 * The texts of a set of overlay boxes: their source texts joined by lines, their translations
 * joined by blank lines, one segment per box and the non-empty source texts.
 */
data class RecognizedText(
    val text: String,
    val translatedText: String,
    val segments: List<TextSegment>,
    val groupTexts: List<String>,
    // The recognised blocks with their bounds, where the recogniser gives them.
    val layout: OcrTextLayout = OcrTextLayout(emptyList()),
    // The boxes themselves, placed on the display, as the overlay draws them.
    val boxes: List<TextBox> = emptyList(),
    // The read's text groups, which the overlay's other modes (readings, definitions) are drawn from.
    val groups: List<OcrGroup> = emptyList(),
    // The mode the boxes were drawn for (FURIGANA for a furigana hold's readings), which the results window's pill names.
    val mode: OverlayMode = OverlayMode.TRANSLATION,
)
