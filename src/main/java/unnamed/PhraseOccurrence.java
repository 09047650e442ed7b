/*
 * Immutable value pairing a text range with the surface string found there and the form used to
 * look it up. Equality, hashing and `toString` each cover all three fields. The three get methods
 * return those same fields under other names.
 */
package unnamed;

import kotlin.ranges.IntRange;

/**
 * A phrase occurrence with its range, surface form and lookup form.
 */
public final class PhraseOccurrence {
    public final IntRange range;
    public final String surface;
    public final String lookupForm;

    public PhraseOccurrence(
        IntRange range,
        String surface,
        String lookupForm
    ) {
        // `getClass()` throws NullPointerException for a null `lookupForm` before any field is
        // assigned. `range` and `surface` get no such check.
        lookupForm.getClass();
        this.range = range;
        this.surface = surface;
        this.lookupForm = lookupForm;
    }

    @Override
    public final boolean equals(Object o) {
        // The same reference returns true at once. Otherwise the other object must be a
        // PhraseOccurrence whose range, surface and lookup form all match.
        if (this != o) {
            if (o instanceof PhraseOccurrence) {
                PhraseOccurrence other = (PhraseOccurrence) o;
                if (range.equals(other.range) && surface.equals(other.surface)
                        && Equality.areEqual(lookupForm, other.lookupForm)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash = DataClassHelpers.mixHash(range.hashCode() * 31, 31, surface);
        // The `lookupForm` hash is added last on top of the range-and-surface mix, so a change in
        // any of the three fields can change the result.
        return lookupForm.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PhraseOccurrence(range=").append(range).append(", surface=").append(surface)
                .append(", lookupForm=");
        return DataClassHelpers.finishToString(lookupForm, ")", builder);
    }

    /** The range, surface and lookup form, as the offline dictionary names them. */
    public final IntRange getTapSpan() {
        return range;
    }

    public final String getTapText() {
        return surface;
    }

    public final String getMatches() {
        return lookupForm;
    }
}
