package unnamed;

/** Outcome of checking an API key: valid, invalid (with a reason) or not verifiable. */
public abstract class ValidationResult {
}
