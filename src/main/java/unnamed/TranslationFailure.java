package unnamed;

/**
 * A translation that failed: the message shown for it and, when an engine produced it, the
 * engine's id and name (the message is then the engine's error detail, null when it exposes none).
 */
public final class TranslationFailure extends TranslationState {
    public final String engineId;
    public final String engineName;
    public final String message;

    public TranslationFailure(String message) {
        this(null, null, message);
    }

    public TranslationFailure(String engineId, String engineName, String message) {
        this.engineId = engineId;
        this.engineName = engineName;
        this.message = message;
    }
}
