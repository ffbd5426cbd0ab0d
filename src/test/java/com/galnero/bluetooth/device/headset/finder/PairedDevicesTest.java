/*
 * Covers the bonded-device screens. IdentifiedDevices lists the adapter's bonded set,
 * ConnectedDevices lists it with an unpair action, and ConnectedDevicesDetails shows one device
 * and renames it. Devices and radio state come from the ScanDevicesTest helpers. Icons are
 * compared by the drawable resource each ImageView was created from. A set alias is shown as the
 * name, and an empty alias falls back to the device name.
 */
package com.galnero.bluetooth.device.headset.finder;

import static com.galnero.bluetooth.device.headset.finder.ScanDevicesTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PairedDevicesTest {

    @Test
    public void identifiedListsEachBondedDeviceWithAliasAddressAndIcon() {
        // The row shows the alias "My phone", not the name "Phone".
        radio(true, device(A, "Phone", "My phone", PHONE));
        var activity = Robolectric.buildActivity(IdentifiedDevices.class).setup().get();
        View row = row(activity.findViewById(R.id.identifiedDevices), 0);
        assertEquals("My phone", text(row, R.id.identified_name));
        assertEquals(A, text(row, R.id.identified_address));
        assertEquals(2131230946, image(row, R.id.identified_icon));
        // A listed device hides the empty text; in the next-but-one test, with none listed, it
        // stays visible.
        assertEquals(View.GONE, activity.emptyView.getVisibility());
    }

    @Test
    public void theIconFollowsTheClassSuffix() {
        // Each pair is a device class and the icon expected for it. 0x240404 and 0x200204 share
        // one icon.
        int[][] classes = {{LAPTOP, 2131230932}, {0x240404, 2131230929}, {0x200204, 2131230929},
                {0x5a030c, 2131230941}, {0x240408, 2131230903}, {0x100104, 2131230920}, {0x1f00, 2131230905}};
        var bonded = new BluetoothDevice[classes.length];
        // The names D0 to D6 carry each device's index, and the addresses end in that single
        // digit, so every address is distinct.
        for (int i = 0; i < classes.length; i++) bonded[i] = device("00:11:22:33:44:0" + i, "D" + i, null, classes[i][0]);
        radio(true, bonded);
        ListView list = Robolectric.buildActivity(IdentifiedDevices.class).setup().get().findViewById(R.id.identifiedDevices);
        for (int i = 0; i < classes.length; i++) {
            View row = row(list, i);
            // The bonded set is a HashSet, so rows come in no fixed order. The index is read back
            // from the name: "D3" gives 3 and selects the fourth pair.
            int d = Integer.parseInt(text(row, R.id.identified_name).substring(1));
            assertEquals(classes[d][1], image(row, R.id.identified_icon));
        }
    }

    @Test
    public void noBondedDevicesKeepsTheEmptyText_bluetoothOffClosesWithAToast() {
        radio(true);
        var activity = Robolectric.buildActivity(IdentifiedDevices.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());

        // A bonded device is present but the radio is off, and the screen still closes at once
        // with this toast.
        radio(false, device(A, "Phone", null, PHONE));
        activity = Robolectric.buildActivity(IdentifiedDevices.class).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals("Bluetooth is not supported.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unpairAsksThenRemovesTheBondAndReopensTheList() {
        var phone = device(A, "Phone", null, PHONE);
        // The device starts bonded, so ConnectedDevices lists it with an unpair icon.
        shadowOf(phone).setCreatedBond(true);
        shadowOf(phone).setBondState(BluetoothDevice.BOND_BONDED);
        radio(true, phone);
        var activity = Robolectric.buildActivity(ConnectedDevices.class).setup().get();
        View row = row(activity.deviceList, 0);
        assertEquals(2131230919, image(row, R.id.unpair_icon));

        row.findViewById(R.id.unpair_icon).performClick();
        var dialog = ShadowDialog.getLatestDialog();
        // The question names the device. Cancel closes it, and the bond stays.
        assertEquals("Unpair Phone?", text(dialog.getWindow().getDecorView(), R.id.dialog_message));
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(BluetoothDevice.BOND_BONDED, phone.getBondState());

        row.findViewById(R.id.unpair_icon).performClick();
        // OK removes the bond and shows a toast. It then restarts the list: the screen finishes
        // and starts a new ConnectedDevices.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_button).performClick();
        assertEquals(BluetoothDevice.BOND_NONE, phone.getBondState());
        assertEquals("Device unpaired", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNotNull(started(activity, ConnectedDevices.class));
        // A new ConnectedDevices is closed by its toolbar back button.
        assertTrue(clickBack(Robolectric.buildActivity(ConnectedDevices.class).setup().get()));
    }

    @Test
    public void tappingAConnectedRowOpensItsDetails() {
        var phone = device(A, "Phone", "My phone", PHONE);
        radio(true, phone);
        var activity = Robolectric.buildActivity(ConnectedDevices.class).setup().get();
        // The click passes no view, so position 0 alone selects the device. The same device object
        // arrives as the extra.
        activity.deviceList.performItemClick(null, 0, 0);
        Intent next = started(activity, ConnectedDevicesDetails.class);
        assertSame(phone, next.getParcelableExtra("device"));

        View root = Robolectric.buildActivity(ConnectedDevicesDetails.class, next).setup().get().getWindow().getDecorView();
        assertEquals("My phone", text(root, R.id.details_name));
        assertEquals("Smart Phone", text(root, R.id.details_type));
        assertEquals("Paired", text(root, R.id.details_status));
        assertEquals(2131230941, image(root, R.id.device_logo));
    }

    /**
     * Opens the details screen for one device with "Paired" status and "Phone" type extras. It
     * returns the controller so a test can see whether the screen was recreated.
     */
    static ActivityController<ConnectedDevicesDetails> details(BluetoothDevice device) {
        var intent = new Intent().putExtra("device", device).putExtra("dstatus", "Paired").putExtra("devtype", "Phone");
        return Robolectric.buildActivity(ConnectedDevicesDetails.class, intent).setup();
    }

    @Test
    public void renameSetsTheAliasAndRecreatesTheScreen_cancelKeepsIt() {
        var phone = device(A, "Phone", "My phone", PHONE);
        radio(true, phone);
        var controller = details(phone);
        var activity = controller.get();
        activity.findViewById(R.id.dropdown).performClick();
        var dialog = ShadowDialog.getLatestDialog();
        // The rename field starts with the current alias.
        assertEquals("My phone", text(dialog.getWindow().getDecorView(), R.id.editName));
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());

        activity.findViewById(R.id.dropdown).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText("Kitchen");
        dialog.findViewById(R.id.yes).performClick();
        // idle(0) runs the work posted by Yes. Afterwards the controller holds a new activity
        // showing the new alias.
        idle(0);
        assertEquals("Kitchen", phone.getAlias());
        assertNotSame(activity, controller.get());
        assertEquals("Kitchen", text(controller.get().getWindow().getDecorView(), R.id.details_name));
    }

    @Test
    public void anEmptyAliasFallsBackToTheName() {
        // The alias is empty rather than null, and the field falls back to the name "Phone".
        var phone = device(A, "Phone", "", PHONE);
        radio(true, phone);
        details(phone).get().findViewById(R.id.dropdown).performClick();
        assertEquals("Phone", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.editName));
    }
}
