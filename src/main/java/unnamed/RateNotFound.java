package unnamed;

public final class RateNotFound implements RateResult {
    public static final RateNotFound INSTANCE = new RateNotFound();
}
