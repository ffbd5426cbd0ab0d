/*
 * Tests the scan screen and its details screen, and holds the helpers that other test classes
 * import. radio, gps and device set up Robolectric's shadow adapter, location provider and remote
 * devices. found, send and bondState deliver the broadcasts the screens listen for and then run
 * the main looper. idle, clickBack and started move the clock and read back what a screen did. A
 * test sets state with radio first, then builds the activity, then drives it with broadcasts and
 * clicks.
 */
package com.galnero.bluetooth.device.headset.finder;

import static android.bluetooth.BluetoothDevice.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;

/** Also holds the radio, device, broadcast and screen helpers the other tests share. */
@RunWith(RobolectricTestRunner.class)
public class ScanDevicesTest {
    /**
     * These are fixed, well-formed addresses for two distinct devices, since getRemoteDevice
     * rejects a malformed MAC address.
     */
    public static final String A = "00:11:22:33:44:55", B = "00:11:22:33:44:66";
    public static final int PHONE = 0x5a020c, LAPTOP = 0x2a010c;

    /** Bluetooth on or off, GPS on, permissions granted, the given devices bonded. */
    public static BluetoothAdapter radio(boolean on, BluetoothDevice... bonded) {
        var app = RuntimeEnvironment.getApplication();
        // All three permissions and GPS are set every time, so only the Bluetooth switch and the
        // bonded set vary between tests.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION);
        gps(app, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(on);
        // The bonded set is replaced, not added to, so an empty argument list leaves no bonded
        // devices. List.of rejects null elements.
        shadowOf(adapter).setBondedDevices(new HashSet<>(List.of(bonded)));
        return adapter;
    }

    public static void gps(Context context, boolean on) {
        shadowOf(context.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
    }

    public static BluetoothDevice device(String address, String name, String alias, int deviceClass) {
        // The adapter hands out the device for the address; name, alias and class are then set on
        // its shadow. The alias may be null or empty.
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setAlias(alias);
        // BluetoothClass is built by reflection through its int constructor, from the raw class
        // value.
        shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class,
                ClassParameter.from(int.class, deviceClass)));
        return device;
    }

    /** What the radio sends when discovery sees a device. */
    public static void found(BluetoothDevice device, int rssi) {
        // EXTRA_RSSI travels as a short, so the int is narrowed first; a value such as -69 is
        // unchanged by this.
        send(new Intent(ACTION_FOUND).putExtra(EXTRA_DEVICE, device).putExtra(EXTRA_RSSI, (short) rssi)
                .putExtra(EXTRA_CLASS, device.getBluetoothClass()));
    }

    static void send(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        // The broadcast is queued on the main looper, and idle(0) delivers it before the caller
        // asserts.
        idle(0);
    }

