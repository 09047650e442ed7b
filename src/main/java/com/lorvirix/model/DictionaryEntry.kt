package com.lorvirix.model

/**
 * One dictionary entry: its main headword (also read as `slug` and `key`), the written/reading
 * forms, the senses and the imported glossaries.
 *
 * `definitions` is also read as `senses`, and `glossaries` as `importedSenses`.
 */
data class DictionaryEntry(
    val mainHeadword: String,
    val packId: Long? = null,
    val isCommon: Boolean? = null,
    val pitch: List<Int> = emptyList(),
    val frequencies: List<FrequencyTag> = emptyList(),
    val headwords: List<Headword> = emptyList(),
    val definitions: List<Sense> = emptyList(),
    val freqScore: Int = 0,
    val alternateForms: List<String>? = null,
    val isSearchOnly: Boolean = false,
    val isExpression: Boolean = false,
    val glossaries: List<ImportedSenseGroup> = emptyList(),
) {
    /**
     * The constructor Java calls with a defaults mask: each set bit leaves that parameter at its
     * default.
     */
    constructor(
        mainHeadword: String,
        packId: Long?,
        isCommon: Boolean?,
        pitch: List<Int>?,
        frequencies: List<FrequencyTag>?,
        headwords: List<Headword>?,
        definitions: List<Sense>?,
        freqScore: Int,
        alternateForms: List<String>?,
        isSearchOnly: Boolean,
        isExpression: Boolean,
        glossaries: List<ImportedSenseGroup>?,
        defaults: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        mainHeadword,
        if (defaults and 2 != 0) null else packId,
        if (defaults and 4 != 0) null else isCommon,
        if (defaults and 8 != 0 || pitch == null) emptyList() else pitch,
        if (defaults and 16 != 0 || frequencies == null) emptyList() else frequencies,
        if (defaults and 32 != 0 || headwords == null) emptyList() else headwords,
        if (defaults and 64 != 0 || definitions == null) emptyList() else definitions,
        if (defaults and 128 != 0) 0 else freqScore,
        if (defaults and 256 != 0) null else alternateForms,
        if (defaults and 512 != 0) false else isSearchOnly,
        if (defaults and 1024 != 0) false else isExpression,
        if (defaults and 2048 != 0 || glossaries == null) emptyList() else glossaries,
    )

    val slug: String get() = mainHeadword
    val key: String get() = mainHeadword
    val senses: List<Sense> get() = definitions
    val importedSenses: List<ImportedSenseGroup> get() = glossaries
}
