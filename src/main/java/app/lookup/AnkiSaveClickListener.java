/*
 * Handles a tap on a save button by working out the target deck and starting a card-save
 * coroutine. The deck id comes from the entry at the spinner's selected position in the view
 * model's deck list. If there is no such entry, it falls back to the stored "anki_deck_id"
 * preference. A negative id shows a toast and saves nothing. Otherwise the button is disabled and
 * handed to SaveCardCoroutine along with the word data.
 */
package app.lookup;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import app.ocr.PreferenceReader;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.vc;
import com.lorvirix.R;

import java.util.List;
import java.util.Map;

import collections.Arrays2;
import lifecycle.LifecycleScopes;

public final class AnkiSaveClickListener implements View.OnClickListener {
    public final LookupViewModel viewModel;
    public final Spinner deckSpinner;
    public final String word;
    public final String reading;
    public final String partOfSpeech;
    public final EditText inputField;
    public final int sourceIndex;
    public final String sourceText;

    public AnkiSaveClickListener(LookupViewModel viewModel, Spinner deckSpinner, String word, String reading, String partOfSpeech, EditText inputField, int sourceIndex, String sourceText) {
        this.viewModel = viewModel;
        this.deckSpinner = deckSpinner;
        this.word = word;
        this.reading = reading;
        this.partOfSpeech = partOfSpeech;
        this.inputField = inputField;
        this.sourceIndex = sourceIndex;
        this.sourceText = sourceText;
    }

    @Override
    public final void onClick(View btn) {
        List decks = this.viewModel.decks;
        // A null entry means the spinner position has no deck in the list. A found entry holds the
        // deck id as a Number key.
        Map.Entry entry = (Map.Entry) Arrays2.getOrNull(this.deckSpinner.getSelectedItemPosition(), decks);
        long deckId;
        if (entry != null) {
            deckId = ((Number) entry.getKey()).longValue();
        } else {
            // No deck picked in the spinner; use the saved default deck
            deckId = new PreferenceReader(this.viewModel.requireContext()).preferences.getLong("anki_deck_id", -1L);
        }
        // The preference default of -1 means no deck was ever stored, so any negative id is
        // refused here.
        if (deckId < 0L) {
            Toast.makeText(this.viewModel.requireContext(), this.viewModel.getString(R.string.anki_no_deck_selected), 0).show();
        } else {
            // The button is disabled before the save starts so further taps cannot queue more
            // saves while this one runs; the same button is passed into the coroutine.
            btn.setEnabled(false);
            vc.I(LifecycleScopes.of(this.viewModel.getViewLifecycleOwner()), null, new SaveCardCoroutine(this.viewModel, deckId, this.word, this.reading, this.partOfSpeech, this.inputField, this.sourceIndex, this.sourceText, btn, null), 3);
        }
    }
}
