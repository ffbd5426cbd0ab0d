/*
 * Exercises BatteryTracker in its three modes and NetworkStateTracker through their listener path.
 * Each test starts a tracker with a listener that appends every reported state to states, feeds it
 * broadcasts or network callbacks, and checks which values got through. Only changes of value
 * reach listeners, so repeated values never appear in states.
 */
package constraints.trackers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import listeners.ConstraintListener;
import scheduling.TaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackersTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final List<Object> states = new ArrayList<>();
    /**
     * Every value a tracker reports is appended to states in order.
     */
    private final ConstraintListener listener = states::add;

    /**
     * The mode picks what the tracker follows; as the tests show, 0 is charging, 1 battery and 2
     * storage.
     */
    private BatteryTracker tracking(int mode) {
        BatteryTracker tracker = new BatteryTracker(context, new TaskExecutor(), mode);
        tracker.listeners.add(listener);
        tracker.startTracking();
        return tracker;
    }

    private void send(String... actions) {
        for (String action : actions) {
            context.sendBroadcast(new Intent(action));
            // Idling after each broadcast delivers it before the next is sent, keeping reports in
            // send order.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void chargingBroadcastsReachListenersOnlyWhenTheValueChanges() {
        tracking(0);
        // CONNECTED gives true, CHARGING is still true so it is not reported, and DISCONNECTED
        // gives false.
        send(Intent.ACTION_POWER_CONNECTED, "android.os.action.CHARGING", Intent.ACTION_POWER_DISCONNECTED);
        assertEquals(List.of(true, false), states);
    }

    @Test
    public void batteryAndStorageModesReadTheirOwnPair() {
        // Battery mode reports false on BATTERY_LOW and ignores the storage and power broadcasts.
        tracking(1);
        send(Intent.ACTION_BATTERY_LOW, Intent.ACTION_DEVICE_STORAGE_OK, Intent.ACTION_POWER_CONNECTED);
        assertEquals(List.of(false), states);
        states.clear();
        // The mode 1 tracker is still registered while the mode 2 one starts.
        tracking(2);
        send(Intent.ACTION_DEVICE_STORAGE_OK);
        // The battery tracker ignores the storage broadcast; only the storage tracker answers.
        assertEquals(List.of(true), states);
    }

    @Test
    public void removingTheLastListenerStopsTracking() {
        BatteryTracker tracker = tracking(0);
        // Removing the only listener stops the tracker, so the later broadcast goes unreported and
        // state is back to null.
        tracker.removeListener(listener);
        send(Intent.ACTION_POWER_CONNECTED);
        assertTrue(states.isEmpty());
        assertEquals(null, tracker.state);
    }

    @Test
    public void networkCallbackRecomputesTheActiveNetworkState() {
        NetworkStateTracker tracker = new NetworkStateTracker(context, new TaskExecutor());
        tracker.listeners.add(listener);
        tracker.startTracking();
        // The first onLost reads the default active network, and the reported list starts with
        // true.
        tracker.callback.onLost(null);
        shadowOf(Looper.getMainLooper()).idle();
        // With no active network info, the next two callbacks both compute false; only the first
        // is a change, so there are two states in all.
        shadowOf(tracker.networkState).setActiveNetworkInfo(null);
        tracker.callback.onLost(null);
        tracker.callback.onCapabilitiesChanged(null, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, states.size());
        assertEquals(true, ((List) states.get(0)).get(0));
        assertEquals(false, ((List) states.get(1)).get(0));
    }
}
