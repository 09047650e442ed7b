/*
 * Saves a Boolean into the voice activity's shared preferences and returns UnitResult.INSTANCE.
 * Kind 0 writes the value under auto_play_words, and any other kind writes it under
 * auto_play_original.
 */
package unnamed;

import android.content.SharedPreferences;

import com.lorvirix.ui.TtsVoiceActivity;

public final class TtsPrefsListener implements Transformer {
    public final int kind;
    public final TtsVoiceActivity activity;

    public TtsPrefsListener(TtsVoiceActivity ttsVoiceActivity, int i) {
        this.kind = i;
        this.activity = ttsVoiceActivity;
    }

    @Override
    public final Object transform(Object obj) {
        kotlin.Unit unit = UnitResult.INSTANCE;
        // obj must be a Boolean. A null fails on unboxing and any other type with
        // ClassCastException, in both cases before anything is written.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        SharedPreferences preferences;
        String key;
        switch (this.kind) {
            case 0: {
                AnkiDeckApi prefs = this.activity.prefs;
                // activity.prefs must be assigned before this runs. Otherwise throwUninitialized
                // reports it and nothing is saved.
                if (prefs == null) {
                    RuntimeChecks.throwUninitialized("prefs");
                    throw null;
                }
                preferences = prefs.preferences;
                key = "auto_play_words";
                break;
            }
            default: {
                AnkiDeckApi prefs2 = this.activity.prefs;
                if (prefs2 == null) {
                    RuntimeChecks.throwUninitialized("prefs");
                    throw null;
                }
                preferences = prefs2.preferences;
                key = "auto_play_original";
                break;
            }
        }
        SessionStateNames.putBooleanPref(preferences, key, booleanValue);
        return unit;
    }
}
