package unnamed

/** The found entries of a card target, grouped by written form as the card's LookupPlan. */
typealias GroupedEntries = LookupPlan

/** The written form of the entry. */
val EntryDisplayData.word: String get() = displayWritten

/** The entry shown as [word], matched at [surface]. */
fun EntryDisplayData.withForms(word: String, surface: String): EntryDisplayData =
    copy(displayWritten = word, surface = surface)

/** Each entry's (reading, definition, frequency score) by written form. */
fun headwordsOf(entries: List<EntryDisplayData>): Map<String, um3<String, String, Int>> {
    val terms = LinkedHashMap<String, um3<String, String, Int>>()
    for (entry in entries) terms[entry.displayWritten] = um3(entry.reading, entry.targetDefinition, entry.freqScore)
    return terms
}

/** The surface each entry matched, by written form. */
fun readingsOf(entries: List<EntryDisplayData>): Map<String, String> {
    val surfaces = LinkedHashMap<String, String>()
    for (entry in entries) surfaces[entry.displayWritten] = entry.surface
    return surfaces
}

/** Each entry's pitch, frequencies, common flag and senses, by written form. */
fun definitionsOf(entries: List<EntryDisplayData>): Map<String, WordEnrichment> {
    val enrichments = LinkedHashMap<String, WordEnrichment>()
    for (entry in entries) {
        enrichments[entry.displayWritten] = WordEnrichment(entry.pitchDisplay, entry.freqDisplay, entry.isCommon, entry.displaySenses)
    }
    return enrichments
}

/** The card's word entries of [plan], in its order. */
fun toWordEntries(plan: LookupPlan): List<WordEntry3> = plan.words.map { (word, value) ->
    val detail = plan.details[word]
    WordEntry3(
        word, value.a, value.b, value.c, plan.notes[word] ?: "",
        detail?.pitch ?: emptyList<Any?>(), detail?.frequencies ?: emptyList<Any?>(), detail?.isCommon ?: false,
        detail?.senses ?: emptyList<Any?>(),
    )
}
