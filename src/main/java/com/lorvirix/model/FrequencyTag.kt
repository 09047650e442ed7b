package com.lorvirix.model

/**
 * One frequency badge: the dictionary it comes from, the text shown, the dictionary's accent
 * colour and the numeric value when there is one.
 */
data class FrequencyTag(
    val source: String,
    val display: String,
    val accentColor: Int? = null,
    val value: Double? = null,
)
