package unnamed;

public final class TranslationRecord implements TranslationRecordResult {
    public final String version;
    public final String locale;
    public final String text;

    public TranslationRecord(String version, String locale, String text) {
        this.version = version;
        this.locale = locale;
        this.text = text;
    }
}
