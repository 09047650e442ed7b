/*
 * Reports whether the active default network is metered and logs each step under one tag. A
 * missing network or missing capabilities counts as unmetered. Otherwise the answer depends only
 * on the NOT_METERED capability, and the transports and other capability flags are gathered just
 * for the log line.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.util.Log;
import java.util.List;

public abstract class MeteredNetworkChecker {
    public static boolean isMetered(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Network active = cm.getActiveNetwork();
        // With no default network the check stops here and reports unmetered.
        if (active == null) {
            Log.i(TAG, "Metered check: no active default network → unmetered");
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(active);
        if (caps == null) {
            Log.i(TAG, "Metered check: active network but no NetworkCapabilities → unmetered");
            return false;
        }
        // The transport names feed only the log message, never the returned value.
        List transportBuilder = ListBuilders.create();
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) transportBuilder.add("WIFI");
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) transportBuilder.add("CELLULAR");
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) transportBuilder.add("ETHERNET");
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) transportBuilder.add("VPN");
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) transportBuilder.add("BLUETOOTH");
        List transports = ListBuilders.build(transportBuilder);
        boolean notMetered = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED);
        boolean tempNotMetered = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_TEMPORARILY_NOT_METERED);
        boolean notVpnFlag = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN);
        boolean notRoaming = caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        // The temporarily-not-metered, VPN and roaming flags are ignored, so a Wi-Fi network
        // lacking NOT_METERED is reported metered even when TEMP_NOT_METERED is set.
        boolean isMetered = !notMetered;
        Log.i(
            TAG,
            "Metered check: transports=" + transports + " NOT_METERED=" + notMetered
                + " TEMP_NOT_METERED=" + tempNotMetered + " NOT_VPN=" + notVpnFlag + " NOT_ROAMING=" + notRoaming
                + " → isMetered=" + isMetered
        );
        return isMetered;
    }

    /**
     * Shared by all three log calls above.
     */
    private static final String TAG = "OnDeviceLlmDownloader";
}
