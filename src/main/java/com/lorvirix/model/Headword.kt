/*
 * Holds a word's written form and/or reading, both nullable, with priority, pitch, frequency and
 * rank data. A secondary constructor takes every value plus a bitmask and restores the default for
 * each set bit.
 */
package com.lorvirix.model

/**
 * Mask bits 4 to 256 map in order to hasPriority through ukApplicable. For example, defaults = 12
 * forces hasPriority to false and pitch to empty. A null pitch or frequencies list also becomes
 * empty.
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
) {
    /**
     * The constructor Java calls with a defaults mask: each set bit leaves that parameter at its
     * default.
     */
    constructor(
        written: String?,
        reading: String?,
        hasPriority: Boolean,
        pitch: List<Int>?,
        frequencies: List<FrequencyTag>?,
        rankScore: Int,
        isSearchOnly: Boolean,
        isRareForm: Boolean,
        ukApplicable: Boolean,
        defaults: Int,
        @Suppress("UNUSED_PARAMETER") marker: Any?,
    ) : this(
        written,
        reading,
        if (defaults and 4 != 0) false else hasPriority,
        if (defaults and 8 != 0 || pitch == null) emptyList() else pitch,
        if (defaults and 16 != 0 || frequencies == null) emptyList() else frequencies,
        if (defaults and 32 != 0) 0 else rankScore,
        if (defaults and 64 != 0) false else isSearchOnly,
        if (defaults and 128 != 0) false else isRareForm,
        if (defaults and 256 != 0) true else ukApplicable,
    )
}
