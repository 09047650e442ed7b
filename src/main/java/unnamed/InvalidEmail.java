package unnamed;

public final class InvalidEmail implements RateResult {
    public static final InvalidEmail INSTANCE = new InvalidEmail();
}
