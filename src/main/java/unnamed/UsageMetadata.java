/*
 * Immutable pair of token counts, prompt and candidates, with value equality. The constructor's
 * mask lets a caller leave out either count, which then becomes 0.
 */
package unnamed;

public final class UsageMetadata {
    public static final UsageMetadataCompanion Companion = new UsageMetadataCompanion();
    public final long promptTokenCount;
    public final long candidatesTokenCount;

    // bits of presentMask tell which counts were supplied; missing ones default to 0
    public UsageMetadata(long promptTokenCount, long candidatesTokenCount, int presentMask) {
        // Bit 0 guards the prompt count and bit 1 the candidates count. For example, (5, 7, 1)
        // gives prompt 5 and candidates 0, while (5, 7, 3) keeps both.
        if((presentMask & 1) == 0) {
            this.promptTokenCount = 0L;
        }
        else {
            this.promptTokenCount = promptTokenCount;
        }
        if((presentMask & 2) == 0) {
            this.candidatesTokenCount = 0L;
            return;
        }
        this.candidatesTokenCount = candidatesTokenCount;
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof UsageMetadata)) {
            return false;
        }
        // A count defaulted by the mask and one passed explicitly as 0 are indistinguishable here.
        if(this.promptTokenCount != ((UsageMetadata)other).promptTokenCount) {
            return false;
        }
        return this.candidatesTokenCount == ((UsageMetadata)other).candidatesTokenCount;
    }

    @Override
    public int hashCode() {
        // Computes 31 * hash(prompt) + hash(candidates). For small non-negative counts
        // Long.hashCode is the value itself, so (1, 2) hashes to 33.
        return Long.hashCode(this.candidatesTokenCount) + Long.hashCode(this.promptTokenCount) * 0x1F;
    }

    @Override
    public String toString() {
        return SessionStateNames.finishWithLong(SessionStateNames.builderWithLong("UsageMetadata(promptTokenCount=", this.promptTokenCount, ", candidatesTokenCount="), this.candidatesTokenCount, ")");
    }
}
