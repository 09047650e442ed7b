package unnamed;

/**
 * Base of the lookup section's states (idle, loading, settled) that WordsSectionController shows.
 */
public abstract class SettledBase {
    public Object readySignal;
    public Object enabledCheck;
    public int generation;
    public Object wordsController;
}
