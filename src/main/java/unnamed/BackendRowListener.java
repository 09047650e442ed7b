package unnamed;

/** Listener handed to OfflineBackendRowBinder for its backend rows. */
public interface BackendRowListener {
}
