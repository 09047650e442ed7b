/*
 * Reacts to a value on behalf of an AlertHost, with kind fixed at construction: 0 switches between
 * sentence and word mode, 1 loads new text into the host, and any other kind saves the word-audio
 * flag. transform delegates to invoke, which always returns Unit.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

public final class SettingsChangeHandler implements Transformer {
    public final int kind;
    public final AlertHost owner;

    public SettingsChangeHandler(AlertHost popup, int i) {
        this.kind = i;
        this.owner = popup;
    }

    @Override
    public final Object transform(Object obj) {
        return invoke(obj);
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        AlertHost alertHost = this.owner;
        switch (i) {
            case 0:
                alertHost.sentenceMode = ((Boolean) obj).booleanValue();
                View view = alertHost.sentenceContainer;
                // throwUninitialized throws, naming the container, if it is still null.
                if (view == null) {
                    Intrinsics.throwUninitialized("sentenceContainer");
                    throw null;
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so exactly one of the two containers
                // shows.
                view.setVisibility(alertHost.sentenceMode ? 0 : 8);
                View view2 = alertHost.wordContainer;
                if (view2 == null) {
                    Intrinsics.throwUninitialized("wordContainer");
                    throw null;
                }
                view2.setVisibility(alertHost.sentenceMode ? 8 : 0);
                AnkiDeckApi ankiDeckApi = new AnkiDeckApi(alertHost.context);
                ResultData cardMode = alertHost.sentenceMode ? ResultData.SENTENCE : ResultData.WORD;
                SharedPreferences.Editor editor = ankiDeckApi.prefs.edit();
                // The mode's enum name is stored as the default card mode; apply writes it in the
                // background.
                editor.putString("anki_default_card_mode", cardMode.name());
                editor.apply();
                break;
            case 1:
                String text = (String) obj;
                // Old notes are cleared first, then the text goes in as both sentence and word.
                AnkiNotesUtils.clearAnkiNotes(alertHost.ankiNotes, alertHost.notesEditor);
                alertHost.updateSentence(text, null);
                alertHost.updateWord(text, "");
                return unit;
            default:
                SharedHelpers.putBoolean(new AnkiDeckApi(alertHost.context).prefs, "anki_word_audio_enabled", ((Boolean) obj).booleanValue());
                break;
        }
        return unit;
    }
}
