/*
 * One Transformer serves five TranslationPanel actions, chosen by kind. Kinds 0 and 3 and the
 * default case are view handlers that flip a stored preference and refresh the matching section.
 * Kind 3 and the default case then call textCallback when it is set. Kind 1 takes a Boolean for
 * the read-aloud button, and kind 2 forwards the view to pinyinData. Every case returns the Unit
 * value tp3.a.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;
import kotlin.Unit;

public final class SettingsToggleHandler implements Transformer {
    public final int kind;
    public final TranslationPanel settings;

    public SettingsToggleHandler(TranslationPanel translationPanel, int i) {
        this.kind = i;
        this.settings = translationPanel;
    }

    @Override
    public final Object transform(Object obj) {
        int i = this.kind;
        Unit unit = tp3.a;
        TranslationPanel translationPanel = this.settings;
        switch (i) {
            case 0:
                ((View) obj).getClass();
                AnkiDeckApi deckApi = translationPanel.settings;
                // The flip reads the value with default false and writes its negation with
                // apply(). apply() updates the in-memory preferences at once, so refreshFurigana
                // sees the new value.
                boolean z = !deckApi.prefs.getBoolean("show_furigana_inline", false);
                SharedPreferences.Editor editor = deckApi.prefs.edit();
                editor.putBoolean("show_furigana_inline", z);
                editor.apply();
                translationPanel.refreshFurigana();
                break;
            case 1:
                boolean enabled = ((Boolean) obj).booleanValue();
                ActionButton provider = translationPanel.readAloudAction;
                // If the value is the same as now, nothing happens; only a change calls
                // update(false).
                if (provider.active != enabled) {
                    provider.active = enabled;
                    provider.update(false);
                }
                break;
            case 2:
                View view = (View) obj;
                view.getClass();
                Transformer pinyinHandler = translationPanel.pinyinData;
                // Without a pinyin handler the click is ignored.
                if (pinyinHandler != null) {
                    pinyinHandler.transform(view);
                }
                break;
            case 3:
                ((View) obj).getClass();
                AnkiDeckApi deckApi2 = translationPanel.settings;
                // The current state comes from isTranslationSectionHidden() rather than from a
                // direct getBoolean.
                boolean z2 = !deckApi2.isTranslationSectionHidden();
                SharedPreferences.Editor editor2 = deckApi2.prefs.edit();
                editor2.putBoolean("hide_translation_section", z2);
                editor2.apply();
                translationPanel.refreshTranslationSection();
                Supplier callback = translationPanel.textCallback;
                if (callback != null) {
                    callback.get();
                }
                break;
            // Any kind other than 0 to 3, negatives included, toggles hide_original_section.
            default:
                ((View) obj).getClass();
                AnkiDeckApi deckApi3 = translationPanel.settings;
                boolean z3 = !deckApi3.prefs.getBoolean("hide_original_section", false);
                SharedPreferences.Editor editor3 = deckApi3.prefs.edit();
                editor3.putBoolean("hide_original_section", z3);
                editor3.apply();
                translationPanel.refreshOriginalSection();
                Supplier callback2 = translationPanel.textCallback;
                if (callback2 != null) {
                    callback2.get();
                }
                break;
        }
        return unit;
    }
}
