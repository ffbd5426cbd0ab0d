package constraints.trackers;

import logging.Logger;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.util.Arrays;
import java.util.List;

public abstract class NetworkStateTag {

    public static final String tag;

    static {
        // Computed once, when the class is first initialised.
        String last = Logger.tagWithPrefix("NetworkStateTracker");
        tag = last;
    }

    /**
     * The active network's state as four flags, in this order: connected, validated, metered, not
     * roaming. Lists compare by contents, so an unchanged network gives an equal state.
     */
    public static List stateOf(ConnectivityManager connectivityManager) {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        Network network = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : connectivityManager.getNetworkCapabilities(network);
        boolean connected = info != null && info.isConnected();
        boolean validated = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        boolean metered = connectivityManager.isActiveNetworkMetered();
        boolean notRoaming = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING);
        return Arrays.asList(connected, validated, metered, notRoaming);
    }
}
