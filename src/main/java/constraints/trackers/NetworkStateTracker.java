package constraints.trackers;

import scheduling.TaskExecutor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

/**
 * Tracks the default network through a NetworkStateCallback; the state is NetworkStateTag.stateOf
 * of networkState, the connectivity service.
 */
public final class NetworkStateTracker extends ConstraintTracker {
    public final ConnectivityManager networkState;
    public final NetworkStateCallback callback;

    public NetworkStateTracker(Context context, TaskExecutor taskExecutor) {
        super(context, taskExecutor);
        this.networkState = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        this.callback = new NetworkStateCallback(this);
    }

    @Override
    public final Object readState() {
        return NetworkStateTag.stateOf(this.networkState);
    }

    @Override
    public final void startTracking() {
        // Any network's change makes the callback recompute the active network's state.
        this.networkState.registerNetworkCallback(new NetworkRequest.Builder().build(), this.callback);
    }

    @Override
    public final void stopTracking() {
        this.networkState.unregisterNetworkCallback(this.callback);
    }
}
