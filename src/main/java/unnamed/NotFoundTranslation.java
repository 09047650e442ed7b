package unnamed;

public final class NotFoundTranslation implements TranslationRecordResult {
    public static final NotFoundTranslation INSTANCE = new NotFoundTranslation();
}
