/*
 * Immutable value holding one audio candidate's identifiers, display texts, attribution and
 * locator, with field-by-field equality, hashing and a readable toString.
 */
package unnamed;

public final class AudioCandidate {
    public final String sourceId;
    public final String key;
    public final ResolvableText title;
    public final ResolvableText subtitle;
    public final Attribution attribution;
    public final String locator;

    /**
     * sourceId and key are rejected with NullPointerException when null. title is not checked
     * here, but hashCode calls title.hashCode(), so a candidate that will be hashed needs a
     * non-null title.
     */
    public AudioCandidate(
            String sourceId,
            String key,
            ResolvableText title,
            ResolvableText subtitle,
            Attribution attribution,
            String locator) {
        if (sourceId == null) throw new NullPointerException();
        if (key == null) throw new NullPointerException();
        this.sourceId = sourceId;
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.attribution = attribution;
        this.locator = locator;
    }

    // Bits 8, 0x10 and 0x20 of defaults make subtitle, attribution and locator fall back to null.
    public AudioCandidate(
            String sourceId,
            String key,
            ResolvableText title,
            ResolvableText subtitle,
            Attribution attribution,
            String locator,
            int defaults) {
        // Only those three bits are read, so sourceId, key and title always pass through. Example:
        // defaults 0x28 has bits 8 and 0x20 set, so subtitle and locator become null while
        // attribution is kept.
        this(sourceId, key, title,
                (defaults & 8) != 0 ? null : subtitle,
                (defaults & 0x10) != 0 ? null : attribution,
                (defaults & 0x20) != 0 ? null : locator);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AudioCandidate)) return false;
        AudioCandidate that = (AudioCandidate) o;
        // Intrinsics.areEqual is null-safe, so two candidates whose optional fields are both null
        // still compare equal when the other fields match.
        return Intrinsics.areEqual(this.sourceId, that.sourceId)
                && Intrinsics.areEqual(this.key, that.key)
                && Intrinsics.areEqual(this.title, that.title)
                && Intrinsics.areEqual(this.subtitle, that.subtitle)
                && Intrinsics.areEqual(this.attribution, that.attribution)
                && Intrinsics.areEqual(this.locator, that.locator);
    }

    @Override
    public int hashCode() {
        // Folds all six fields with the usual multiplier 31 and maps null optional fields to 0, so
        // candidates that are equal hash equally.
        int result = sourceId.hashCode();
        result = 31 * result + key.hashCode();
        result = 31 * result + title.hashCode();
        result = 31 * result + (subtitle == null ? 0 : subtitle.hashCode());
        result = 31 * result + (attribution == null ? 0 : attribution.hashCode());
        result = 31 * result + (locator == null ? 0 : locator.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AudioCandidate("
                + "sourceId=" + sourceId
                + ", key=" + key
                + ", title=" + title
                + ", subtitle=" + subtitle
                + ", attribution=" + attribution
                + ", locator=" + locator
                + ")";
    }
}
