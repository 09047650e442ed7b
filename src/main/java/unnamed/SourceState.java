package unnamed;

/**
 * The state a source reports: where a sentence's audio comes from, as the source picker shows it,
 * or why a backend is cooling down (CooldownCause).
 */
public interface SourceState {
}
