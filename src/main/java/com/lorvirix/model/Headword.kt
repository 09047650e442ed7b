package com.lorvirix.model

/**
 * Both written and reading may be null; the type requires neither.
 */
data class Headword(
    val written: String?,
    val reading: String?,
    val hasPriority: Boolean = false,
    val pitch: List<Int> = emptyList(),
    val frequencies: List<FrequencyTag> = emptyList(),
    val rankScore: Int = 0,
    val isSearchOnly: Boolean = false,
    val isRareForm: Boolean = false,
    val ukApplicable: Boolean = true
)
