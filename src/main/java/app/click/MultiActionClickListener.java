/*
 * Routes a click to one of several small actions chosen by kind, casting the stored object to
 * whatever that branch needs. Kinds 0 to 3 act on app screens: they show an alert dialog, close a
 * details screen, remove a device bond, or open a link from a string resource. Kinds 4 to 7 act on
 * library widgets: they flip a calendar selector, dismiss an alert, finish an action mode, or
 * collapse a toolbar's expanded item. Any other kind runs the statements after the switch.
 */
package app.click;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.widget.Toolbar;

import com.galnero.bluetooth.device.headset.finder.ConnectedDevices;
import com.galnero.bluetooth.device.headset.finder.ConnectedDevicesDetails;
import com.galnero.bluetooth.device.headset.finder.FindDistancedetails;
import com.galnero.bluetooth.device.headset.finder.TermsandConditionspage;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.material.datepicker.MaterialCalendar;

import java.util.Set;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onClick(View view) {
        Object object = this.target;
        switch (this.kind) {
            case 0: {
                ((ConnectedDevicesDetails) object).showAlertDialogButtonClicked(view);
                return;
            }
            case 1: {
                ((FindDistancedetails) object).finish();
                return;
            }
            case 2: {
                UnpairClickListener unpairClickListener = (UnpairClickListener) object;
                // details is read as a String[] of addresses, indexed by the row position held in
                // the UnpairClickListener.
                DeviceListAdapter deviceListAdapter = unpairClickListener.adapter;
                try {
                    Set<BluetoothDevice> set = BluetoothAdapter.getDefaultAdapter().getBondedDevices();
                    if (set.size() > 0) {
                        for (BluetoothDevice bluetoothDevice : set) {
                            // Only a bonded device whose address equals the row's address is
                            // unbonded. removeBond is not part of the public BluetoothDevice API,
                            // so it is looked up and invoked by reflection.
                            if (!bluetoothDevice.getAddress().equals(((String[]) deviceListAdapter.details)[unpairClickListener.position])) continue;
                            deviceListAdapter.icons = bluetoothDevice;
                            bluetoothDevice.getClass().getMethod("removeBond", null).invoke((BluetoothDevice) deviceListAdapter.icons, null);
                            ((ConnectedDevices) deviceListAdapter.context).startActivity(new Intent((ConnectedDevices) deviceListAdapter.context, ConnectedDevices.class));
                            ((ConnectedDevices) deviceListAdapter.context).finish();
                        }
                    }
                }
                catch (Exception exception) {
                    exception.printStackTrace();
                    return;
                }
                // A failure above returns before the toast; with no matching bond it still shows.
                Toast toast = Toast.makeText((ConnectedDevices) deviceListAdapter.context, "Device unpaired", Toast.LENGTH_SHORT);
                toast.show();
                return;
            }
            case 3: {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                Context context = (TermsandConditionspage) object;
                // ACTION_VIEW with this Uri lets the system choose a handler. startActivity throws
                // ActivityNotFoundException if no app can open it.
                intent.setData(Uri.parse(context.getString(2131951863)));
                context.startActivity(intent);
                return;
            }
            case 4: {
                MaterialCalendar picker = (MaterialCalendar) object;
                // Swaps between selector values 1 and 2, so 2 becomes 1 and 1 becomes 2. Any other
                // value is left unchanged.
                int mode = picker.calendarSelector;
                if (mode == 2) {
                    picker.setSelector(1);
                    return;
                }
                if (mode != 1) return;
                picker.setSelector(2);
                return;
            }
            case 5: {
                AlertController controller = (AlertController) object;
                // Sends message what=1 (dismiss) carrying the dialog to the controller's handler.
                controller.mHandler.obtainMessage(1, controller.mDialog).sendToTarget();
                return;
            }
            case 6: {
                ((ActionMode) object).finish();
                return;
            }
            case 7: {
                Toolbar.ExpandedActionViewMenuPresenter presenter = ((Toolbar) object).mExpandedMenuPresenter;
                // If there is no expanded presenter or no expanded item, there is nothing to
                // collapse and the click does nothing.
                MenuItemImpl menuItem = presenter == null ? null : presenter.mCurrentExpandedItem;
                if (menuItem == null) return;
                menuItem.collapseActionView();
                return;
            }
            // Negative kinds and kinds of 8 and above run the statements after the switch.
            default: 
        }
        ((zzm) object).H = 2;
        ((zzm) object).m.finish();
    }
}
