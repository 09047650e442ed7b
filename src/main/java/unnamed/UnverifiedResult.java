package unnamed;

/** The unverified key result under the name some callers use; INSTANCE is ValidationDefaults.INSTANCE. */
public final class UnverifiedResult {
	public static final ValidationDefaults INSTANCE = ValidationDefaults.INSTANCE;
}
