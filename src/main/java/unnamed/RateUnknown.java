package unnamed;

public final class RateUnknown implements RateResult {
    public final Integer retryAfterS;

    public RateUnknown(Integer retryAfterS) {
        this.retryAfterS = retryAfterS;
    }
}
