/*
 * Stores the deck picked in a spinner as the default deck, writing its id under "anki_deck_id" and
 * its name under "anki_deck_name". The missing-deck path of AnkiSaveClickListener reads the id key
 * back. One class serves two spinners, chosen by kind. With kind 0, data itself is the deck list;
 * with any other kind, data is a DeckSettingsFragment whose decks field is read.
 */
package app.lookup;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

import java.util.List;
import java.util.Map;

import app.ocr.PreferenceReader;
import collections.Arrays2;

public final class DeckSelectionListener implements AdapterView.OnItemSelectedListener {
    /**
     * Selects how data is read: 0 for a List of Map.Entry(deck id, name), any other value for a
     * DeckSettingsFragment.
     */
    public final int kind;
    public final Object data;
    public final PreferenceReader prefs;

    public DeckSelectionListener(Object data, PreferenceReader prefs, int kind) {
        this.kind = kind;
        this.data = data;
        this.prefs = prefs;
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
        int kind = this.kind;
        // Clearing the selection never touches the stored deck, for either kind.
        switch (kind) {
            case 0:
                cf.j("parent", parent);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        PreferenceReader prefs = this.prefs;
        Object data = this.data;
        switch (kind) {
            case 0:
                {
                    // A position outside the list yields null, and the previously stored default
                    // deck is kept.
                    Map.Entry entry = (Map.Entry) Arrays2.getOrNull(position, (List) data);
                    if (entry != null) {
                        long deckId = ((Number) entry.getKey()).longValue();
                        prefs.preferences.edit().putLong("anki_deck_id", deckId).apply();
                        String deckName = (String) entry.getValue();
                        // The name is written next to the id, so both keys describe the same deck
                        // after a successful pick.
                        prefs.preferences.edit().putString("anki_deck_name", deckName).apply();
                    }
                    return;
                }
            default:
                {
                    // The fragment's list is read at selection time, so a list assigned after this
                    // listener was created is still used.
                    Map.Entry entry = (Map.Entry) Arrays2.getOrNull(position, ((DeckSettingsFragment) data).decks);
                    if (entry != null) {
                        long deckId = ((Number) entry.getKey()).longValue();
                        prefs.preferences.edit().putLong("anki_deck_id", deckId).apply();
                        String deckName = (String) entry.getValue();
                        prefs.preferences.edit().putString("anki_deck_name", deckName).apply();
                    }
                    return;
                }
        }
    }
}
