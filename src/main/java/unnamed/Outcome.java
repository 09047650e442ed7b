package unnamed;

/**
 * Resolved definitions ready for display: the [text], the [note] (or null), and the
 * [backendDisplayName] (or null).
 */
public final class Outcome {
    public final String backendDisplayName;
    public final String note;
    public final String text;

    public Outcome(String text, String note, String backendDisplayName) {
        this.text = text;
        this.note = note;
        this.backendDisplayName = backendDisplayName;
    }

    /** The note, as the translation coordinator reads it. */
    public final String getExtra() {
        return this.note;
    }

    /** The backend's display name, as the translation coordinator reads it. */
    public final String getDetail() {
        return this.backendDisplayName;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Outcome)) return false;
        final Outcome outcome = (Outcome) obj;
        // All three fields take part, so two outcomes built from equal strings are equal.
        return tb1.a(this.text, outcome.text)
            && tb1.a(this.note, outcome.note)
            && tb1.a(this.backendDisplayName, outcome.backendDisplayName);
    }

    @Override
    public final int hashCode() {
        // text is hashed without a null check, so a null text throws here; note and
        // backendDisplayName hash to 0 when null.
        int result = this.text.hashCode();
        result = 31 * result + (this.note == null ? 0 : this.note.hashCode());
        result = 31 * result + (this.backendDisplayName == null ? 0 : this.backendDisplayName.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "Outcome(text=" + this.text
            + ", note=" + this.note
            + ", backendDisplayName=" + this.backendDisplayName + ")";
    }
}
