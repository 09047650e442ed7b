package unnamed

/** Why the furigana refresh let a new OCR result through or held it back. */
enum class DetectionGate { AWAITING_CLEAN, EVOLVING, KANJI_CHANGED, RELEASE, SETTLED, KANA_SHIFT }
