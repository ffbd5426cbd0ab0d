/*
 * Checks how MainActivity holds back its five buttons behind Bluetooth support, the scan and
 * connect permissions (request 855), the adapter being on, location permission (request 655) and
 * GPS (settings resolution 431). It then replays the tapped button once that hurdle clears. setUp
 * gives every test the Bluetooth feature, the adapter off and GPS on; each test changes what it
 * needs, then start() builds the activity through setup. click and assertOpened run idle(0) so
 * that work queued by a click has run before anything is checked.
 */
package com.galnero.bluetooth.device.headset.finder.pro.ui;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.gps;
import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.idle;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Button;

import com.galnero.bluetooth.device.headset.finder.BTSignalsActivity;
import com.galnero.bluetooth.device.headset.finder.ConnectedDevices;
import com.galnero.bluetooth.device.headset.finder.FindDistance;
import com.galnero.bluetooth.device.headset.finder.IdentifiedDevices;
import com.galnero.bluetooth.device.headset.finder.R;
import com.galnero.bluetooth.device.headset.finder.ScanDevices;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothAdapter;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * SCAN and CONNECT together make up request 855; FINE is the first of the pair asked in
     * request 655.
     */
    private static final String SCAN = Manifest.permission.BLUETOOTH_SCAN;
    private static final String CONNECT = Manifest.permission.BLUETOOTH_CONNECT;
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;

    /**
     * app, controller and activity are set by setUp and start; a test that calls start twice
     * replaces controller and activity with the new screen.
     */
    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        // With the adapter off here, most tests call bluetooth(true) before start.
        bluetooth(false);
        gps(app, true);
    }

    private void bluetooth(boolean on) {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(on ? BluetoothAdapter.STATE_ON : BluetoothAdapter.STATE_OFF);
    }

    private void grant(String... permissions) {
        shadowOf(app).grantPermissions(permissions);
    }

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private void click(Button button) {
        button.performClick();
        idle(0);
    }

    private ShadowActivity screen() {
        return shadowOf(activity);
    }

    private void assertOpened(Class<? extends Activity> target) {
        idle(0);
        // getNextStartedActivity hands each started intent out once, so a second call sees the
        // next one or null.
        Intent started = screen().getNextStartedActivity();
        assertEquals(target.getName(), started.getComponent().getClassName());
    }

    private void assertScanLabel(String text, int background) {
        assertEquals(text, activity.binding.scanButton.getText().toString());
        // getCreatedFromResId names the drawable resource the background was inflated from,
        // bg_scan_on or bg_scan_off.
        assertEquals(background, shadowOf(activity.binding.scanButton.getBackground()).getCreatedFromResId());
    }

    private AlertDialog shownDialog() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void scanButtonFollowsBluetoothStateAtStartAndOnStateChange() {
        start();
        assertScanLabel("Tap to turn on bluetooth", R.drawable.bg_scan_off);

        // State changes arrive as ACTION_STATE_CHANGED broadcasts: TURNING_ON changes only the
        // text, while ON also switches the background.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_TURNING_ON));
        idle(0);
        assertScanLabel("Please wait,Bluetooth is turing on...", R.drawable.bg_scan_off);

        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle(0);
        assertScanLabel("Tap to search for bluetooth devices", R.drawable.bg_scan_on);

        // Stopping takes the state receiver off and starting again puts it back once.
        controller.pause().stop();
        assertEquals(0, stateReceivers());
        controller.restart().resume();
        assertEquals(1, stateReceivers());
    }

    private long stateReceivers() {
        // Matching is by identity, so only this activity's own receiver is counted.
        return shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver == activity.bluetoothStateReceiver).count();
    }

    @Test
    public void withoutBluetoothTheUnsupportedDialogOpensAndOkDismissesIt() {
        // With both the classic and LE features off, the unsupported dialog shows during setup and
        // no adapter is kept.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, false);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, false);
        start();
        AlertDialog dialog = shownDialog();
        dialog.findViewById(R.id.btn_ok_bluetooth).performClick();
        assertFalse(dialog.isShowing());
        assertNull(activity.bluetoothAdapter);

        // Bluetooth features declared but no adapter: any click opens the dialog instead.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH, true);
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // A second activity is built here; with no adapter, the identify click shows the dialog,
        // and dismissing it starts nothing.
        start();
        click(activity.binding.identifyButton);
        shownDialog().findViewById(R.id.btn_ok_bluetooth).performClick();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(screen().getNextStartedActivity());
    }

    @Test
    public void clickWithoutBluetoothPermissionsRequestsThemAndGrantReplaysIt() {
        bluetooth(true);
        start();
        click(activity.binding.identifyButton);
        // The click asks for both Bluetooth runtime permissions together under request code 855.
        ShadowActivity.PermissionsRequest request = screen().getLastRequestedPermission();
        assertEquals(855, request.requestCode);
        assertArrayEquals(new String[] {SCAN, CONNECT}, request.requestedPermissions);
        // Clearing started activities makes the null check below see only what the result handling
        // starts.
        screen().clearNextStartedActivities();

        // Both denied: the result is handled, but nothing opens.
        activity.onRequestPermissionsResult(855, request.requestedPermissions, new int[] {PERMISSION_DENIED, PERMISSION_DENIED});
        idle(0);
        assertNull(screen().getNextStartedActivity());

        // The shadow grant is made before the result is delivered, so the permission state matches
        // the result when the click is replayed and IdentifiedDevices opens.
        grant(SCAN, CONNECT);
        activity.onRequestPermissionsResult(855, request.requestedPermissions, new int[] {PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertOpened(IdentifiedDevices.class);
    }

    @Test
    public void rationaleDialogNegativeDismissesAndPositiveRequests() {
        // With a rationale due for CONNECT, a scan click shows an explanation dialog before any
        // request is made.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(CONNECT, true);
        bluetooth(true);
        start();
        click(activity.binding.scanButton);
        AlertDialog dialog = shownDialog();
        dialog.findViewById(R.id.negative_button).performClick();
        assertFalse(dialog.isShowing());
        // Negative only dismisses; no permission request is made.
        assertNull(screen().getLastRequestedPermission());

        click(activity.binding.scanButton);
        dialog = shownDialog();
        dialog.findViewById(R.id.positive_button).performClick();
        assertFalse(dialog.isShowing());
        // Positive dismisses and issues request 855.
        assertEquals(855, screen().getLastRequestedPermission().requestCode);
    }

    @Test
    public void bluetoothOffAsksToEnableItAndOnlyOkReplaysTheClick() {
        // All permissions are granted but the adapter is off, so the scan click asks for
        // ACTION_REQUEST_ENABLE with a result.
        grant(SCAN, CONNECT, FINE);
        start();
        click(activity.binding.scanButton);
        ShadowActivity.IntentForResult request = screen().getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        screen().clearNextStartedActivities();
        // RESULT_CANCELED drops the pending click: nothing opens.
        screen().receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        idle(0);
        assertNull(screen().getNextStartedActivity());

        click(activity.binding.connectedButton);
        request = screen().getNextStartedActivityForResult();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, request.intent.getAction());
        screen().clearNextStartedActivities();
        // The adapter is turned on before RESULT_OK comes back, and the replayed connected click
        // then opens ConnectedDevices.
        bluetooth(true);
        screen().receiveResult(request.intent, Activity.RESULT_OK, null);
        assertOpened(ConnectedDevices.class);
    }

    @Test
    public void withoutLocationPermissionTheDialogRequestsItAndGrantReplays() {
        grant(SCAN, CONNECT);
        bluetooth(true);
        start();
        // Bluetooth permissions are granted but location is not: the signals click shows a dialog
        // whose positive button requests both location permissions under code 655.
        click(activity.binding.signalsButton);
        AlertDialog dialog = shownDialog();
        dialog.findViewById(R.id.positive_button).performClick();
        assertFalse(dialog.isShowing());
        ShadowActivity.PermissionsRequest request = screen().getLastRequestedPermission();
        assertEquals(655, request.requestCode);
        assertArrayEquals(new String[] {FINE, Manifest.permission.ACCESS_COARSE_LOCATION}, request.requestedPermissions);

        grant(FINE);
        // Fine alone suffices: coarse is denied in the result, yet BTSignalsActivity opens.
        activity.onRequestPermissionsResult(655, request.requestedPermissions, new int[] {PERMISSION_GRANTED, PERMISSION_DENIED});
        assertOpened(BTSignalsActivity.class);
    }

    @Test
    public void gpsOffSettingsCheckThatSucceedsReplaysTheClick() {
        grant(SCAN, CONNECT, FINE);
        bluetooth(true);
        gps(app, false);
        start();
        // performClick without idle leaves the GPS settings check unanswered, so GPS can come on
        // before it completes.
        activity.binding.distanceButton.performClick();
        // The user turns GPS on before the settings check answers.
        gps(app, true);
        assertOpened(FindDistance.class);
    }

    @Test
    public void gpsOffStartsTheResolutionFor431AndItsOkReplaysTheClick() {
        grant(SCAN, CONNECT, FINE);
        bluetooth(true);
        gps(app, false);
        start();
        // This click is idled while GPS is still off, so the check fails and the resolution is
        // launched with code 431, seen here as a started location-settings intent.
        click(activity.binding.scanButton);
        assertEquals(431, screen().getLastIntentSenderRequest().requestCode);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, screen().getNextStartedActivity().getAction());

        gps(app, true);
        // A RESULT_OK for 431, with GPS now on, replays the scan click.
        screen().callOnActivityResult(431, Activity.RESULT_OK, null);
        assertOpened(ScanDevices.class);
    }

    @Test
    public void stoppingMainDetachesThePendingSettingsListeners() {
        grant(SCAN, CONNECT, FINE);
        bluetooth(true);
        gps(app, false);
        start();
        // The click is not idled; stopping before the settings check answers must leave no
        // resolution request and no started screen.
        activity.binding.scanButton.performClick();
        controller.pause().stop();
        idle(0);
        assertNull(screen().getLastIntentSenderRequest());
        assertNull(screen().getNextStartedActivity());
    }

    @Test
    public void withEverythingInPlaceEachButtonOpensItsScreen() {
        // With permissions, adapter and GPS all in place, every button opens its screen directly.
        grant(SCAN, CONNECT, FINE);
        bluetooth(true);
        start();
        assertScanLabel("Tap to search for bluetooth devices", R.drawable.bg_scan_on);
        Button[] buttons = {activity.binding.scanButton, activity.binding.identifyButton,
                activity.binding.connectedButton, activity.binding.signalsButton, activity.binding.distanceButton};
        Class<?>[] screens = {ScanDevices.class, IdentifiedDevices.class, ConnectedDevices.class,
                BTSignalsActivity.class, FindDistance.class};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            Intent started = screen().getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Masking isolates FLAG_ACTIVITY_CLEAR_TOP from any other flags the intent carries.
            assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }
}
