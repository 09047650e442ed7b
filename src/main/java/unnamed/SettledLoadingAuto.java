package unnamed;

/** The lookup section's loading state for a lookup that started by itself. */
public final class SettledLoadingAuto extends SettledBase {
}
