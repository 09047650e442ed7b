package unnamed;

public final class ServiceClosedTranslation implements TranslationRecordResult {
    public final String message;

    public ServiceClosedTranslation(String message) {
        this.message = message;
    }
}
