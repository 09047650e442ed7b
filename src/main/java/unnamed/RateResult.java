package unnamed;

public interface RateResult {
}
