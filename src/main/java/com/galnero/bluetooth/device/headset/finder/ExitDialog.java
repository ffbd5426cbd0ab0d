package com.galnero.bluetooth.device.headset.finder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.click.DialogDismissListener;
import app.click.ScanButtonClickListener;

/**
 * The app's exit dialog, shown on Main's back and on the terms page's toolbar back.
 */
public final class ExitDialog {
    // OK closes the app, cancel only dismisses the dialog.
    public static void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(2131558450);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) dialog.findViewById(2131362444)).setText("Exit");
        ((TextView) dialog.findViewById(2131362389)).setText("Do you want to close the app?");
        ((Button) dialog.findViewById(2131361901)).setOnClickListener(new DialogDismissListener(dialog, 1));
        ((Button) dialog.findViewById(2131361910)).setOnClickListener(new ScanButtonClickListener(dialog, activity));
        dialog.show();
    }
}
