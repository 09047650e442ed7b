package unnamed;

public final class EmptyResponse implements TranslationResponse {
    public static final EmptyResponse INSTANCE = new EmptyResponse();
}
