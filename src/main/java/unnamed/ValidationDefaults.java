package unnamed;

/** The key could not be checked either way. */
public final class ValidationDefaults extends ValidationResult {
	public static final ValidationDefaults INSTANCE = new ValidationDefaults();

	public final String toString() {
		return "Unverified";
	}
}
