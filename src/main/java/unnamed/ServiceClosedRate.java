package unnamed;

public final class ServiceClosedRate implements RateResult {
    public final String message;

    public ServiceClosedRate(String message) {
        this.message = message;
    }
}
