package unnamed;

/** The outcome of a dictionary sync run; Aborted is one. */
public interface SyncResult {
}
