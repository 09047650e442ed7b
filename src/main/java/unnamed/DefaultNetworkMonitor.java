/*
 * Tracks the system default network through ConnectivityManager callbacks and publishes a
 * NetworkStatus to NetworkStateHolder.state after each callback. It keeps the default network and
 * whether that network is blocked and validated. It also keeps a separate validatedNetwork. When a
 * network becomes available or newly validated, the listener runs and generation is incremented,
 * and generation travels in each published status.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;

public final class DefaultNetworkMonitor extends ConnectivityManager.NetworkCallback {
    public final BackgroundTaskRunner listener;
    public Network defaultNetwork;
    public Network validatedNetwork;
    public boolean blocked;
    public boolean defaultValidated;
    public int generation;

    public DefaultNetworkMonitor(BackgroundTaskRunner backgroundTaskRunner) {
        this.listener = backgroundTaskRunner;
    }

    public final void notifyState() {
        // No default network, or a blocked one, gives NONE; otherwise defaultValidated picks the
        // state, so an unblocked default that is not yet validated gives UNVALIDATED.
        NetworkStateHolder.state.update(null, new NetworkStatus(this.defaultNetwork == null || this.blocked ? ValidationState.NONE : this.defaultValidated ? ValidationState.VALIDATED : ValidationState.UNVALIDATED, this.generation));
    }

    @Override
    public final void onAvailable(Network network) {
        network.getClass();
        // A new default network starts out unvalidated and unblocked until later callbacks report
        // otherwise.
        this.validatedNetwork = null;
        this.defaultNetwork = network;
        this.defaultValidated = false;
        this.blocked = false;
        Log.i("NetworkConnectivity", "default network available");
        this.listener.execute();
        this.generation++;
        notifyState();
    }

    @Override
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        network.getClass();
        // A blocked change on a network other than the default is ignored, but the state is still
        // republished.
        if (network.equals(this.defaultNetwork)) {
            this.blocked = blocked;
        }
        notifyState();
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        network.getClass();
        networkCapabilities.getClass();
        boolean validated = (networkCapabilities.hasCapability(16));
        // The listener runs once for each network that becomes validated; repeated validated
        // callbacks for the same network do not run it again.
        if (validated && !Intrinsics.areEqual(this.validatedNetwork, network)) {
            this.validatedNetwork = network;
            Log.i("NetworkConnectivity", "default network validated");
            this.listener.execute();
            this.generation++;
        } else if (!validated && Intrinsics.areEqual(this.validatedNetwork, network)) {
            this.validatedNetwork = null;
        }
        // validatedNetwork follows any network, while defaultValidated follows only the default
        // one.
        if (network.equals(this.defaultNetwork)) {
            this.defaultValidated = validated;
        }
        notifyState();
    }

    @Override
    public final void onLost(Network network) {
        network.getClass();
        if (Intrinsics.areEqual(this.validatedNetwork, network)) {
            this.validatedNetwork = null;
        }
        if (network.equals(this.defaultNetwork)) {
            // Losing a network other than the default leaves the default in place; a loss never
            // runs the listener.
            this.defaultNetwork = null;
        }
        Log.i("NetworkConnectivity", "default network lost");
        notifyState();
    }
}
