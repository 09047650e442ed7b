package unnamed;

/** The serializer of ErrorBody, read under this name; it is OpenAiErrorEnvelopeSerializer2. */
public final class ErrorBodySerializer {
    public static final OpenAiErrorEnvelopeSerializer2 INSTANCE = OpenAiErrorEnvelopeSerializer2.INSTANCE;

    private ErrorBodySerializer() {
    }
}
