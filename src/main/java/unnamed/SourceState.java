package unnamed;

/** Where a sentence's audio comes from, as the source picker shows it. */
public interface SourceState {
}
