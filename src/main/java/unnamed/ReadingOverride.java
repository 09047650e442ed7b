package unnamed;

// A reading set for a surface form and its word.
public final class ReadingOverride {
    public final String surface;
    public final String word;
    public final String reading;

    public ReadingOverride(String surface, String word, String reading) {
        this.surface = surface;
        this.word = word;
        this.reading = reading;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ReadingOverride)) return false;
        ReadingOverride o = (ReadingOverride) other;
        if (!Equality.areEqual(surface, o.surface)) return false;
        if (!Equality.areEqual(word, o.word)) return false;
        // Unlike surface and word, reading is compared with equals directly, so it must not be
        // null.
        if (!reading.equals(o.reading)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing calls surface.hashCode() and reading.hashCode(), so both must be non-null to
        // hash.
        int h = TextOutlines.hashStep(surface.hashCode() * 31, 31, word);
        return reading.hashCode() + h;
    }

    @Override
    public final String toString() {
        // Prints as "ReadingOverride(surface=..., word=..., reading=...)".
        StringBuilder builder = TextOutlines.builderOf("ReadingOverride(surface=", surface, ", word=", word, ", reading=");
        return TextOutlines.finish(reading, ")", builder);
    }

    /** The surface, as the Japanese repository names it: the lemma shown for the overridden word. */
    public final String getMeaning() {
        return this.surface;
    }
}
