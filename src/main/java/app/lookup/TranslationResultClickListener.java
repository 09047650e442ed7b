/*
 * One click handler for several controls of the translation result fragment, with action choosing
 * the behaviour. Actions 0 and 1 speak the text of the original or translation view, and 2 closes
 * everything, then calls onDismissRequested if it is set. Actions 3 to 5 flip a hide_*_section
 * flag in preferences and then toggle the matching section. Action 6 sets the status to the idle
 * string, and any other value calls refresh.
 */
package app.lookup;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;
import com.lorvirix.R;
import com.lorvirix.ui.TranslationResultFragment;

import app.ocr.PreferenceReader;

public final class TranslationResultClickListener implements View.OnClickListener {
    public final int action;
    public final TranslationResultFragment fragment;

    public TranslationResultClickListener(TranslationResultFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int n = this.action;
        TranslationResultFragment translationResultFragment = this.fragment;
        switch (n) {
            case 0: {
                int n2 = TranslationResultFragment.DEFAULT_FLAGS;
                cf.j("this$0", (Object)translationResultFragment);
                k.h1_2 tvOriginal = translationResultFragment.tvOriginal;
                // A null tvOriginal ends in cf.T and a throw, so this action must only fire after
                // the view has been assigned.
                if (tvOriginal == null) {
                    cf.T("tvOriginal");
                    throw null;
                }
                CharSequence text = tvOriginal.getText();
                // Empty text still reaches speakText; only a null text is skipped.
                if (text == null) break;
                String string = text.toString();
                if (string == null) break;
                translationResultFragment.speakText(string);
                break;
            }
            case 1: {
                int n3 = TranslationResultFragment.DEFAULT_FLAGS;
                cf.j("this$0", (Object)translationResultFragment);
                TextView tvTranslation = translationResultFragment.tvTranslation;
                // The same rule holds for tvTranslation: it must be assigned before a click with
                // action 1.
                if (tvTranslation == null) {
                    cf.T("tvTranslation");
                    throw null;
                }
                CharSequence text = tvTranslation.getText();
                if (text == null) break;
                String string = text.toString();
                if (string == null) break;
                translationResultFragment.speakText(string);
                break;
            }
            case 2: {
                int n4 = TranslationResultFragment.DEFAULT_FLAGS;
                cf.j("this$0", (Object)translationResultFragment);
                // closeAll always runs, while the dismiss callback is optional.
                translationResultFragment.closeAll();
                a5.a_2 onDismissRequested = translationResultFragment.onDismissRequested;
                if (onDismissRequested == null) break;
                onDismissRequested.a();
                break;
            }
            case 3: {
                int n5 = TranslationResultFragment.DEFAULT_FLAGS;
                cf.j("this$0", (Object)translationResultFragment);
                PreferenceReader prefs = translationResultFragment.getPrefs();
                // The flag defaults to false, so when the key is absent the first click stores
                // true. apply() updates the in-memory preferences before it returns, so the value
                // is already flipped when toggleTranslationSection runs.
                boolean bl = !translationResultFragment.getPrefs().preferences.getBoolean("hide_translation_section", false);
                prefs.preferences.edit().putBoolean("hide_translation_section", bl).apply();
                translationResultFragment.toggleTranslationSection();
                break;
            }
            case 4: {
                int n6 = TranslationResultFragment.DEFAULT_FLAGS;
                cf.j("this$0", (Object)translationResultFragment);
                PreferenceReader prefs = translationResultFragment.getPrefs();
                // Same flip as action 3, applied to hide_original_section before
                // toggleOriginalSection runs.
                boolean bl = !translationResultFragment.getPrefs().preferences.getBoolean("hide_original_section", false);
                prefs.preferences.edit().putBoolean("hide_original_section", bl).apply();
                translationResultFragment.toggleOriginalSection();
                break;
            }
            case 5: {
                int n7 = TranslationResultFragment.DEFAULT_FLAGS;
                cf.j("this$0", (Object)translationResultFragment);
                PreferenceReader prefs = translationResultFragment.getPrefs();
                // Same flip again for hide_words_section, followed by toggleWordsSection.
                boolean bl = !translationResultFragment.getPrefs().preferences.getBoolean("hide_words_section", false);
                prefs.preferences.edit().putBoolean("hide_words_section", bl).apply();
                translationResultFragment.toggleWordsSection();
                break;
            }
            case 6: {
                int n8 = TranslationResultFragment.DEFAULT_FLAGS;
                cf.j("this$0", (Object)translationResultFragment);
                // The idle status text is read from resources and checked by cf.i before setStatus
                // receives it.
                String status = translationResultFragment.o(R.string.status_idle);
                cf.i("getString(...)", (Object)status);
                translationResultFragment.setStatus(status);
                break;
            }
            default: {
                int n9 = TranslationResultFragment.DEFAULT_FLAGS;
                cf.j("this$0", (Object)translationResultFragment);
                // Every action above 6, and any negative action, lands here.
                translationResultFragment.refresh();
                break;
            }
        }
    }
}
