/*
 * Wraps one ScoredEntry as a lookup outcome and returns that same instance from getScoredEntry.
 */
package unnamed;

public final class DelegatingSource implements LookupOutcomeBase {
    public final ScoredEntry delegate;

    public DelegatingSource(ScoredEntry delegate) {
        this.delegate = delegate;
    }

    public final ScoredEntry getScoredEntry() {
        return this.delegate;
    }
}
