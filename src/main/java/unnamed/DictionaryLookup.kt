/*
 * Turns tokenised text into displayable dictionary entries. resolveImportedSenses makes one
 * LookupRequest per token that has a lookup form, then merges those requests with the dictionary's
 * own segments in order of start offset. lookupAndGroupEntries removes duplicate lookup forms and
 * builds a TranslationMap with optional source-to-target and English-to-target caches. It runs
 * GroupLookupTask, retries NOT_FOUND forms through SenseLookupTask, and collects readings and
 * written-to-surface pairs. buildLookupResult fetches one request's translation outcome, merges
 * translated glosses with the imported senses into definition text, and wraps the result in a
 * ScoredEntry.
 */
package unnamed

import android.content.Context
import app.dictionary.DeinflectedForm
import com.lorvirix.model.headwordDisplay
import com.lorvirix.model.orderedReadingRows
import com.lorvirix.model.selectHeadword
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DelegatingSource as SuccessResult
import unnamed.DictionaryMapper.buildDisplaySenses
import unnamed.DictionaryMapper.flattenImportedSenses
import unnamed.PartOfSpeechLabels.labelForEntry

/** Full lookup pipeline for a single [LookupRequest]. */
suspend fun buildLookupResult(
    translations: TranslationMap,
    targetLang: String,
    context: Context,
    dictionary: Dictionary2,
    request: LookupRequest,
    requests: List<LookupRequest>
): LookupStatus {
    val lookupForm = request.lookupForm

    // Any fetch error becomes FAILED, but CancellationException is rethrown first so that
    // coroutine cancellation propagates instead of being reported as a failed lookup.
    val sharedResult = try {
        translations.fetchOutcome(lookupForm, request.reading)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        return LookupStatus.FAILED
    }
    return try {
        // A null outcome and a response without entries both give NOT_FOUND; the return inside try
        // leaves the whole function.
        val result = sharedResult ?: return LookupStatus.NOT_FOUND
        val response = result.response
        if (response == null || response.entries.isEmpty()) return LookupStatus.NOT_FOUND
        // The headword, frequency, imported senses and part-of-speech label come from the first
        // entry only. Senses are flattened across all entries, so the sense indices used below run
        // over every entry in order.
        val entry = response.entries.first()
        val entries = response.entries
        val sensesParserResults = entries.flatMap { it.senses }
        val headword = selectHeadword(entry, request.surface, lookupForm, request.reading)
        val display = headwordDisplay(entry, headword, request.surface)
        val written = display.written
        // A missing reading becomes an empty string, and lookupAndGroupEntries records no reading
        // for such entries.
        val reading = display.reading ?: ""
        val freqScore = entry.freqScore
        val jmdictDef = flattenImportedSenses(entry.importedSenses)
        // Stays null unless an IndexedOutcome carries no translation list; it then becomes an
        // unnumbered first line.
        var machineFallbackHeader: String? = null
        val targetDefs = mutableListOf<String>()

        when (result) {
            is FullOutcome -> {
                // For a non-English target with any translated groups, each group's glosses are
                // used in senseOrd order and the parsed senses are ignored. Otherwise sense i
                // takes the group whose senseOrd equals i, or else its own target definitions.
                // Example: groups with senseOrd 0 and 2 and three senses means sense 1 keeps its
                // own text. With duplicate senseOrd values, associateBy keeps the last group.
                val sorted = result.senseTranslations.sortedBy { it.senseOrd }
                if (targetLang != "en" && sorted.isNotEmpty()) {
                    sorted.forEach { group -> targetDefs.add(group.glosses.joinToString("; ")) }
                } else {
                    val indexed = sorted.associateBy { it.senseOrd }
                    sensesParserResults.forEachIndexed { i, sense ->
                        val translated = indexed[i]
                        if (translated != null) {
                            targetDefs.add(translated.glosses.joinToString("; "))
                        } else {
                            sense.targetDefinitions.joinToString("; ")
                                .let { targetDefs.add(it) }
                        }
                    }
                }
            }
            is IndexedOutcome -> {
                // Translations are matched by position; an index past the end of the list falls
                // back to the sense's own definitions.
                val translatedSenses = result.translations
                if (translatedSenses == null) {
                    machineFallbackHeader = result.fallbackText
                }
                sensesParserResults.forEachIndexed { i, sense ->
                    val translation = if (translatedSenses != null) {
                        translatedSenses.getOrNull(i) ?: sense.targetDefinitions.joinToString("; ")
                    } else {
                        sense.targetDefinitions.joinToString("; ")
                    }
                    targetDefs.add(translation)
                }
            }
            is PartialOutcome -> {
                // Same positional matching as IndexedOutcome, but no fallback header is ever set.
                val translatedSenses = result.translations
                sensesParserResults.forEachIndexed { j, sense ->
                    val translation = if (translatedSenses != null) {
                        translatedSenses.getOrNull(j) ?: sense.targetDefinitions.joinToString("; ")
                    } else {
                        sense.targetDefinitions.joinToString("; ")
                    }
                    targetDefs.add(translation)
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }

        // Drops empty lines, such as a sense with no target definitions; the imported definitions
        // are not filtered.
        val filteredTargetDefs: List<String> = targetDefs
            .filterNot { v -> v.length <= 0 }
        // Numbering applies only when there is more than one line in total. Example: one imported
        // line plus two translated lines gives "1. a", "2. b", "3. c", with any fallback header
        // placed above them unnumbered. A single line is left unnumbered.
        val definition = (if (jmdictDef.size + filteredTargetDefs.size > 1) {
            (listOf<String>()
                .plus(jmdictDef)
                .plus(filteredTargetDefs).let {
                return@let it.mapIndexed { index, line ->
                    return@mapIndexed "" + (index + 1) + ". " + line }.toList()
            }.let {
                return@let listOfNotNull<String>(machineFallbackHeader)
                    .plus<String>(it)
            })
        } else {
            listOf<String>()
                .plus(jmdictDef)
                .plus(filteredTargetDefs)
                .let {
                return@let listOfNotNull<String>(machineFallbackHeader)
                    .plus<String?>(it)
            }
        }).joinToString("\n")
        // An entry with nothing to show is reported as FAILED rather than as a result.
        if (definition.isEmpty()) return LookupStatus.FAILED

        val displaySenses = buildDisplaySenses(result, entries, targetLang)
        val posLabel = labelForEntry(context, entry)

        val rawSurface = request.surface

        val importedSenseGroups = entry.importedSenses
        val isCommon = entry.isCommon == true
        val pitchDisplay = display.pitch

        val freqDisplay = display.frequencies

        val contextualSurface = written
        // Builds definitions for every request in the batch, not just this one, using this
        // response's deinflection and a selector built from the displayed written form.
        val sentenceDefinition = combineSenseDefinitions(
            requests,
            response.deinflection,
            buildDefinitionSelector(
                targetLang,
                entries,
                contextualSurface
            )
        )

        // The selected headword's reading, which may be null, is passed on to order the furigana
        // rows.
        val orderedFurigana = headword?.reading.let { entry.orderedReadingRows(it) }

        val data = EntryDisplayData(
            displayWritten = written,
            reading = reading,
            targetDefinition = definition,
            displaySenses = displaySenses,
            importedSenses = importedSenseGroups,
            freqScore = freqScore,
            isCommon = isCommon,
            surface = rawSurface,
            posLabel = posLabel,
            pitchDisplay = pitchDisplay,
            freqDisplay = freqDisplay,
            sentenceDefinition = sentenceDefinition,
            orderedFurigana = orderedFurigana,
            lookupForm = lookupForm,
            primaryReading = request.reading
        )
        // The written-to-surface pair is present only when the written form differs from the
        // surface; lookupAndGroupEntries gathers these pairs into surfaceByWritten.
        SuccessResult(
            ScoredEntry(data, if (written != rawSurface) written to rawSurface else null),
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // Any other exception during mapping becomes FAILED; cancellation above still propagates.
        LookupStatus.FAILED
    }
}

/** Builds lookup requests from the tokens and interleaves them with dictionary segments of [originalText]. */
suspend fun resolveImportedSenses(
    dictionary: Dictionary2,
    originalText: String,
    input: LookupInput
): LookupBundle {
    // Tokens without a lookup form are dropped here, so tokens and requests share indices, and the
    // merge loop depends on that.
    val tokens = input.tokens.filter { it.lookupForm != null }

    val requests = tokens.map { token ->
        LookupRequest(
            token.surface,
            requireNotNull(token.lookupForm),
            token.reading,
            token.features
        )
    }

    // Segment the original text with the dictionary
    val dictSegments = withContext(Dispatchers.IO) {
        DictionaryRequestTask(dictionary, originalText).run()
    }

    // No dictionary segments → nothing to interleave
    if (dictSegments.isEmpty()) {
        // With no segments, the token requests serve both as imported entries and as segments.
        return LookupBundle(
            requests,
            requests,
            dictSegments
        )
    }

    // Interleave the token requests with dictionary-only segments for gaps.
    var segIndex = 0
    // Segments are consumed in list order while their start is at or before the token's start, so
    // a segment that starts at the same offset as a token goes before it. A negative token start
    // counts as Int.MAX_VALUE, which places all pending segments before that token. Example:
    // segments at 0 and 5 with tokens at 3 and 8 give seg0, tok3, seg5, tok8.
    val merged = buildList {
        tokens.forEachIndexed { index, token ->
            val tokenStart = token.start.takeIf { it >= 0 } ?: Int.MAX_VALUE
            // Insert dictionary-only segments that start before or at this token
            while (segIndex < dictSegments.size &&
                dictSegments[segIndex].range.start <= tokenStart
            ) {
                val segment = dictSegments[segIndex]
                // Requests made only from dictionary segments carry just the surface and lookup
                // form.
                add(LookupRequest(segment.surface, segment.lookupForm))
                segIndex++
            }
            // Add the token's own request
            add(requests[index])
        }
        // Append any remaining dictionary-only segments after the last token
        while (segIndex < dictSegments.size) {
            val segment = dictSegments[segIndex]
            add(LookupRequest(segment.surface, segment.lookupForm))
            segIndex++
        }
    }

    return LookupBundle(
        importedEntries = requests,
        segments = merged,
        dictSegments = dictSegments
    )
}

suspend fun lookupAndGroupEntries(
    context: Context,
    request: SearchRequest2,
    requests: List<LookupRequest>
): LookupPayload {
    val dictionary = request.engine
    val targetLang = request.targetLang

    // The same checker feeds the translation map and both cache wrappers.
    val checker = ContextFactory.create(context, targetLang)

    // Build translation cache pair (skipped where the source already is the target language)
    val sourceLang = dictionary.settings.sourceLanguage
    // The cache is fetched lazily and only used when the source language differs from the target,
    // compared ignoring case.
    val internalBridgeFactory = lazy { TranslationCacheFactory.get(sourceLang, targetLang) }
    val sourceToTarget = if (sourceLang.equals(targetLang, ignoreCase = true)) null
    else HighlightedText(
        checker = internalBridgeFactory,
        sourceLang = sourceLang,
        targetLang = targetLang
    )
    val englishBridgeFactory = lazy { TranslationCacheFactory.get("en", targetLang) }
    // The English bridge is skipped when the target is English.
    val englishToTarget = if ("en".equals(targetLang, ignoreCase = true)) null
    else HighlightedText(checker = englishBridgeFactory, sourceLang = "en", targetLang = targetLang)
    val locale = PlatformBridge.getLocaleVariant(targetLang, request.targetChineseVariant, false)
    val translationMap = TranslationMap(dictionary, checker, sourceToTarget, targetLang, englishToTarget, locale)

    // Deduplicate by lookup form while preserving ordering
    val seenForms = LinkedHashSet<String>()
    // seenForms.add returns false for a repeated form, so the first occurrence wins. The set stays
    // in use later, so retried forms never repeat one already looked up.
    val entries: List<LookupRequest> = requests.filter { seenForms.add(it.lookupForm) }

    // Without any forms, an empty payload is returned that still carries the original requests.
    if (entries.isEmpty()) return LookupPayload(
            emptyList(),
            requests,
            emptyMap(),
            emptyMap()
        )

    // Keeps every original request for each form, duplicates included.
    val originalRequestsByForm = requests.groupBy { it.lookupForm }
    // Results are read back by position, so llResults must line up index for index with entries.
    val llResults = withContext(Dispatchers.IO) {
        GroupLookupTask(entries, originalRequestsByForm, translationMap, targetLang, context, dictionary).run()
    }

    val scored = mutableListOf<Pair<LookupRequest, ScoredEntry>>()
    entries.forEachIndexed { index, entry ->
        val result = llResults[index]
        when {
            result is SuccessResult -> scored.add(entry to result.scoredEntry)
            // Failed lookups are silently dropped; only NOT_FOUND triggers a reconstruction
            // attempt.
            result == LookupStatus.FAILED -> {}
            result == LookupStatus.NOT_FOUND -> {
                // An error from SenseLookupTask is treated the same as finding no reconstruction.
                val reconstructed = try {
                    withContext(Dispatchers.IO) {
                        SenseLookupTask(dictionary, entry).run()
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (reconstructed != null) {
                    // Look up only forms that have not been seen yet.
                    val novelEntries = reconstructed.filter { seenForms.add(it.lookupForm) }
                    if (novelEntries.isNotEmpty()) {
                        val novelResults = withContext(Dispatchers.IO) {
                            GroupLookupTask(novelEntries, originalRequestsByForm, translationMap, targetLang, context, dictionary).run()
                        }
                        // zip stops at the shorter list, and only successful results are kept.
                        novelEntries.zip(novelResults).forEach { (newEntry, novelResult) ->
                            if (novelResult is SuccessResult) {
                                scored.add(newEntry to novelResult.scoredEntry)
                            }
                        }
                    }
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

    // Written form → original surface, for entries whose written form differs
    val surfaceByWritten = scored.mapNotNull { (_, scoredEntry) -> scoredEntry.writtenToSurface }.toMap()

    // Map lookup form and surface → reading.
    val readingsByForm = LinkedHashMap<String, String>()
    // Entries with an empty reading are skipped. Both the lookup form and a differing surface map
    // to the reading, and a later entry overwrites an earlier one for the same key.
    scored.forEach { (lookupRequest, scoredEntry) ->
        val reading = scoredEntry.data.reading
        if (reading.length == 0) return@forEach
        val lookupForm = lookupRequest.lookupForm
        val surface = lookupRequest.surface
        readingsByForm[lookupForm] = reading
        if (surface != lookupForm) {
            readingsByForm[surface] = reading
        }
    }

    // The entries follow first-pass order, with any retry results placed where their not-found
    // request stood.
    return LookupPayload(
        scored.map { it.second.data },
        requests,
        readingsByForm,
        surfaceByWritten
    )
}

/** Combine per-request sentence definitions, without duplicates. */
fun combineSenseDefinitions(
    requests: List<LookupRequest>,
    parserResults: List<DeinflectedForm>,
    definitionLookup: List<String>
): List<String> =
    requests.flatMapTo(mutableSetOf()) { entry ->
        buildDefinitions(
            entry.surface,
            parserResults,
            entry.features,
            definitionLookup
        )
    }.toList()
