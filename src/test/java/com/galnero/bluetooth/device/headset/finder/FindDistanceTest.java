package com.galnero.bluetooth.device.headset.finder;

import static com.galnero.bluetooth.device.headset.finder.SignalStrengthTest.A;
import static com.galnero.bluetooth.device.headset.finder.SignalStrengthTest.device;
import static com.galnero.bluetooth.device.headset.finder.SignalStrengthTest.found;
import static com.galnero.bluetooth.device.headset.finder.SignalStrengthTest.idle;
import static com.galnero.bluetooth.device.headset.finder.SignalStrengthTest.radio;
import static com.galnero.bluetooth.device.headset.finder.SignalStrengthTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindDistanceTest {

    @Test
    public void listsFoundDevicesOnce_endsTheScanAfter15s_andOpensTheDistance() {
        BluetoothAdapter adapter = radio(true);
        FindDistance activity = Robolectric.buildActivity(FindDistance.class).setup().get();
        assertTrue(adapter.isDiscovering());

        found(A, -50);
        found(A, -50);
        found("00:11:22:33:44:66", -60);
        assertEquals(2, activity.adapter.getCount());
        View row = activity.adapter.getView(1, null, activity.deviceList);
        assertEquals("Buds 66", text(row, R.id.scanned_name));
        assertEquals("00:11:22:33:44:66", text(row, R.id.scanned_address));

        idle(15);
        assertFalse(adapter.isDiscovering());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(View.INVISIBLE, activity.emptyView.getVisibility());

        activity.deviceList.performItemClick(row, 0, 0);
        idle(5);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FindDistancedetails.class.getName(), next.getComponent().getClassName());
        assertEquals("Smart Phone", next.getStringExtra("devtype"));
    }

    @Test
    public void emptyTextWhenNothingWasFound_toastWhenBluetoothIsOff() {
        radio(true);
        FindDistance activity = Robolectric.buildActivity(FindDistance.class).setup().get();
        idle(15);
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        BluetoothAdapter adapter = radio(false);
        Robolectric.buildActivity(FindDistance.class).setup();
        assertFalse(adapter.isDiscovering());
        assertEquals("Enable to find devices due to bluetooth or location is not enabled.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRemoteAdFormatPicksTheNativeCardOrTheBanner() {
        radio(true);
        FindDistance nativeAd = Robolectric.buildActivity(FindDistance.class).setup().get();
        assertEquals(View.VISIBLE, nativeAd.findViewById(R.id.native_card).getVisibility());
        assertEquals(View.GONE, nativeAd.findViewById(R.id.adView).getVisibility());

        ((p3.k_2) D2.g.b().d.a(p3.k_2.class)).c().values.setProperty("type_ad_format", "format_banner");
        FindDistance banner = Robolectric.buildActivity(FindDistance.class).setup().get();
        assertEquals(View.GONE, banner.findViewById(R.id.native_card).getVisibility());
        assertEquals(View.VISIBLE, banner.findViewById(R.id.adView).getVisibility());
        RelativeLayout.LayoutParams content = (RelativeLayout.LayoutParams) banner.findViewById(R.id.nativeAdhoder).getLayoutParams();
        assertEquals(R.id.adView, content.getRule(RelativeLayout.BELOW));
    }

    static FindDistancedetails details(BluetoothAdapter adapter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindDistancedetails.class)
                .putExtra("device", device(A)).putExtra("dstatus", "Paired").putExtra("devtype", "Smart Phone");
        return Robolectric.buildActivity(FindDistancedetails.class, intent).setup().get();
    }

    @Test
    public void readingsOfItsDeviceGiveTheDistance_closeShowsFrom85_andTheButtonCloses() {
        BluetoothAdapter adapter = radio(true);
        FindDistancedetails activity = details(adapter);
        assertTrue(adapter.isDiscovering());
        assertEquals(A, text(activity.getWindow().getDecorView(), R.id.distance_address));

        found(A, -41);
        assertEquals("0.2m", activity.distanceView.getText().toString());
        assertEquals(View.VISIBLE, activity.actionButton.getVisibility());
        found("00:11:22:33:44:66", -69);
        assertEquals("0.2m", activity.distanceView.getText().toString());
        found(A, -69);
        assertEquals("2.0m", activity.distanceView.getText().toString());
        assertEquals(View.INVISIBLE, activity.actionButton.getVisibility());

        // The update task starts discovery again two seconds after a reading.
        adapter.cancelDiscovery();
        idle(2);
        assertTrue(adapter.isDiscovering());

        activity.actionButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void distanceBands_andReadingsOutsideDiscoveryAreIgnored() {
        BluetoothAdapter adapter = radio(true);
        FindDistancedetails activity = details(adapter);
        int[] rssi = {-109, -100, -75, -71, -67, -60, -48, -30, -20};
        String[] shown = {"unknown", "< 5.0m", "< 3.0m", "< 2.5m", "1.8m", "1.2m", "0.5m", "0.1m", "0.1m"};
        for (int i = 0; i < rssi.length; i++) {
            found(A, rssi[i]);
            assertEquals(rssi[i] + " dBm", shown[i], activity.distanceView.getText().toString());
        }
        assertEquals(100, activity.signalLevel);

        adapter.cancelDiscovery();
        found(A, -69);
        assertEquals("0.1m", activity.distanceView.getText().toString());
    }
}
