package unnamed;

public final class FailedResponse implements TranslationResponse {
}
