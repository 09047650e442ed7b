package unnamed;

public enum SpeechUnit {
    WORD,
    SENTENCE
}
