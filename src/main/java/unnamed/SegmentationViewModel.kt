package unnamed

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorvirix.model.DictionaryResponse
import com.lorvirix.model.headwordDisplay
import com.lorvirix.model.selectHeadword
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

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
                val word = DictionaryLookup.lookupEntry(app, term, "", null, emptyList(), null)
                val lang = AnkiDeckApi(app).nativeLanguage()
                LookupUiState(query, entries = word.entries.map { entry ->
                    val shown = entry.headwordDisplay(entry.selectHeadword(term, term, null), entry.mainHeadword)
                    CandidateEntry(
                        shown.written, shown.reading ?: "",
                        entry.definitions.joinToString("; ") { it.targetDefinitions.joinToString(", ") },
                        entry.freqScore, term, shown.pitch, shown.frequencies, entry.isCommon == true,
                        DictionaryMapper.map(PartialOutcome(DictionaryResponse(listOf(entry)), null), listOf(entry), lang),
                        entry.definitions.firstOrNull()?.partsOfSpeech?.joinToString(", "), null,
                        entry.alternateForms.orEmpty().map { FormVariant(it) }, null, shown.written, shown.reading,
                    )
                })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LookupUiState(query, error = true)
            }
        }
    }
}
