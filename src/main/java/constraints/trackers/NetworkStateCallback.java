/*
 * Network callback that, when capabilities change or a network is lost, logs the event and pushes
 * a new state into its NetworkStateTracker. Both handlers compute that state with
 * NetworkStateTag.stateOf from the tracker's networkState, not from the callback arguments, so the
 * capabilities passed in are used only in the log line.
 */
package constraints.trackers;

import logging.Logger;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkStateTracker tracker;

    public NetworkStateCallback(NetworkStateTracker tracker) {
      this.tracker = tracker;
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        Logger.get().debug(NetworkStateTag.tag, "Network capabilities changed: " + capabilities);
        NetworkStateTracker networkStateTracker = tracker;
        networkStateTracker.setState(NetworkStateTag.stateOf(networkStateTracker.networkState));
    }

    @Override
    public void onLost(Network network) {
        Logger.get().debug(NetworkStateTag.tag, "Network connection lost");
        NetworkStateTracker networkStateTracker = tracker;
        networkStateTracker.setState(NetworkStateTag.stateOf(networkStateTracker.networkState));
    }
}
