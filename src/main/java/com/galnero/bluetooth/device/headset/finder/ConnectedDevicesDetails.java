/*
 * Shows one device passed in the launching intent: the BluetoothDevice under "device", plus status
 * and type strings under "dstatus" and "devtype". onCreate fills the name, address, type and
 * status views and picks an icon by whether the status is "Paired". showAlertDialogButtonClicked
 * opens a rename dialog filled in with the current name. Its submit button gets a
 * MethodClickListener that holds the device, the edit field, this activity and the dialog. Back is
 * routed through the base class's interstitial step.
 */
package com.galnero.bluetooth.device.headset.finder;

import ads2.BaseAdActivity;

import app.click.ActivityClickListener;
import app.click.DialogDismissListener;
import app.click.MethodClickListener;
import app.click.MultiActionClickListener;

import bluetooth.DeviceRenamer;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

@SuppressLint("MissingPermission")
public class ConnectedDevicesDetails extends BaseAdActivity {
    public ImageView iconView;
    public TextView typeView, statusView, nameView, addressView;

    /**
     * Set from the intent in onCreate. showAlertDialogButtonClicked reads it, so it must be set
     * before the dialog is opened.
     */
    public BluetoothDevice device;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558439);
        MaterialCardView card = findViewById(2131362178);
        loadNativeAd(card, 3, 19);
        Intent intent = getIntent();
        // The extras bundle, the "device" parcelable and "dstatus" are all dereferenced below, so
        // the launching intent must supply them.
        Bundle bundle = intent.getExtras();
        device = bundle.getParcelable("device");
        iconView = (ImageView) findViewById(R.id.device_logo);
        String deviceStatus = bundle.getString("dstatus");
        String deviceType = bundle.getString("devtype");
        typeView = (TextView) findViewById(2131362401);
        statusView = (TextView) findViewById(2131362397);

        ImageView e = (ImageView) findViewById(R.id.dropdown);
        e.setOnClickListener(new MultiActionClickListener(this, 0));

        MaterialToolbar back_topbar = findViewById(R.id.back_top_bar);
        back_topbar.setNavigationOnClickListener(new ActivityClickListener(this, 3));

        nameView = (TextView) findViewById(2131362384);
        addressView = (TextView) findViewById(2131362380);

        // Below API 30 only getName is used. From API 30 any non-null alias wins, even an empty
        // one, unlike the empty check in the rename dialog.
        if (Build.VERSION.SDK_INT >= 30) {
            if (device.getAlias() == null) {
                if (device.getName() == null) {
                    // "Unknown" stands in when neither an alias nor a name is available.
                    nameView.setText("Unknown");
                } else {
                    nameView.setText(device.getName());
                }
            } else {
                nameView.setText(device.getAlias());
            }
        } else {
            if (device.getName() == null) {
                nameView.setText("Unknown");
            } else {
                nameView.setText(device.getName());
            }
        }

        addressView.setText(device.getAddress());
        typeView.setText(deviceType);
        statusView.setText(deviceStatus);

        // This is an exact, case-sensitive match, so any other status text, including "paired",
        // gets the second icon.
        if (deviceStatus.equals("Paired")) {
            iconView.setImageResource(2131230941);
        } else {
            iconView.setImageResource(2131230942);
        }
    }

    /**
     * Takes a View so it can be bound as a click handler; the argument itself is not read.
     */
    public void showAlertDialogButtonClicked(View view) {
        DeviceRenamer clickListener = new DeviceRenamer(12);
        BluetoothDevice device = this.device;
        final Dialog dialog = new Dialog(ConnectedDevicesDetails.this);
        dialog.requestWindowFeature((int) 1);
        // Back presses and outside touches leave the dialog open, so it is closed through its
        // buttons; cancel gets a DialogDismissListener for this dialog.
        dialog.setCancelable(false);
        dialog.setContentView(2131558448);
        // A colour of 0 is fully transparent, so the custom layout's own background shows instead
        // of the window default.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable((int) 0));
        TextView title = (TextView) dialog.findViewById(R.id.dialog_title);
        title.setText("Edit Name");
        TextView discription = (TextView) dialog.findViewById(R.id.custom_dialog_library_message_textview);
        // INVISIBLE hides the message but keeps its space in the dialog layout.
        discription.setVisibility(View.INVISIBLE);
        final EditText editName = (EditText) dialog.findViewById(R.id.editName);
        // Filled in with the alias on API 30 and up when it is non-empty, otherwise with getName.
        if (Build.VERSION.SDK_INT >= 30 && device.getAlias() != null && !device.getAlias().equals("")) {
            editName.setText(device.getAlias());
        } else {
            editName.setText(device.getName());
        }
        Button cancel = (Button) dialog.findViewById(R.id.cancel);
        cancel.setOnClickListener(new DialogDismissListener(dialog, 0));
        Button submit = (Button) dialog.findViewById(R.id.yes);
        submit.setOnClickListener(new MethodClickListener(clickListener, device, editName, this, dialog));
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // Back goes through showInterstitialOrProceed instead of the default handling, and
        // finishActivity is set before that call.
        finishActivity = true;
        showInterstitialOrProceed(12);
    }
}
