package unnamed;

public final class SuccessResponse implements TranslationResponse {
}
