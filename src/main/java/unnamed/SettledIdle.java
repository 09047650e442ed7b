package unnamed;

/** The lookup section's idle state: no lookup is running and nothing is shown. */
public final class SettledIdle extends SettledBase {
}
