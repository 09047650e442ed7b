/*
 * Immutable record of one phrase match: where a window starts, its length, the lookup and surface
 * strings, the token count, variant and suspicion markers, and whether it cuts the previous word.
 * equals, hashCode and toString cover all eight fields.
 */
package unnamed;

public final class PhraseCandidate {
    public final int startIndex;
    public final int windowLen;
    public final String lookupForm;
    public final String surface;
    public final int tokensConsumed;
    public final boolean isVariant;
    /**
     * May be null; hashCode maps null to 0, while equals compares references.
     */
    public final CameraMode suspicion;
    public final boolean cutsPreviousWord;

    public PhraseCandidate(int startIndex, int windowLen, String lookupForm, String surface,
                    int tokensConsumed, boolean isVariant, CameraMode suspicion, boolean cutsPreviousWord) {
        this.startIndex = startIndex;
        this.windowLen = windowLen;
        this.lookupForm = lookupForm;
        this.surface = surface;
        this.tokensConsumed = tokensConsumed;
        this.isVariant = isVariant;
        this.suspicion = suspicion;
        this.cutsPreviousWord = cutsPreviousWord;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhraseCandidate)) return false;
        PhraseCandidate phrase = (PhraseCandidate) o;
        if (!(startIndex == phrase.startIndex)) return false;
        if (!(windowLen == phrase.windowLen)) return false;
        // lookupForm and surface must be non-null on this instance, or equals throws.
        if (!lookupForm.equals(phrase.lookupForm)) return false;
        if (!surface.equals(phrase.surface)) return false;
        if (!(tokensConsumed == phrase.tokensConsumed)) return false;
        if (!(isVariant == phrase.isVariant)) return false;
        // Reference comparison of suspicion, so two null values match.
        if (!(suspicion == phrase.suspicion)) return false;
        if (!(cutsPreviousWord == phrase.cutsPreviousWord)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order with multiplier 31, so reordering them changes
        // the hash values.
        int result = Integer.hashCode(startIndex) * 31;
        result = CommonHelpers.hashInt(windowLen, result, 31);
        result = SessionStateNames.combineStringHash(result, 31, lookupForm);
        result = SessionStateNames.combineStringHash(result, 31, surface);
        result = CommonHelpers.hashInt(tokensConsumed, result, 31);
        result = CommonHelpers.hashBoolean(result, 31, isVariant);
        // A null suspicion contributes 0 before the final multiply by 31.
        result = (result + (suspicion == null ? 0 : suspicion.hashCode())) * 31;
        // The last field is added without a trailing multiply.
        return Boolean.hashCode(cutsPreviousWord) + result;
    }

    @Override
    public final String toString() {
        // Builds text of the form PhraseCandidate(startIndex=..., windowLen=..., ...,
        // cutsPreviousWord=...), using the shared append helpers for the first fields.
        StringBuilder sb = SessionStateNames.buildNumbered(startIndex, windowLen, "PhraseCandidate(startIndex=", ", windowLen=", ", lookupForm=");
        CommonHelpers.appendStrings(sb, lookupForm, ", surface=", surface, ", tokensConsumed=");
        sb.append(tokensConsumed);
        sb.append(", isVariant=");
        sb.append(isVariant);
        sb.append(", suspicion=");
        sb.append(suspicion);
        sb.append(", cutsPreviousWord=");
        sb.append(cutsPreviousWord);
        sb.append(')');
        return sb.toString();
    }
}
