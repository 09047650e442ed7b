package unnamed

import com.lorvirix.model.FrequencyTag
import com.lorvirix.model.ImportedSenseGroup
import com.lorvirix.model.ReadingRow

/** The dictionary a lookup runs against: the language engine. */
typealias Dictionary2 = TextSegmenter

/** The engine and target language of a lookup, read under this name by the lookup pipeline. */
typealias SearchRequest2 = WordLookupContext

/** What one entry of a lookup shows. */
data class EntryDisplayData(
    val displayWritten: String,
    val reading: String,
    val targetDefinition: String,
    val displaySenses: List<Any?>,
    @JvmField val importedSenses: List<ImportedSenseGroup>,
    val freqScore: Int,
    val isCommon: Boolean,
    val surface: String,
    val posLabel: String?,
    val pitchDisplay: List<Int>,
    val freqDisplay: List<FrequencyTag>,
    val sentenceDefinition: List<String>,
    val orderedFurigana: List<ReadingRow>,
    val lookupForm: String,
    val primaryReading: String?,
)

/** A found entry, with written form → surface where the two differ. */
data class ScoredEntry(
    val data: EntryDisplayData,
    val writtenToSurface: Pair<String, String>?,
)

/** The requests of a text: the token requests, those interleaved with dictionary-only segments, and the segments. */
data class LookupBundle(
    val importedEntries: List<LookupRequest>,
    val segments: List<LookupRequest>,
    val dictSegments: List<Any>,
)

/** The entries found for a set of requests, with their readings by form and surfaces by written form. */
data class LookupPayload(
    val rows: List<EntryDisplayData>,
    val requests: List<LookupRequest>,
    val readingsByForm: Map<String, String>,
    val surfaceByWritten: Map<String, String>,
)

/**
 * [WordDefinitionData] with the names the lookup coordinator gives its parts: no Anki decks and no
 * reading rows yet, the definitions' language as [deinflectionLabels] and the conjugations as the
 * inflected forms. [source] has no place in it.
 */
@Suppress("UNUSED_PARAMETER")
fun WordDefinitionData(
    mainDefinitionEntry: String,
    reading: String?,
    senses: List<*>,
    frequency: Int,
    isCommon: Boolean,
    pitchAccent: List<Int>,
    frequencyTags: List<FrequencyTag>,
    source: String?,
    importedSenses: List<ImportedSenseGroup>,
    deinflectionLabels: String,
    conjugations: List<String>,
): WordDefinitionData = WordDefinitionData(
    mainDefinitionEntry, reading, senses, frequency, isCommon, emptyList<Any?>(), pitchAccent, frequencyTags,
    // Each conjugation is listed as an [Inflection] under the word's head (ReadingCardHtml).
    emptyList<Any?>(), importedSenses, deinflectionLabels, conjugations.map { Inflection(it) },
)
