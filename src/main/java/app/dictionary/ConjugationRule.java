package app.dictionary;

import com.google.android.gms.internal.mlkit_vision_text_bundled_common.cf;

/**
 * One row of the deinflection table: an inflected suffix, the dictionary-form ending that
 * replaces it, and a short description of the form.
 */
public final class ConjugationRule {
    public final String description;
    public final String replacement;
    public final String suffix;

    public ConjugationRule(String str, String str2, String str3) {
        cf.j("suffix", str);
        cf.j("replacement", str2);
        cf.j("description", str3);
        this.suffix = str;
        this.replacement = str2;
        this.description = str3;
    }
}
