package unnamed

import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.Example
import com.lorvirix.model.ImportedSenseGroup
import com.lorvirix.model.unambiguousFallbackPos

internal data class WordCardDefinition(
    val fallback: String,
    val entry: DictionaryEntry? = null,
    // Entries whose senses back the card; defaults to [entry] alone.
    val entries: List<DictionaryEntry> = listOfNotNull(entry),
    val defResult: DictionaryOutcome? = null,
    /**
     * Current target language (ISO code). Anything but "en" builds the
     * LorviRix cards from the indexed glosses in order when there are
     * any; otherwise they are built from the senses of [entries].
     */
    val targetLang: String = "en",
    /**
     * Per-card deletion masks. Senses are keyed by their flat index across
     * [entries] (by gloss position on the non-English gloss path); imported
     * senses by flat offset across [entry].importedSenses.
     */
    val removedSenses: Set<Int> = emptySet(),
    val removedImported: Set<Int> = emptySet(),
    val removedExamples: Set<IntPair> = emptySet(),
    /**
     * Example translations keyed by (senseIndex, exampleIndex) in the same
     * flat space as [removedSenses]. They replace the translation of the
     * matching example on a sense card.
     */
    val exampleTranslations: Map<IntPair, String> = emptyMap(),
) {
    // The entry's imported-dict senses with the user's deletions applied.
    // Returns entry.importedSenses as-is (same reference) when nothing
    // was deleted.
    fun getFilteredImportedSenses(): List<ImportedSenseGroup> {
        val raw = entry?.importedSenses ?: emptyList()
        if (removedImported.isEmpty()) return raw
        // Imported senses are numbered by a flat offset across all groups, counting removed senses
        // too, so the indices stay stable. With groups of 2 and 3 senses, removedImported = {2}
        // drops the first sense of the second group.
        var flat = 0
        return raw.mapNotNull { group ->
            val kept = group.senses.filterIndexed { i, _ ->
                val idx = flat + i
                idx !in removedImported
            }
            flat += group.senses.size
            // A group whose senses were all removed is dropped, so later groups move down one
            // group index.
            if (kept.isEmpty()) null else group.copy(senses = kept)
        }
    }

    /** [buildCards], as the word card's field builder calls it. */
    fun toGlossary(
        filtered: FilteredResult?,
        dictNames: Map<String, String>,
        formatPos: (List<String>) -> String,
        formatMisc: (List<String>) -> String,
    ): DictionaryGlossary = buildCards(filtered, dictNames, formatPos, formatMisc)

    /** [buildCards], as the sentence card's glossary calls it. */
    fun build(
        filtered: FilteredResult?,
        dictNames: Map<String, String>,
        formatPos: (List<String>) -> String,
        formatMisc: (List<String>) -> String,
    ): DictionaryGlossary = buildCards(filtered, dictNames, formatPos, formatMisc)

    // Builds the ordered card list: imported-dictionary senses first, then
    // LorviRix cards, taken from the indexed glosses for non-English
    // targets or from the entries' senses otherwise.
    fun buildCards(
        filtered: FilteredResult?,
        dictNames: Map<String, String>,
        formatPos: (List<String>) -> String,
        formatMisc: (List<String>) -> String,
    ): DictionaryGlossary {
        val styles = filtered?.styles ?: emptyMap()
        val entryValue = entry
        if (entryValue == null) {
            // Without an entry, no cards are built and only the fallback text is shown.
            return DictionaryGlossary(emptyList<GlossarySense>(), fallback, styles)
        }
        val cards = ArrayList<GlossarySense>()
        val importedGroups = getFilteredImportedSenses()

        // Appends a LorviRix card, numbered after the imported groups.
        fun addCard(
            pos: List<String>,
            definition: String,
            misc: List<String>,
            examples: List<Example>,
        ) {
            // All LorviRix cards share one group index, one past the last kept imported
            // group.
            val sense = GlossarySense(
                false,
                "LorviRix",
                "",
                "",
                importedGroups.size,
                if (pos.isEmpty()) "" else formatPos(pos),
                null,
                definition,
                formatMisc(misc),
                examples,
            )
            cards.add(sense)
        }

        // groupIndex counts only the groups that survived filtering.
        importedGroups.forEachIndexed { groupIndex, group ->
            val title = dictNames[group.dictId] ?: group.source
            for (sense in group.senses) {
                val furigana = sense.scRowid?.let { rowid ->
                    filtered?.linesByRowid?.get(rowid)?.let { line ->
                        ReadingFormatter.format(line, dictId = group.dictId)
                    }
                }
                cards += GlossarySense(
                    true,
                    title,
                    group.dictId,
                    group.source,
                    groupIndex,
                    sense.pos,
                    furigana,
                    sense.definition,
                    null,
                    emptyList<Example>(),
                )
            }
        }
        val cf = defResult as? FullOutcome
        // An empty gloss list counts as no glosses, so it falls through to the sense path.
        val targeted = cf?.glosses?.sortedBy { it.senseIndex }?.takeIf { it.isNotEmpty() }
        val isEnglish = (targetLang == "en")
        if (!isEnglish && targeted != null) {
            // Non-English targets: one card per gloss, in gloss order; the
            // masks are keyed by gloss position.
            val fallbackPos = unambiguousFallbackPos(entries)
            // glossIndex is the position after sorting, not senseIndex, and the masks use that
            // position.
            targeted.forEachIndexed { glossIndex, gloss ->
                if (glossIndex !in removedSenses) {
                    // Blank parts of speech are dropped; if none remain, the unambiguous POS of
                    // the entries is used.
                    val posLabel = gloss.partsOfSpeech.filter { !it.isBlank() }.ifEmpty { null } ?: fallbackPos
                    val defLabel = gloss.definitions.joinToString("; ")
                    val misc = gloss.misc
                    val examples = gloss.examples.filterIndexed { i, _ ->
                        IntPair(glossIndex, i) !in removedExamples
                    }
                    addCard(posLabel, defLabel, misc, examples)
                }
            }
            return DictionaryGlossary(cards, fallback, styles)
        }
        // English targets (or no glosses): one card per sense across all
        // entries; a gloss with the same sense index overrides POS and
        // definition.
        val translations = when (val outcome = defResult) {
            is TranslatedOutcome -> outcome.translations
            is DefinitionsOutcome -> outcome.translations
            else -> null
        }
        // If two glosses share a senseIndex, the later one wins.
        val defsByPos = (defResult as? FullOutcome)?.glosses?.associateBy { it.senseIndex }
        val flatSenses = entries.flatMap { it.senses }
        // The index is flat across entries: with entries of 3 and 2 senses, the second entry's
        // first sense is index 3.
        flatSenses.forEachIndexed { entrySenseIdx, sense ->
            if (sense.targetDefinitions.isNotEmpty() && entrySenseIdx !in removedSenses) {
                val g = defsByPos?.get(entrySenseIdx)
                val poss = g?.partsOfSpeech ?: sense.partsOfSpeech
                val posLabel = poss.filter { !it.isBlank() }
                val defLabel = if (g != null) {
                    g.definitions.joinToString("; ")
                } else {
                    // Translations are looked up by flat sense index; an index past the end falls
                    // back to the joined target definitions.
                    translations?.getOrNull(entrySenseIdx)
                        ?: sense.targetDefinitions.joinToString("; ")
                }
                val misc = sense.misc
                val examples = sense.examples.mapIndexedNotNull { i, ex ->
                    if (IntPair(entrySenseIdx, i) in removedExamples) {
                        null
                    } else {
                        // A translation override applies only to kept examples, and only on this
                        // path.
                        exampleTranslations[IntPair(entrySenseIdx, i)]
                            ?.let { ex.copy(translation = it) }
                            ?: ex
                    }
                }
                addCard(posLabel, defLabel, misc, examples)
            }
        }
        return DictionaryGlossary(cards, fallback, styles)
    }
}
