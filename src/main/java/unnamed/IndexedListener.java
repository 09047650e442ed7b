package unnamed;

/**
 * BackgroundTaskRunner under the name the application builds its network listener (kind 2) and
 * ActivityTracker2's display-id finder (kind 3) with.
 */
public final class IndexedListener extends BackgroundTaskRunner {
    public IndexedListener(int kind) {
        super(kind);
    }
}
