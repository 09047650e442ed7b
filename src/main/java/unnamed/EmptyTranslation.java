package unnamed;

public final class EmptyTranslation implements TranslationRecordResult {
    public static final EmptyTranslation INSTANCE = new EmptyTranslation();
}
