@file:JvmName("ReadingRowsKt")

package com.lorvirix.model

/**
 * Build the deduplicated reading rows for an entry.
 *
 *   - Dedup by raw `headword.reading`, keeping the headword with the
 *     highest rank-score for each reading.
 *   - Order: by descending rank-score; ties keep insertion order.
 *   - `bolded` is set by matching the row's raw reading against
 *     [occurrenceReading]; a null [occurrenceReading] leaves every row
 *     unbolded.
 */
internal fun DictionaryEntry.orderedReadingRows(
    occurrenceReading: String?,
): List<ReadingRow> {

    val readingToBestHeadword = LinkedHashMap<String, Headword>()
    for (headword in headwords) {
        // Headwords without a reading produce no row. If none has a reading, the result is empty.
        val reading = headword.reading ?: continue
        val prior = readingToBestHeadword[reading]
        // The strict greater-than keeps the earlier headword on a tie.
        if (prior == null || headword.rankScore > prior.rankScore) {
            readingToBestHeadword[reading] = headword
        }
    }

    // This is a stable sort, so equal scores keep the first-seen order of their readings.
    // Replacing a map value does not move its key.
    return readingToBestHeadword.values
        .sortedByDescending { it.rankScore }
        .map { headword ->
            ReadingRow(
                written = headword.written,
                // Only headwords with a non-null reading were collected above.
                reading = headword.reading!!,
                pitch = headword.pitch,
                bolded = occurrenceReading != null &&
                    headword.reading == occurrenceReading,
            )
        }
}
