package com.lorvirix.model

/**
 * One kanji: meanings (in [meaningsLang]), ON and kun readings (empty when [combinedReadings]
 * are given instead), JLPT level, school grade, stroke count (0 when unknown) and frequency tags.
 */
data class KanjiDetail(
    val kanji: Char,
    val meanings: List<String>,
    override val meaningsLang: String = "en",
    val onReadings: List<String> = emptyList(),
    val kunReadings: List<String> = emptyList(),
    val jlpt: Int = 0,
    val grade: Int = 0,
    val strokeCount: Int = 0,
    val frequency: List<FrequencyTag> = emptyList(),
    val combinedReadings: List<String> = emptyList(),
) : CharacterDetail {
    override val literal: Char get() = kanji
}
