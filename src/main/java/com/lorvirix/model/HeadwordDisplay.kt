/*
 * Pairs a non-null written form with an optional reading, pitch and frequencies.
 */
package com.lorvirix.model

data class HeadwordDisplay(
    val written: String,
    val reading: String?,
    val pitch: List<Int> = emptyList(),
    val frequencies: List<FrequencyTag> = emptyList()
)
