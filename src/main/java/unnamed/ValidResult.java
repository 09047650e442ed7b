package unnamed;

public final class ValidResult extends ValidationResult {
	public static final ValidResult INSTANCE = new ValidResult();

	public final String toString() {
		return "Valid";
	}
}
