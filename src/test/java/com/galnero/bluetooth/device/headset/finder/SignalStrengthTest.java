/*
 * Drives BTSignalsActivity, a list of nearby devices with a signal percent and icon, and
 * BTSignalsDetails, a single-device view, under Robolectric. The radio, devices, scan results and
 * clock come from helpers statically imported from ScanDevicesTest. Each test sets the radio
 * before building its activity, because both screens are already discovering right after setup.
 * Percents are read from deviceTypes and icon resources from deviceRssis, and every expected value
 * follows (rssi + 109) * 1.25 kept within 0..100.
 */
package com.galnero.bluetooth.device.headset.finder;

import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalStrengthTest {

    @Test
    public void listsEachNewDeviceOnceWithPercentAndIcon_andOpensItsDetails() {
        BluetoothAdapter adapter = radio(true);
        BTSignalsActivity activity = Robolectric.buildActivity(BTSignalsActivity.class).setup().get();
        assertTrue(adapter.isDiscovering());

        BluetoothDevice buds = device(A, "Buds 55", null, PHONE);
        // The first reading fixes the row: -69 gives (−69 + 109) × 1.25 = 50 %. The later -40
        // (which would be 86 %) neither adds a row nor changes the 50 % checked below.
        found(buds, -69);
        found(buds, -40);
        // -95 gives 14 × 1.25 = 17.5, shown as 17 % in a second row; with the repeat reading
        // ignored there are two rows in all.
        found(device(B, "Buds 66", null, PHONE), -95);
        assertEquals(2, activity.deviceList.getAdapter().getCount());
        boolean[] changed = {false};
        // The observer is attached only after both devices are listed, so it can only catch a
        // change triggered by binding row 0.
        activity.deviceList.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        View row = row(activity.deviceList, 0);
        assertFalse("binding a row must not signal a data change", changed[0]);
        assertEquals("Buds 55", text(row, R.id.signal_name));
        assertEquals(A, text(row, R.id.signal_address));
        assertEquals("50%", text(row, R.id.signal_percent));
        // 50 % falls on the middle of the five levels, ic_signal_2.
        assertEquals(R.drawable.ic_signal_2, activity.deviceRssis.get(0));

        // At 15 seconds the scan stops; with rows present the progress bar goes and the empty text
        // stays hidden.
        idle(15000);
        assertFalse(adapter.isDiscovering());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.emptyView.getVisibility());

        activity.deviceList.performItemClick(row, 0, 0);
        Intent next = started(activity, BTSignalsDetails.class);
        assertEquals(A, ((BluetoothDevice) next.getParcelableExtra("device")).getAddress());
        // The tap takes the receiver off, so the details' own scan adds no rows behind it.
        found(device("00:11:22:33:44:77", "Buds 77", null, PHONE), -50);
        assertEquals(2, activity.deviceNames.size());
    }

    @Test
    public void showsTheEmptyTextAfterTheScanWhenNothingWasFound_andBackCloses() {
        BluetoothAdapter adapter = radio(true);
        BTSignalsActivity activity = Robolectric.buildActivity(BTSignalsActivity.class).setup().get();
        // 14 seconds is just short of the scan's end, so the empty text is still hidden; the next
        // second crosses it.
        idle(14000);
        assertEquals(View.INVISIBLE, activity.emptyView.getVisibility());
        idle(1000);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertFalse(adapter.isDiscovering());

        assertTrue(clickBack(activity));
    }

    @Test
    public void rssiGivesAClampedPercentAndOneOfFiveLevelIcons() {
        radio(true);
        BTSignalsActivity activity = Robolectric.buildActivity(BTSignalsActivity.class).setup().get();
        // Traced: -20 → 111.25 → clamped to 100; -60 → 61.25 → 61; -75 → 42.5 → 42; -95 → 17; -108
        // → 1.25 → 1; -120 → -13.75 → 0. Fractions are dropped, not rounded.
        int[] rssi = {-20, -60, -75, -95, -108, -120};
        // Addresses end in 0 to 5, so each reading is a new device and lands in its own row, in
        // order.
        for (int i = 0; i < rssi.length; i++) found(device("00:11:22:33:44:5" + i, "D", null, PHONE), rssi[i]);

        // (rssi + 109) * 1.25, kept within 0..100; 1 to 25 % has its own icon.
        assertEquals(Arrays.asList(100, 61, 42, 17, 1, 0), activity.deviceTypes);
        // 100 and 61 get the top two icons, 17 and 1 share ic_signal_1, and only 0 gets
        // ic_signal_0.
        assertEquals(Arrays.asList(R.drawable.ic_signal_4, R.drawable.ic_signal_3, R.drawable.ic_signal_2,
                R.drawable.ic_signal_1, R.drawable.ic_signal_1, R.drawable.ic_signal_0), activity.deviceRssis);
    }

    @Test
    public void detailsShowEachReadingOfItsDeviceOnly_andKeepDiscovering() {
        BluetoothAdapter adapter = radio(true);
        BluetoothDevice buds = device(A, "Buds 55", null, PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BTSignalsDetails.class)
                .putExtra("device", buds).putExtra("dstatus", "Paired").putExtra("devtype", "Smart Phone");
        BTSignalsDetails activity = Robolectric.buildActivity(BTSignalsDetails.class, intent).setup().get();
        assertTrue(adapter.isDiscovering());
        assertEquals("Buds 55", text(activity.getWindow().getDecorView(), R.id.signals_name));

        // The details screen shows the latest reading of its own device: -69 → 50 %.
        found(buds, -69);
        assertEquals("50%", activity.distanceText.getText().toString());
        // B is a different address, so its -20 leaves the 50 % unchanged.
        found(device(B, "Buds 66", null, PHONE), -20);
        assertEquals("50%", activity.distanceText.getText().toString());
        found(buds, -20);
        assertEquals("100%", activity.distanceText.getText().toString());
        // -120 clamps to 0 %, which shows the "No Signals" text instead of a percent.
        found(buds, -120);
        assertEquals("No Signals", activity.distanceText.getText().toString());

        // Two seconds after a reading discovery is started again.
        adapter.cancelDiscovery();
        idle(2000);
        assertTrue(adapter.isDiscovering());

        assertTrue(clickBack(activity));
        // The back press both returns true and sets finishActivity.
        assertTrue(activity.finishActivity);
    }
}
