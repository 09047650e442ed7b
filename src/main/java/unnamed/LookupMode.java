package unnamed;

public enum LookupMode {
    WORD,
    SENTENCE,
    FULL
}
