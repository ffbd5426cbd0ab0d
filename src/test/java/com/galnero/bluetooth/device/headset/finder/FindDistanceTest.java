/*
 * Drives the distance screens through Robolectric, using the radio, device and broadcast helpers
 * from ScanDevicesTest. The list screen is checked while discovery runs, while it stops after 15
 * seconds, and while it hands a tapped row to the details screen. The details screen is checked
 * turning RSSI readings of its own device into distance text. Every test calls radio first,
 * because it sets the adapter state and permissions before an activity is created.
 */
package com.galnero.bluetooth.device.headset.finder;

import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindDistanceTest {

    @Test
    public void listsFoundDevicesOnce_endsTheScanAfter15s_andOpensTheDistance() {
        BluetoothAdapter adapter = radio(true);
        ActivityController<FindDistance> controller = Robolectric.buildActivity(FindDistance.class).setup();
        FindDistance activity = controller.get();
        assertTrue(adapter.isDiscovering());

        BluetoothDevice buds = device(A, "Buds 55", null, PHONE);
        // The same device reported twice still gives one row, so the count below is 2, not 3.
        found(buds, -50);
        found(buds, -50);
        found(device(B, "Buds 66", null, PHONE), -60);
        assertEquals(2, activity.adapter.getCount());
        // Index 1 is the second device reported, Buds 66, because rows follow the order of the
        // reports.
        View row = row(activity.deviceList, 1);
        assertEquals("Buds 66", text(row, R.id.scanned_name));
        assertEquals(B, text(row, R.id.scanned_address));

        // Advancing the main looper by the 15000 ms scan length runs the stop. Because a row is
        // present, the empty text is invisible rather than shown.
        idle(15000);
        assertFalse(adapter.isDiscovering());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.emptyView.getVisibility());

        // Both devices were made with the PHONE class, so the type extra is "Smart Phone"
        // whichever row the click selects.
        activity.deviceList.performItemClick(row, 0, 0);
        assertEquals("Smart Phone", started(activity, FindDistancedetails.class).getStringExtra("devtype"));
        // The tap takes the receiver off; back on the list it is on again and a second tap opens.
        found(device("00:11:22:33:44:77", "Buds 77", null, PHONE), -50);
        assertEquals(2, activity.adapter.getCount());
        // This lifecycle sequence stands for coming back from the details screen. After it, the
        // new Buds 77 report raises the count to 3.
        controller.pause().stop().restart().resume();
        found(device("00:11:22:33:44:77", "Buds 77", null, PHONE), -50);
        assertEquals(3, activity.adapter.getCount());
        activity.deviceList.performItemClick(row, 0, 0);
        assertEquals("Smart Phone", started(activity, FindDistancedetails.class).getStringExtra("devtype"));
    }

    @Test
    public void emptyTextWhenNothingWasFound_toastWhenBluetoothIsOff() {
        radio(true);
        FindDistance activity = Robolectric.buildActivity(FindDistance.class).setup().get();
        idle(15000);
        // With no reports during the 15 s scan, the empty text becomes visible.
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        BluetoothAdapter adapter = radio(false);
        // With the radio off, creating the screen starts no discovery and shows this toast
        // instead.
        Robolectric.buildActivity(FindDistance.class).setup();
        assertFalse(adapter.isDiscovering());
        assertEquals("Enable to find devices due to bluetooth or location is not enabled.", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Builds and fully sets up the details screen for one device, with fixed "Paired" status and
     * "Smart Phone" type extras.
     */
    static FindDistancedetails details(BluetoothDevice device) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindDistancedetails.class)
                .putExtra("device", device).putExtra("dstatus", "Paired").putExtra("devtype", "Smart Phone");
        return Robolectric.buildActivity(FindDistancedetails.class, intent).setup().get();
    }

    @Test
    public void readingsOfItsDeviceGiveTheDistance_closeShowsFrom85_andTheButtonCloses() {
        BluetoothAdapter adapter = radio(true);
        BluetoothDevice buds = device(A, "Buds 55", null, PHONE);
        FindDistancedetails activity = details(buds);
        assertTrue(adapter.isDiscovering());
        assertEquals(A, text(activity.getWindow().getDecorView(), R.id.distance_address));

        // As worked values, -41 dBm shows "0.2m" and -69 dBm shows "2.0m". The button is visible
        // after the strong reading and hidden after the weak one.
        found(buds, -41);
        assertEquals("0.2m", activity.distanceView.getText().toString());
        assertEquals(View.VISIBLE, activity.actionButton.getVisibility());
        // A report from another address leaves the shown distance unchanged.
        found(device(B, "Buds 66", null, PHONE), -69);
        assertEquals("0.2m", activity.distanceView.getText().toString());
        found(buds, -69);
        assertEquals("2.0m", activity.distanceView.getText().toString());
        assertEquals(View.INVISIBLE, activity.actionButton.getVisibility());

        // The update task starts discovery again two seconds after a reading.
        adapter.cancelDiscovery();
        idle(2000);
        assertTrue(adapter.isDiscovering());

        activity.actionButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void distanceBands_andReadingsOutsideDiscoveryAreIgnored() {
        BluetoothAdapter adapter = radio(true);
        BluetoothDevice buds = device(A, "Buds 55", null, PHONE);
        FindDistancedetails activity = details(buds);
        // Pairs of RSSI and expected text run from weakest to strongest. -109 falls outside every
        // band and reads "unknown", and both -30 and -20 read "0.1m".
        int[] rssi = {-109, -100, -75, -71, -67, -60, -48, -30, -20};
        String[] shown = {"unknown", "< 5.0m", "< 3.0m", "< 2.5m", "1.8m", "1.2m", "0.5m", "0.1m", "0.1m"};
        for (int i = 0; i < rssi.length; i++) {
            found(buds, rssi[i]);
            // The RSSI goes into the failure message, so a broken band names its reading.
            assertEquals(rssi[i] + " dBm", shown[i], activity.distanceView.getText().toString());
        }
        // After the -20 dBm reading, the level sits at 100.
        assertEquals(100, activity.signalLevel);

        // Once discovery is cancelled, a -69 reading is ignored. It would otherwise show "2.0m",
        // so the text stays "0.1m".
        adapter.cancelDiscovery();
        found(buds, -69);
        assertEquals("0.1m", activity.distanceView.getText().toString());
    }
}
