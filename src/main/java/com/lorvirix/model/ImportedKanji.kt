/*
 * Holds imported kanji meanings, tagged by language, with on and kun readings kept apart.
 */
package com.lorvirix.model

data class ImportedKanji(
    val meanings: List<String>,
    val onReadings: List<String>,
    val kunReadings: List<String>,
    val meaningsLang: String,
    val combinedReadings: List<String> = emptyList()
)
