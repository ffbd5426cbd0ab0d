package com.galnero.bluetooth.device.headset.finder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class SignalStrengthTest {
    static final String A = "00:11:22:33:44:55";

    /** Bluetooth on or off, GPS on, the scan and connect permissions granted. */
    static BluetoothAdapter radio(boolean on) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(on);
        return adapter;
    }

    static BluetoothDevice device(String address) {
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName("Buds " + address.substring(15));
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, 0x5a020c)));
        return device;
    }

    /** What the radio sends for each sighting during discovery. */
    static void found(String address, int rssi) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device(address)).putExtra(BluetoothDevice.EXTRA_RSSI, (short) rssi));
        idle(0);
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static void clickBack(Activity activity) {
        ViewGroup toolbar = activity.findViewById(R.id.back_top_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        idle(1);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listsEachNewDeviceOnceWithPercentAndIcon_andOpensItsDetails() {
        BluetoothAdapter adapter = radio(true);
        BTSignalsActivity activity = Robolectric.buildActivity(BTSignalsActivity.class).setup().get();
        assertTrue(adapter.isDiscovering());

        found(A, -69);
        found(A, -40);
        found("00:11:22:33:44:66", -95);
        assertEquals(2, activity.deviceList.getAdapter().getCount());
        View row = activity.deviceList.getAdapter().getView(0, null, activity.deviceList);
        assertEquals("Buds 55", text(row, R.id.signal_name));
        assertEquals(A, text(row, R.id.signal_address));
        assertEquals("50%", text(row, R.id.signal_percent));
        assertEquals(R.drawable.ic_signal_2, activity.deviceRssis.get(0));

        idle(15);
        assertFalse(adapter.isDiscovering());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.emptyView.getVisibility());

        activity.deviceList.performItemClick(row, 0, 0);
        idle(5);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(BTSignalsDetails.class.getName(), next.getComponent().getClassName());
        assertEquals(A, ((BluetoothDevice) next.getParcelableExtra("device")).getAddress());
    }

    @Test
    public void showsTheEmptyTextAfterTheScanWhenNothingWasFound_andBackCloses() {
        BluetoothAdapter adapter = radio(true);
        BTSignalsActivity activity = Robolectric.buildActivity(BTSignalsActivity.class).setup().get();
        idle(14);
        assertEquals(View.INVISIBLE, activity.emptyView.getVisibility());
        idle(1);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertFalse(adapter.isDiscovering());

        clickBack(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rssiGivesAClampedPercentAndOneOfFiveLevelIcons() {
        radio(true);
        BTSignalsActivity activity = Robolectric.buildActivity(BTSignalsActivity.class).setup().get();
        int[] rssi = {-20, -60, -75, -95, -108, -120};
        for (int i = 0; i < rssi.length; i++) found("00:11:22:33:44:5" + i, rssi[i]);

        // (rssi + 109) * 1.25, kept within 0..100; 1 to 25 % has its own icon.
        assertEquals(Arrays.asList(100, 61, 42, 17, 1, 0), activity.deviceTypes);
        assertEquals(Arrays.asList(R.drawable.ic_signal_4, R.drawable.ic_signal_3, R.drawable.ic_signal_2,
                R.drawable.ic_signal_1, R.drawable.ic_signal_1, R.drawable.ic_signal_0), activity.deviceRssis);
    }

    @Test
    public void detailsShowEachReadingOfItsDeviceOnly_andKeepDiscovering() {
        BluetoothAdapter adapter = radio(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTSignalsDetails.class)
                .putExtra("device", device(A)).putExtra("dstatus", "Paired").putExtra("devtype", "Smart Phone");
        BTSignalsDetails activity = Robolectric.buildActivity(BTSignalsDetails.class, intent).setup().get();
        assertTrue(adapter.isDiscovering());
        assertEquals("Buds 55", text(activity.getWindow().getDecorView(), R.id.signals_name));

        found(A, -69);
        assertEquals("50%", activity.distanceText.getText().toString());
        found("00:11:22:33:44:66", -20);
        assertEquals("50%", activity.distanceText.getText().toString());
        found(A, -20);
        assertEquals("100%", activity.distanceText.getText().toString());
        found(A, -120);
        assertEquals("No Signals", activity.distanceText.getText().toString());

        // Two seconds after a reading discovery is started again.
        adapter.cancelDiscovery();
        idle(2);
        assertTrue(adapter.isDiscovering());

        clickBack(activity);
        assertTrue(activity.finishActivity);
        assertTrue(activity.isFinishing());
    }
}
