package unnamed;

/** One candidate of a Gemini response: its content (the parts of the answer), or null. */
public final class GeminiCandidate {
    public final MessageContent content;

    public GeminiCandidate(int seenFields, MessageContent content) {
        // Bit 0 marks content as present; when absent it stays null.
        this.content = (seenFields & 1) == 0 ? null : content;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return (other instanceof GeminiCandidate) && Intrinsics.areEqual(this.content, ((GeminiCandidate) other).content);
    }

    @Override
    public final int hashCode() {
        MessageContent content = this.content;
        return content == null ? 0 : content.hashCode();
    }

    @Override
    public final String toString() {
        return "Candidate(content=" + this.content + ")";
    }
}
