/*
 * Opens the confirmation dialog for unpairing one row of the connected-devices list. It reads the
 * device name from the adapter's names array at the captured position, so the adapter must be a
 * kind 1 adapter whose context is ConnectedDevices and whose names field holds a String[]. Cancel
 * closes the dialog through DialogDismissListener. Confirm goes to MultiActionClickListener with
 * kind 2, which receives this listener and, through its public fields, the adapter and the
 * position.
 */
package app.click;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.ConnectedDevices;

public final class UnpairClickListener implements View.OnClickListener {
    public final DeviceListAdapter adapter;
    public final int position;

    public UnpairClickListener(DeviceListAdapter deviceListAdapter, int position) {
        this.adapter = deviceListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        DeviceListAdapter deviceListAdapter = this.adapter;
        Dialog dialog = new Dialog((ConnectedDevices) deviceListAdapter.context);
        // 1: no title bar
        dialog.requestWindowFeature(1);
        // The dialog is not cancelable, so it closes only through its buttons' listeners.
        dialog.setCancelable(false);
        dialog.setContentView(2131558450);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ((TextView) dialog.findViewById(2131362444)).setText("Unpairing");
        TextView textView = (TextView) dialog.findViewById(2131362389);
        StringBuilder sb = new StringBuilder("Unpair ");
        // For example, position 0 with names {"Buds", ...} gives the message "Unpair Buds?".
        sb.append(((String[]) deviceListAdapter.names)[this.position]);
        sb.append("?");
        textView.setText(sb.toString());
        ((Button) dialog.findViewById(2131361901)).setOnClickListener(new DialogDismissListener(dialog, 2));
        ((Button) dialog.findViewById(2131361910)).setOnClickListener(new MultiActionClickListener(this, 2));
        dialog.show();
    }
}
