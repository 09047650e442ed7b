package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirix.model.DictionaryEntry
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.headwordDisplay
import com.lorvirix.model.selectHeadword
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The state holder of the dictionary search screen (DictionaryLookupActivity). */
class SegmentationViewModel : ViewModel() {

    /** The screen's state: its current value as uiState.state, collected as uiState.flow. */
    class UiState(@JvmField val state: MutableStateFlow<LookupUiState>) {
        val flow: StateFlow<LookupUiState> get() = state
    }

    @JvmField
    val uiState = UiState(MutableStateFlow(LookupUiState()))

    private var searchJob: Job? = null

    /**
     * Looks [query] up in the dictionary of the current source language (inflected forms through
     * their dictionary form) and publishes the entries found; a newer query cancels the last one.
     * A text that is no entry, in which words have entries, is split: each word is listed
     * with its first entry ([SourceType.SEGMENTATION], the sentence and its words kept for the word cards).
     */
    fun search(context: Context, query: String) {
        val app = context.applicationContext
        searchJob?.cancel()
        val term = query.trim()
        if (term.isEmpty()) {
            uiState.state.value = LookupUiState(query)
            return
        }
        uiState.state.value = LookupUiState(query, loading = true, entries = uiState.state.value.entries)
        searchJob = viewModelScope.launch {
            uiState.state.value = try {
                val lang = AnkiDeckApi(app).nativeLanguage()
                val glosses = DictionaryLookup.createLookupContext(app, AnkiDeckApi(app))
                val word = DictionaryLookup.lookupEntry(app, term, "", null, emptyList(), null)
                val words = if (word.entries.isEmpty()) JpWordLookup.lookup(app, term).entries else emptyMap()
                if (words.isNotEmpty()) {
                    val rows = words.map { (form, entries) -> row(glosses, entries.first(), form, term, lang) }
                    LookupUiState(query, entries = rows, sourceType = SourceType.SEGMENTATION, text = term, words = rows)
                } else {
                    LookupUiState(query, entries = word.entries.map { row(glosses, it, term, null, lang) })
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LookupUiState(query, error = true)
            }
        }
    }

    companion object {
        /**
         * [entry] as a result row: [form] is the form it was found under, in [sentence] when one
         * was split; [lookupForm] is the form a card looks up (the shown headword unless given); its
         * senses carry the definitions as [glosses] translates them into the target language.
         */
        suspend fun row(glosses: TranslationMap, entry: DictionaryEntry, form: String, sentence: String?, lang: String, lookupForm: String? = null): CandidateEntry {
            val outcome = withContext(Dispatchers.IO) { glosses.resultFromResponse(DictionaryResponse(listOf(entry)), form, null) }
            val shown = entry.headwordDisplay(entry.selectHeadword(form, form, null), entry.mainHeadword)
            return CandidateEntry(
                shown.written, shown.reading ?: "",
                entry.definitions.joinToString("; ") { it.targetDefinitions.joinToString(", ") },
                entry.freqScore, form, shown.pitch, shown.frequencies, entry.isCommon == true,
                DictionaryMapper.map(outcome!!, listOf(entry), lang),
                entry.definitions.firstOrNull()?.partsOfSpeech?.joinToString(", "), sentence,
                entry.alternateForms.orEmpty().map { FormVariant(it) }, null, lookupForm ?: shown.written, shown.reading,
            )
        }
    }
}