    public static void idle(long millis) {
        // Advances the main looper's clock by millis and runs every task due by then. 0 runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Clicks the toolbar's back (navigation) button; true when the screen then finishes. */
    public static boolean clickBack(Activity activity) {
        // Every ImageButton child of the toolbar is clicked, which reaches the navigation button
        // without knowing its index.
        ViewGroup toolbar = activity.findViewById(R.id.back_top_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        // A second passes so work posted by the click can run before the screen is checked.
        idle(1000);
        return activity.isFinishing();
    }

    /** The next started activity of the given screen, passing over any other (an ad's). */
    public static Intent started(Activity from, Class<?> screen) {
        // Five seconds pass first so that delayed starts are queued. The queue is then drained
        // until the wanted screen appears, and intents before it are dropped. The method returns
        // null when none matches.
        idle(5000);
        for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (screen.getName().equals(next.getComponent().getClassName())) return next;
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static int image(View root, int id) {
        // Icons are compared by the resource the drawable was created from, not by pixels.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static View row(android.widget.ListView list, int i) {
        // A null convertView makes the adapter build a fresh row from the current data.
        return list.getAdapter().getView(i, null, list);
    }

    @Test
    public void openingScansTicksListsAFoundDeviceAndStopsByItself() {
        var adapter = radio(true);
        var activity = Robolectric.buildActivity(ScanDevices.class).setup().get();
        assertTrue(adapter.isDiscovering());
        assertEquals("Stop", activity.scanButton.getText().toString());
        // The progress bar advances one step per scanPeriod, so three periods give 3.
        idle(activity.scanPeriod * 3L);
        assertEquals(3, activity.progressBar.getProgress());

        found(device(A, "Buds", null, PHONE), -69);
        // One report gives "1 Device Found". A device outside the bonded set reads "Not Paired".
        assertEquals("1 Device Found", activity.countText.getText().toString());
        View row = row(activity.deviceList, 0);
        assertEquals("Buds", text(row, R.id.paired_name));
        assertEquals("Not Paired", text(row, R.id.paired_status));
        assertEquals(2131230942, image(row, R.id.paired_icon));

        // After 100 periods the scan has stopped by itself, and the button reads "Start" again.
        idle(activity.scanPeriod * 100L);
        assertFalse(adapter.isDiscovering());
        assertEquals("Start", activity.scanButton.getText().toString());
        assertTrue(clickBack(activity));
    }

    @Test
    public void aDeviceSeenTwiceIsListedOnce_pairedStatusComesFromTheBondedSet() {
        var bonded = device(B, "Laptop", "Work laptop", LAPTOP);
        radio(true, bonded);
        var activity = Robolectric.buildActivity(ScanDevices.class).setup().get();
        var buds = device(A, "Buds", null, PHONE);
        found(buds, -60);
        // The same device reported at -60 and then -40 still gives one row, so the bonded laptop
        // sits at index 1.
        found(buds, -40);
        found(bonded, -50);
        assertEquals(2, activity.deviceList.getAdapter().getCount());
        View row = row(activity.deviceList, 1);
        // The bonded device shows its alias and "Paired", because it is in the set passed to
        // radio.
        assertEquals("Work laptop", text(row, R.id.paired_name));
        assertEquals("Paired", text(row, R.id.paired_status));
        assertEquals(2131230941, image(row, R.id.paired_icon));
    }

    @Test
    public void startStopToggles_andBluetoothOrGpsOffLeadsBackToMain() {
        var adapter = radio(true);
        var activity = Robolectric.buildActivity(ScanDevices.class).setup().get();
        found(device(A, "Buds", null, PHONE), -60);
        // Stopping keeps the rows found so far. Starting again leaves no adapter until new reports
        // arrive.
        activity.scanButton.performClick();
        assertFalse(adapter.isDiscovering());
        assertEquals("Start", activity.scanButton.getText().toString());
        assertEquals(1, activity.deviceList.getAdapter().getCount());

        activity.scanButton.performClick();
        assertTrue(adapter.isDiscovering());
        assertNull(activity.deviceList.getAdapter());

        // With GPS off, pressing Start does not scan; instead the screen finishes and returns to
        // MainActivity.
        gps(activity, false);
        activity.scanButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappingARowStopsTheScanAndOpensItsDetails_backOnTheListItScansAgain() {
        var bonded = device(B, "Laptop", null, LAPTOP);
        var adapter = radio(true, bonded);
        var controller = Robolectric.buildActivity(ScanDevices.class).setup();
        var activity = controller.get();
        found(device(A, "Buds", null, PHONE), -60);
        found(bonded, -50);

        // Only the position, 1, selects the row, which is the bonded laptop in report order.
        activity.deviceList.performItemClick(null, 1, 1);
        assertFalse(adapter.isDiscovering());
        Intent next = started(activity, ScanDevicesDetails.class);
        assertSame(bonded, next.getParcelableExtra("device"));
        // The bonded device gets the status "Paired" and the type "Laptop". The unbonded one,
        // tapped later, gets "Not\nPaired" with a line break.
        assertEquals("Paired", next.getStringExtra("ispaired"));
        assertEquals("Laptop", next.getStringExtra("dtype"));

        // This lifecycle sequence stands for coming back from the details screen.
        controller.pause().stop().restart().resume();
        activity.deviceList.performItemClick(null, 0, 0);
        assertEquals("Not\nPaired", started(activity, ScanDevicesDetails.class).getStringExtra("ispaired"));
        activity.scanButton.performClick();
        assertTrue(adapter.isDiscovering());
        // A restarted scan begins with an empty list, so the laptop alone gives a count of 1.
        found(bonded, -50);
        assertEquals(1, activity.deviceList.getAdapter().getCount());
    }

    /**
     * Opens the details screen with the device, the given paired-status text and a fixed "Smart
     * Phone" type.
     */
    static ScanDevicesDetails details(BluetoothDevice device, String paired) {
        Intent intent = new Intent().putExtra("device", device).putExtra("ispaired", paired).putExtra("dtype", "Smart Phone");
        return Robolectric.buildActivity(ScanDevicesDetails.class, intent).setup().get();
    }

    /**
     * Sets the bond state on the shadow, then sends the broadcast that makes the screen read it
     * again.
     */
    static void bondState(BluetoothDevice device, int state) {
        shadowOf(device).setBondState(state);
        send(new Intent(ACTION_BOND_STATE_CHANGED).putExtra(EXTRA_DEVICE, device));
    }

    @Test
    public void askingToPairBondsWithAProgressDialogAndFollowsTheBondState() {
        radio(true);
        var device = device(A, "Buds", null, PHONE);
        // With setCreatedBond(true) on the shadow, the OK below leaves the device reporting
        // BOND_BONDED.
        shadowOf(device).setCreatedBond(true);
        var activity = details(device, "Not\nPaired");
        View root = activity.getWindow().getDecorView();
        assertEquals("Buds", text(root, R.id.scan_details_name));
        assertEquals("Smart Phone", text(root, R.id.scan_details_type));

        activity.actionButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Pair with Buds?", text(confirm.getWindow().getDecorView(), R.id.dialog_message));
        confirm.findViewById(R.id.ok_button).performClick();
        assertTrue(activity.dialog.isShowing());
        assertEquals(BOND_BONDED, device.getBondState());
        // A pairing request broadcast for the device closes the progress dialog.
        send(new Intent(ACTION_PAIRING_REQUEST).putExtra(EXTRA_DEVICE, device));
        assertFalse(activity.dialog.isShowing());

        // The status follows each broadcast state. BONDING shows "Pairing", and NONE brings the
        // button back. BONDED shows "Paired", hides the button and changes the icon.
        bondState(device, BOND_BONDING);
        assertEquals("Pairing", activity.statusText.getText().toString());
        bondState(device, BOND_NONE);
        assertEquals(View.VISIBLE, activity.actionButton.getVisibility());
        bondState(device, BOND_BONDED);
        assertEquals("Paired", activity.statusText.getText().toString());
        assertEquals(View.INVISIBLE, activity.actionButton.getVisibility());
        assertEquals(2131230941, image(root, R.id.scan_details_icon));
        assertTrue(clickBack(activity));
    }

    @Test
    public void noDismissesTheQuestion_thePairingDialogClosesAfter10sWithoutARequest() {
        radio(true);
        var activity = details(device(A, "Buds", null, PHONE), "Not\nPaired");
        activity.actionButton.performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.cancel_button).performClick();
        assertFalse(confirm.isShowing());

        activity.actionButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertTrue(activity.dialog.isShowing());
        // With no pairing request, the progress dialog closes on its own after 10 s.
        idle(10000);
        assertFalse(activity.dialog.isShowing());
    }

    @Test
    public void aBondedOrBondingDeviceGetsNoDialog() {
        radio(true);
        var device = device(A, "Buds", null, PHONE);
        // A bonded or bonding device gets no pair question. For bonded the button hides, and for
        // bonding the status reads "Pairing".
        shadowOf(device).setBondState(BOND_BONDED);
        var activity = details(device, "Paired");
        activity.actionButton.performClick();
        assertEquals(View.INVISIBLE, activity.actionButton.getVisibility());
        shadowOf(device).setBondState(BOND_BONDING);
        activity.actionButton.performClick();
        assertEquals("Pairing", activity.statusText.getText().toString());
        // getLatestDialog returns null, so no dialog of any kind was created in this test.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
