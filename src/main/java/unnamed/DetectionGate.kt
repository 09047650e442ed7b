package unnamed

/**
 * Why the furigana refresh let a new OCR result through or held it back; the OCR pipeline's gate
 * statistics count it as the OCR outcome of the read. Every decision is made on recognised text,
 * so each outcome has text present.
 */
enum class DetectionGate(@JvmField val present: Boolean) {
    AWAITING_CLEAN(true),
    EVOLVING(true),
    KANJI_CHANGED(true),
    RELEASE(true),
    SETTLED(true),
    KANA_SHIFT(true),
}
