package app.dictionary;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

/**
 * A dictionary-form candidate made by Deinflector, with the description of the rule that made it.
 */
public final class DeinflectedForm {
    public final String howTerm;
    public final String term;

    public DeinflectedForm(String str, String str2) {
        cf.j("term", str);
        cf.j("howTerm", str2);
        this.term = str;
        this.howTerm = str2;
    }
}
