package com.lorvirix.model

/**
 * Whether [headword] is written as [form], or is a reading-only headword read as [form].
 */
private fun matchesForm(headword: Headword, form: String?): Boolean =
    form != null && (headword.written == form || (headword.written == null && headword.reading == form))

/**
 * The headword that best fits a lookup: one matching the surface or lookup form with the given
 * reading, then one matching either form, then one with the reading, then the first displayable
 * one. Null only when the entry has no headwords.
 */
fun DictionaryEntry.selectHeadword(surface: String?, lookupForm: String?, reading: String?): Headword? {
    val byForm = headwords.filter { matchesForm(it, surface) || matchesForm(it, lookupForm) }
    return byForm.firstOrNull { reading != null && it.reading == reading }
        ?: byForm.firstOrNull()
        ?: headwords.firstOrNull { reading != null && it.reading == reading }
        ?: preferDisplayable(headwords)
}

@JvmName("selectHeadwordOf")
fun selectHeadword(entry: DictionaryEntry, surface: String?, lookupForm: String?, reading: String?): Headword? =
    entry.selectHeadword(surface, lookupForm, reading)

/**
 * What the header shows for [headword]: its written form (or its reading when it has none, or
 * [fallback] without a headword), the reading when it differs from that, and the headword's pitch
 * and frequencies, falling back to the entry's.
 */
fun DictionaryEntry.headwordDisplay(headword: Headword?, fallback: String): HeadwordDisplay {
    val written = headword?.written ?: headword?.reading ?: fallback
    val reading = headword?.reading?.takeIf { it != written }
    val pitch = headword?.pitch?.takeIf { it.isNotEmpty() } ?: this.pitch
    val frequencies = headword?.frequencies?.takeIf { it.isNotEmpty() } ?: this.frequencies
    return HeadwordDisplay(written, reading, pitch, frequencies)
}

@JvmName("headwordDisplayOf")
fun headwordDisplay(entry: DictionaryEntry, headword: Headword?, fallback: String): HeadwordDisplay =
    entry.headwordDisplay(headword, fallback)

/**
 * The first headword written as [text], or read as [text] when it has no written form.
 */
fun headwordFor(entry: DictionaryEntry, text: String?): Headword? =
    entry.headwords.firstOrNull { it.written != null && it.written == text }
        ?: entry.headwords.firstOrNull { matchesForm(it, text) }

/**
 * The first headword that is neither search-only nor a rare form, then the first that is not
 * search-only, then the first one.
 */
fun preferDisplayable(headwords: List<Headword>): Headword? =
    headwords.firstOrNull { !it.isSearchOnly && !it.isRareForm }
        ?: headwords.firstOrNull { !it.isSearchOnly }
        ?: headwords.firstOrNull()

/**
 * The parts of speech shared by every sense of [entries] that names any, when they all name the
 * same ones; otherwise an empty list.
 */
fun unambiguousFallbackPos(entries: List<DictionaryEntry>): List<String> {
    val distinct = entries.flatMap { it.senses }
        .map { sense -> sense.partsOfSpeech.filter { it.isNotBlank() } }
        .filter { it.isNotEmpty() }
        .distinct()
    return if (distinct.size == 1) distinct.single() else emptyList()
}
