package unnamed;

public final class RateLimited implements RateResult {
    public final Integer retryAfterS;

    public RateLimited(Integer retryAfterS) {
        this.retryAfterS = retryAfterS;
    }
}
