package app.ocr

import com.google.mlkit.vision.text.Text

/** Lines read as one capture; [left] and [right], when set, override the lines' own edges. */
class OcrLineGroup(val lines: List<Text.Line>, val left: Int?, val right: Int?)
