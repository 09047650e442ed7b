/*
 * A settings value built from a ResultDelegate, equal and hashed by its filter, its enabled flag
 * and its translator.
 */
package unnamed;

import java.util.Arrays;

public final class TranslationSettings {

    public final Boolean enabled;

    public final LanguageTag filter;

    public final Options translator;

    public TranslationSettings(ResultDelegate resultDelegate) {
        // The fields come from casts: context to filter, state to enabled and owner to translator;
        // a wrong type throws ClassCastException.
        this.filter = (LanguageTag) resultDelegate.context;
        this.enabled = (Boolean) resultDelegate.state;
        this.translator = (Options) resultDelegate.owner;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof TranslationSettings)) {
            return false;
        }
        TranslationSettings pref = (TranslationSettings) other;
        return Equality.areEqual(this.filter, pref.filter) && Equality.areEqual(null, null) && Equality.areEqual(this.enabled, pref.enabled) && Equality.areEqual(null, null) && Equality.areEqual(this.translator, pref.translator);
    }

    @Override
    public final int hashCode() {
        // The array order filter, null, enabled, null, translator matches equals, which also
        // compares two null slots.
        return Arrays.hashCode(new Object[]{this.filter, null, this.enabled, null, this.translator});
    }
}
