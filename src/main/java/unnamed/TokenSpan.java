package unnamed;

import java.util.List;

public final class TokenSpan {
    public final String surface;
    public final String lookupForm;
    public final String reading;
    public final List<String> inflections;

    public TokenSpan(String surface, String lookupForm, String reading, List inflections) {
        // Surface, lookupForm and inflections must be non-null; reading may be null.
        surface.getClass();
        lookupForm.getClass();
        inflections.getClass();
        this.surface = surface;
        this.lookupForm = lookupForm;
        this.reading = reading;
        this.inflections = inflections;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TokenSpan)) {
            return false;
        }
        TokenSpan tokenSpan = (TokenSpan) o;
        if (!tb1.a(this.surface, tokenSpan.surface)) {
            return false;
        }
        if (!tb1.a(this.lookupForm, tokenSpan.lookupForm)) {
            return false;
        }
        if (!tb1.a(this.reading, tokenSpan.reading)) {
            return false;
        }
        if (!tb1.a(this.inflections, tokenSpan.inflections)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null reading hashes as 0, so it stays consistent with equals, which compares all four
        // fields.
        return this.inflections.hashCode() + ((SessionStateNames.mixHash(this.surface.hashCode() * 31, 31, this.lookupForm) + (this.reading == null ? 0 : this.reading.hashCode())) * 31);
    }

    @Override
    public final String toString() {
        return SessionStateNames.startBuilder("TokenSpan(surface=", this.surface, ", lookupForm=", this.lookupForm, ", reading=")
                .append(this.reading).append(", inflections=").append(this.inflections).append(")").toString();
    }

    // Bit 4 of the mask leaves the reading unset.
    public TokenSpan(int defaults, String surface, String lookupForm, String reading) {
        // The inflections are always the shared empty list, and any bits other than 4 in defaults
        // are ignored.
        this(surface, lookupForm, (defaults & 4) != 0 ? null : reading, EmptyList2.INSTANCE);
    }

    // The reading and the inflections left at their defaults (no reading, the shared empty list).
    public TokenSpan(String surface, String lookupForm) {
        this(surface, lookupForm, null, EmptyList2.INSTANCE);
    }

    public TokenSpan(String surface, String lookupForm, String reading) {
        this(surface, lookupForm, reading, EmptyList2.INSTANCE);
    }

    /** The lookup form and the inflections, as the Japanese repository names them. */
    public final String getLemma() {
        return this.lookupForm;
    }

    public final List<String> getDetails() {
        return this.inflections;
    }

    /** The surface, as the secondary lookup names it. */
    public final String getText() {
        return this.surface;
    }

    /** The inflections, as the lookup coordinator names them (its features). */
    public final List<String> getFeatures() {
        return this.inflections;
    }
}
