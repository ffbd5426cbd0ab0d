/*
 * Builds ListView rows for three device screens, with the kind fixed by the constructor used. Kind
 * 0 serves identified devices from String and Integer arrays. Kind 1 serves connected devices from
 * String arrays and adds an unpair icon to each row. Kind 2 serves scanned devices from
 * ArrayLists. The fields are typed Object so that one set can hold either arrays or lists, and
 * getView casts them back by kind. For connected rows, each unpair icon gets an
 * UnpairClickListener that keeps this adapter and the row position and later reads the name from
 * it.
 */
package app.click;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.ConnectedDevices;
import com.galnero.bluetooth.device.headset.finder.IdentifiedDevices;

import java.util.ArrayList;

public final class DeviceListAdapter extends ArrayAdapter<String> {
    // 0: identified devices, 1: connected devices, 2: scanned devices
    public final int kind;
    public final Activity context;
    /**
     * Holds a String[] for kinds 0 and 1 and an ArrayList for kind 2; the casts in getView and in
     * UnpairClickListener depend on this.
     */
    public final Object names;
    public final Object details;
    /**
     * Left null by the connected-devices constructor, because kind 1 rows use fixed icon
     * resources.
     */
    public Object icons;

    public DeviceListAdapter(Activity activity, ArrayList names, ArrayList details, ArrayList icons) {
        // ArrayAdapter counts rows from names, so details and icons need at least as many entries.
        super(activity, 2131558480, names);
        this.kind = 2;
        this.context = activity;
        this.names = names;
        this.details = details;
        this.icons = icons;
    }

    public DeviceListAdapter(ConnectedDevices connectedDevices, String[] names, String[] details) {
        super(connectedDevices, 2131558479, names);
        this.kind = 1;
        this.context = connectedDevices;
        this.names = names;
        this.details = details;
    }

    public DeviceListAdapter(IdentifiedDevices identifiedDevices, String[] names, String[] details, Integer[] icons) {
        super(identifiedDevices, 2131558477, names);
        this.kind = 0;
        this.context = identifiedDevices;
        this.names = names;
        this.details = details;
        this.icons = icons;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.kind) {
            case 0:
                LayoutInflater identifiedInflater = ((IdentifiedDevices) this.context).getLayoutInflater();
                // Inflated with no parent, so every call makes a new row.
                View identifiedRow = identifiedInflater.inflate(2131558477, null, true);
                TextView identifiedTitle = (TextView) identifiedRow.findViewById(2131362415);
                TextView identifiedStatus = (TextView) identifiedRow.findViewById(2131362324);
                ImageView identifiedIcon = (ImageView) identifiedRow.findViewById(2131362065);
                ImageView identifiedState = (ImageView) identifiedRow.findViewById(2131362080);
                identifiedTitle.setText(((String[]) this.names)[i]);
                identifiedStatus.setText(((String[]) this.details)[i]);
                // Only this icon varies by position; the state icon on the next line is the same
                // resource for every row.
                identifiedIcon.setImageResource(((Integer[]) this.icons)[i]);
                identifiedState.setImageResource(2131230941);
                return identifiedRow;
            case 1:
                LayoutInflater connectedInflater = ((ConnectedDevices) this.context).getLayoutInflater();
                View connectedRow = connectedInflater.inflate(2131558479, null, true);
                TextView connectedName = (TextView) connectedRow.findViewById(2131362417);
                TextView connectedAddress = (TextView) connectedRow.findViewById(2131362325);
                ImageView connectedIcon = (ImageView) connectedRow.findViewById(2131362083);
                ImageView unpairIcon = (ImageView) connectedRow.findViewById(2131362084);
                connectedName.setText(((String[]) this.names)[i]);
                connectedAddress.setText(((String[]) this.details)[i]);
                // Both icons here are fixed resources, and only the two texts vary by position.
                connectedIcon.setImageResource(2131230941);
                unpairIcon.setImageResource(2131230919);
                // The listener captures this row's position i, so the dialog it opens names the
                // device shown in this row.
                unpairIcon.setOnClickListener(new UnpairClickListener(this, i));
                return connectedRow;
            default:
                LayoutInflater scannedInflater = this.context.getLayoutInflater();
                View scannedRow = scannedInflater.inflate(2131558480, null, true);
                TextView scannedName = (TextView) scannedRow.findViewById(2131362418);
                TextView scannedAddress = (TextView) scannedRow.findViewById(2131362327);
                ImageView scannedIcon = (ImageView) scannedRow.findViewById(2131362067);
                // Kind 2 reads the same index from three lists, so position 2 takes the third
                // name, address and icon id. icons must hold Integer values for the unboxing cast.
                scannedName.setText((CharSequence) ((ArrayList) this.names).get(i));
                scannedAddress.setText((CharSequence) ((ArrayList) this.details).get(i));
                ArrayList iconList = (ArrayList) this.icons;
                scannedIcon.setImageResource((Integer) iconList.get(i));
                System.out.println("hell0 adapter");
                return scannedRow;
        }
    }
}
