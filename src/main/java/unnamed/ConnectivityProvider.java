package unnamed;

/** The current state of the network, asked when a probe timed out. */
public interface ConnectivityProvider {
    ValidationState get();
}
