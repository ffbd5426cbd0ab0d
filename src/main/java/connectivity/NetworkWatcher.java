package connectivity;

/**
 * Target of the connectivity receiver (TrackerBroadcastReceiver kind 8): owner is the
 * BaseAdActivity whose isAdEnable follows the network state.
 */
public final class NetworkWatcher {
    public final Object owner;

    public NetworkWatcher(Object owner) {
        this.owner = owner;
    }
}
