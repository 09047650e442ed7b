package unnamed;

/**
 * A phrase occurrence with its range, surface form and lookup form.
 */
public final class PhraseOccurrence {
    public final PhraseRange range;
    public final String surface;
    public final String lookupForm;

    public PhraseOccurrence(
        PhraseRange range,
        String surface,
        String lookupForm
    ) {
        lookupForm.getClass();
        this.range = range;
        this.surface = surface;
        this.lookupForm = lookupForm;
    }

    @Override
    public final boolean equals(Object o) {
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
        return lookupForm.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("PhraseOccurrence(range=").append(range).append(", surface=").append(surface)
                .append(", lookupForm=");
        return DataClassHelpers.finishToString(lookupForm, ")", builder);
    }
}
