package unnamed;

public final class ServiceOffline implements RateResult {
    public final Integer retryAfterS;

    public ServiceOffline(Integer retryAfterS) {
        this.retryAfterS = retryAfterS;
    }
}
