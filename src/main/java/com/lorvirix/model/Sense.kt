package com.lorvirix.model

/**
 * One sense (meaning) of a headword.
 *
 * `targetDefinitions` holds one string per gloss.
 */
data class Sense(
    val targetDefinitions: List<String>,
    val partsOfSpeech: List<String>,
    /**
     * Sense-level qualifier markers.
     */
    val tags: List<String>,
    val restrictions: List<String>,
    val info: List<String>,

    /**
     * Miscellaneous usage markers. Defaults to an empty list.
     */
    val misc: List<String> = emptyList(),

    /**
     * Per-sense example sentences. Defaults to an empty list.
     */
    val examples: List<Example> = emptyList(),
)
