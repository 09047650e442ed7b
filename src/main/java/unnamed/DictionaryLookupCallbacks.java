/*
 * Adapts DictionaryLookupActivity to the DefinitionCallbacks interface for candidate entries. It
 * exports a word to Anki through AnkiPermissionActivity, saves it through WordLookups.runReview,
 * or shows details in a bottom sheet. Each path reads the current LookupUiState from the
 * activity's view model. Several callbacks return fixed answers.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.Intent;

import com.lorvirix.ui.AnkiPermissionActivity;
import com.lorvirix.ui.DictionaryLookupActivity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DictionaryLookupCallbacks implements DefinitionCallbacks {
    
    public final DictionaryLookupActivity activity;

    public DictionaryLookupCallbacks(DictionaryLookupActivity dictionaryLookupActivity) {
        this.activity = dictionaryLookupActivity;
    }

    /**
     * Stays true until the activity is destroyed, so callers can skip work for a dead screen.
     */
    @Override
    public final boolean isActive() {
        return !this.activity.isDestroyed();
    }

    /**
     * Returns null for every entry, so no cached result is ever offered.
     */
    @Override
    public final WordInSentence findCached(Object obj) {
        CandidateEntry candidateEntry = (CandidateEntry) obj;
        return null;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    /**
     * Answers false for every entry, and getDestination always answers ANKI.
     */
    @Override
    public final boolean canHandle(Object obj) {
        CandidateEntry candidateEntry = (CandidateEntry) obj;
        return false;
    }

    @Override
    public final CardDisplayMode getDestination(Object obj) {
        CandidateEntry candidateEntry = (CandidateEntry) obj;
        return CardDisplayMode.ANKI;
    }

    @Override
    public final void onEvent(Object obj, String str, String str2) {
        CandidateEntry candidateEntry = (CandidateEntry) obj;
    }

    @Override
    public final void requestAnkiExport(Object obj, CardDisplayMode cardDisplayMode) {
        CandidateEntry candidateEntry = (CandidateEntry) obj;
        DictionaryLookupActivity dictionaryLookupActivity = this.activity;
        // When the Anki API is unavailable, only the setup request runs, and no permission
        // activity is started.
        if (!new AnkiApiContext(dictionaryLookupActivity).isAvailable()) {
            AnkiSetup.requestSetup(dictionaryLookupActivity);
            return;
        }
        // Reads the state at call time, so the sentence extra matches what is on screen when the
        // user taps.
        LookupUiState currentState = (LookupUiState) ((SegmentationViewModel) dictionaryLookupActivity.viewModel.getValue()).uiState.state.getValue();
        String word = candidateEntry.word;
        String reading = candidateEntry.reading;
        // the reading is only sent when it differs from the word itself
        if (!(reading.length() > 0) || reading.equals(word)) {
            reading = null;
        }
        // Turns a dropped reading into an empty string, so the extra is never null. For word "run"
        // and reading "run", extra_reading is "".
        if (reading == null) {
            reading = "";
        }
        Intent intent = new Intent(dictionaryLookupActivity, AnkiPermissionActivity.class);
        intent.putExtra("extra_word", word);
        intent.putExtra("extra_reading", reading);
        intent.putExtra("extra_pos", candidateEntry.partOfSpeech);
        intent.putExtra("extra_definition", candidateEntry.definition);
        intent.putExtra("extra_freq_score", candidateEntry.freqScore);
        // The original sentence is attached only for segmentation-sourced lookups, and other
        // source types leave the extra absent.
        if (currentState.sourceType == SourceType.SEGMENTATION) {
            intent.putExtra("extra_sentence_original", currentState.text);
        }
        intent.putExtra("extra_source_lang", dictionaryLookupActivity.getSettings().getLanguages().code);
        dictionaryLookupActivity.startActivity(intent);
    }

    @Override
    public final Object saveToAnki(Object obj, Continuation sectionsLoadContinuation) {
        CandidateEntry candidateEntry = (CandidateEntry) obj;
        // An empty reading is passed as null. When runReview suspends, the COROUTINE_SUSPENDED
        // marker is returned so the caller's coroutine resumes later, and otherwise Unit signals
        // completion.
        Object runReview = WordLookups.runReview(new LookupContext(this.activity), new SaveRequest(this.activity.getSettings().getLanguages(), candidateEntry.word, candidateEntry.reading.length() == 0 ? null : candidateEntry.reading), new ValueProvider5(4), sectionsLoadContinuation);
        if (runReview == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return runReview;
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void showWordDetails(Object obj) {
        CandidateEntry candidateEntry = (CandidateEntry) obj;
        DictionaryLookupActivity dictionaryLookupActivity = this.activity;
        LookupUiState currentState = (LookupUiState) ((SegmentationViewModel) dictionaryLookupActivity.viewModel.getValue()).uiState.state.getValue();
        String str = candidateEntry.word;
        String reading = candidateEntry.reading;
        // The reading is null when empty, and the original text is passed only for segmentation
        // sources. The fragment tag "WordDetailBottomSheet" identifies the sheet in the support
        // fragment manager.
        WordDetailBottomSheet.newInstance(6528, null, null, str, (reading.length() == 0 ? null : reading), candidateEntry.sentence, null, currentState.sourceType == SourceType.SEGMENTATION ? currentState.text : null, null, candidateEntry.lookupForm, candidateEntry.lookupReading, ListBuilder.extractPrimary(currentState.words), false).show(this.activity.getSupportFragmentManager(), "WordDetailBottomSheet");
    }

    @Override
    public final void onDismiss(Object obj) {
        CandidateEntry candidateEntry = (CandidateEntry) obj;
    }
}
