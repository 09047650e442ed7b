package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Connectivity of the default network: its published state (NetworkStateHolder.state) and a
 * direct read of it.
 */
public final class NetworkConnectivity {
    public static final NetworkState state = NetworkStateHolder.state;

    public static ValidationState currentStatus(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        Network network = manager != null ? manager.getActiveNetwork() : null;
        if (network == null) {
            return ValidationState.NONE;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        // 16 is NetworkCapabilities.NET_CAPABILITY_VALIDATED.
        return capabilities != null && capabilities.hasCapability(16) ? ValidationState.VALIDATED : ValidationState.UNVALIDATED;
    }
}
