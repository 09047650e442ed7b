package unnamed;

/** Listener for a host's account changes, added and removed through AccountBackend. */
public interface AccountListener {
}
