package unnamed;

public final class WireTranslationError {
    public final String type;
    public final Integer attempts;
    public final Double retryAfterS;

    public WireTranslationError(String type, Integer attempts, Double retryAfterS) {
        this.type = type;
        this.attempts = attempts;
        this.retryAfterS = retryAfterS;
    }
}
