package constraints.trackers;

import scheduling.TaskExecutor;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * Tracks one boolean constraint from system broadcasts, chosen by mode: 0 charging, 1 battery not
 * low, any other value storage not low. The receiver is a TrackerBroadcastReceiver of kind 0.
 */
public final class BatteryTracker extends ConstraintTracker {
    public final int mode;
    public final TrackerBroadcastReceiver receiver;

    public BatteryTracker(Context context, TaskExecutor taskExecutor, int mode) {
        super(context, taskExecutor);
        this.mode = mode;
        this.receiver = new TrackerBroadcastReceiver(this, 0);
    }

    /**
     * Reads the current value: the battery from the sticky ACTION_BATTERY_CHANGED intent (unknown
     * counts as not charging and not low), storage from a sticky DEVICE_STORAGE_LOW intent.
     */
    @Override
    public final Object readState() {
        switch (this.mode) {
            case 0: {
                Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery == null) {
                    return Boolean.FALSE;
                }
                int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
            }
            case 1: {
                Intent battery = appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                if (battery == null) {
                    return Boolean.TRUE;
                }
                int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
                int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
                // The system reports the battery low at 15%.
                return level < 0 || scale <= 0 || level * 100 > scale * 15;
            }
            default:
                return appContext.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) == null;
        }
    }

    @Override
    public final void startTracking() {
        IntentFilter filter = new IntentFilter();
        switch (this.mode) {
            case 0:
                filter.addAction(Intent.ACTION_POWER_CONNECTED);
                filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                filter.addAction(BatteryManager.ACTION_CHARGING);
                filter.addAction(BatteryManager.ACTION_DISCHARGING);
                break;
            case 1:
                filter.addAction(Intent.ACTION_BATTERY_OKAY);
                filter.addAction(Intent.ACTION_BATTERY_LOW);
                break;
            default:
                filter.addAction(Intent.ACTION_DEVICE_STORAGE_OK);
                filter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
                break;
        }
        appContext.registerReceiver(this.receiver, filter);
    }

    @Override
    public final void stopTracking() {
        appContext.unregisterReceiver(this.receiver);
    }
}
