/*
 * Immutable value record of a lemma and its forms in one language, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

import java.util.List;

public final class ParadigmReading {
    public final List forms;
    public final String lemma;
    public final Category2 lang;

    public ParadigmReading(Category2 language, List forms, String lemma) {
        // Fails at once with NullPointerException on a null language, which equals and hashCode
        // later dereference.
        language.getClass();
        this.lang = language;
        this.forms = forms;
        this.lemma = lemma;
    }

    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof ParadigmReading)) {
                return false;
            }
            ParadigmReading paradigmReading = (ParadigmReading) other;
            // Languages are compared by reference, forms by list equality; forms must be non-null,
            // while lemma may be null.
            if (this.lang != paradigmReading.lang || !this.forms.equals(paradigmReading.forms) || !tb1.a(this.lemma, paradigmReading.lemma)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Example: the language hash times 31 is combined with the forms list, then the lemma's
        // hash is added, or 0 when lemma is null.
        int hashCodeCombine = SessionStateNames.combineList(this.lang.hashCode() * 31, 31, this.forms);
        String str = this.lemma;
        return hashCodeCombine + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ParadigmReading(lang=");
        sb.append(this.lang);
        sb.append(", forms=");
        sb.append(this.forms);
        sb.append(", lemma=");
        return SessionStateNames.appendTwoAndGet(this.lemma, ")", sb);
    }
}
