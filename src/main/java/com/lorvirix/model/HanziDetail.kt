/*
 * Groups a hanzi character's readings and meanings into entries, alongside commonness and
 * frequency data.
 */
package com.lorvirix.model

data class HanziDetail(
    override val literal: Char,
    val entries: List<HanziEntry>,
    val isCommon: Boolean,
    val freqScore: Int,
    override val meaningsLang: String = "en",
    val frequencies: List<FrequencyTag> = emptyList()
) : CharacterDetail
