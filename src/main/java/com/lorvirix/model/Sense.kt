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
) {
    /**
     * The constructor Java calls with a defaults mask: each set bit leaves that parameter at its
     * default.
     */
    constructor(
        targetDefinitions: List<String>,
        partsOfSpeech: List<String>,
        tags: List<String>,
        restrictions: List<String>,
        info: List<String>,
        misc: List<String>?,
        examples: List<Example>?,
        defaults: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        targetDefinitions,
        partsOfSpeech,
        tags,
        restrictions,
        info,
        if (defaults and 32 != 0 || misc == null) emptyList() else misc,
        if (defaults and 64 != 0 || examples == null) emptyList() else examples,
    )
}
