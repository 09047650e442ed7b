package unnamed;

public enum ResultData {
    WORD,
    SENTENCE
}
