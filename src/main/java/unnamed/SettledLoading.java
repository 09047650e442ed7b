package unnamed;

/** The lookup section's loading state. */
public final class SettledLoading extends SettledBase {
}
