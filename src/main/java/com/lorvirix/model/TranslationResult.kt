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
     * The constructor Java calls with a defaults mask: each set bit leaves that parameter at its
     * default.
     */
    constructor(
        originalText: String,
        segments: List<TextSegment>,
        translatedText: String,
        timestamp: String,
        screenshotPath: String?,
        note: String?,
        backendDisplayName: String?,
        ocrProvenance: OcrProvenance?,
        pendingTranslation: PendingTranslation?,
        langContext: TranslationLangContext,
        createdAtMs: Long,
        groupTexts: List<String>?,
        defaults: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        originalText,
        segments,
        translatedText,
        timestamp,
        if (defaults and 16 != 0) null else screenshotPath,
        if (defaults and 32 != 0) null else note,
        if (defaults and 64 != 0) null else backendDisplayName,
        if (defaults and 128 != 0) null else ocrProvenance,
        if (defaults and 256 != 0) null else pendingTranslation,
        langContext,
        if (defaults and 1024 != 0) System.currentTimeMillis() else createdAtMs,
        if (defaults and 2048 != 0) null else groupTexts,
    )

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
