/*
 * Exposes the Anki deck settings as a StateFlow. Changes to the deck name, model id and model name
 * keys are passed through vj5.c and vj5.g. The initial AnkiRowState holds the current values, and
 * its third argument is true only when the stored model id is not -1.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.Flow;

import android.app.Application;

public final class PrefsViewModel extends m4 {
  public final PreferenceModel2 prefs;
  public final StateFlow deckState;

  public PrefsViewModel(final Application application) {
    super(application);
    application.getClass();
    this.prefs = new PreferenceModel2(application);
    final Flow prefChanges = this.prefs.observeKeys("anki_deck_name", "anki_model_id", "anki_model_name");
    this.deckState = vj5.g(vj5.c(new TaggedHolder(5, prefChanges, this)), mu4.a(this),
        new AnkiRowState(this.prefs.getAnkiDeckName(), this.prefs.getAnkiModelName(), this.prefs.getAnkiModelId() != -1L));
  }
}
