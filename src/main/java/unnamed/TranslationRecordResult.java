package unnamed;

public interface TranslationRecordResult {
}
