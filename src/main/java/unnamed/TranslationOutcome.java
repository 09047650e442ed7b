/*
 * Value pair of translated text and the backend's display name, compared field by field through
 * Equality.areEqual.
 */
package unnamed;

public final class TranslationOutcome {

    public final String text;
    public final String backendDisplayName;

    public TranslationOutcome(String text, String backendDisplayName) {
        this.text = text;
        this.backendDisplayName = backendDisplayName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TranslationOutcome)) return false;
        TranslationOutcome translationOutcome = (TranslationOutcome) o;
        if (!Equality.areEqual(text, translationOutcome.text)) return false;
        if (!Equality.areEqual(backendDisplayName, translationOutcome.backendDisplayName)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // text must be non-null here; a null backendDisplayName adds 0, so the result is 31 times
        // the text hash.
        int result = text.hashCode();
        result = 31 * result + (backendDisplayName == null ? 0 : backendDisplayName.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        // Concatenates five parts into TranslationOutcome(text=..., backendDisplayName=...).
        return SessionStateNames.concatFive("TranslationOutcome(text=", text, ", backendDisplayName=", backendDisplayName, ")");
    }
}
