package com.lorvirix.model

/**
 * createdAtMs is stamped at construction; copy() keeps the existing value rather than re-stamping
 * it.
 */
data class TranslationResult(
    val originalText: String,
    val segments: List<TextSegment>,
    val translatedText: String,
    val timestamp: String,
    val screenshotPath: String? = null,
    val note: String? = null,
    val backendDisplayName: String? = null,
    val ocrProvenance: OcrProvenance? = null,
    val pendingTranslation: PendingTranslation? = null,
    val langContext: TranslationLangContext,
    val createdAtMs: Long = System.currentTimeMillis(),
    /** Source texts of the individual translation units, or `null` when the
     *  result was translated as a single unit. */
    val groupTexts: List<String>? = null,
) {
    /**
     * The translation units: [groupTexts] when present and non-empty,
     * otherwise [originalText] as the single unit.
     */
    fun getTranslationUnits(): List<String> =
        groupTexts?.takeIf { it.isNotEmpty() } ?: listOf(originalText)

    companion object {
        // Same text as TextSegments.GROUP_SEPARATOR.
        const val UNIT_SEPARATOR = "\n\n"
    }
}
