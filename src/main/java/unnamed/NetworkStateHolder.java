package unnamed;

/**
 * The default network's state, which DefaultNetworkMonitor publishes.
 */
public final class NetworkStateHolder {
    public static final NetworkState state = new NetworkState();
}
