package unnamed;

/** The body of an OpenAI error response: {"error": {...}}; error is null when absent. */
public final class OpenAiErrorEnvelope {
    public static final OpenAiErrorEnvelopeCompanion Companion = new OpenAiErrorEnvelopeCompanion();
    public final ErrorBody error;

    public OpenAiErrorEnvelope(int seen, ErrorBody error) {
        this.error = (seen & 1) == 0 ? null : error;
    }
}
