package unnamed;

/**
 * Base of the lookup section's states (idle, loading, settled) that WordsSectionController shows.
 */
public abstract class SettledBase {
}
