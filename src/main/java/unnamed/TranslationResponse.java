package unnamed;

public interface TranslationResponse {
}
