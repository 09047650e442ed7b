package com.lorvirix.model

/**
 * One row of the headword's reading list.
 *
 * `written`: written form for this reading, or null for a reading-only
 * headword.
 *
 * `reading`: the reading. Always non-null inside a row, since rows are
 * only built for headwords that have a reading.
 *
 * `pitch`: pitch positions for this specific (written, reading) pair.
 *
 * `bolded`: true iff the occurrence reading is non-null and matches this
 * row's reading.
 */
data class ReadingRow(
    val written: String?,
    val reading: String,
    val pitch: List<Int>,
    val bolded: Boolean,
)
