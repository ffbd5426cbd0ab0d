/*
 * Fills ListView rows from two parallel arrays, a device name and a status string for each
 * position, and picks the row icon from the status text.
 */
package app.click;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public final class PairedDeviceAdapter extends ArrayAdapter<String> {
    public final Activity context;
    public final String[] names;
    public final String[] statuses;

    public PairedDeviceAdapter(Activity activity, String[] names, String[] statuses) {
        // ArrayAdapter counts rows from names, so statuses must be at least as long.
        super(activity, 2131558539, names);
        this.context = activity;
        this.names = names;
        this.statuses = statuses;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = this.context.getLayoutInflater();
        // Each call inflates a new row without attaching it to the parent.
        View row = layoutInflater.inflate(2131558539, null, true);
        TextView nameView = (TextView) row.findViewById(2131362387);
        TextView statusView = (TextView) row.findViewById(2131362388);
        ImageView iconView = (ImageView) row.findViewById(2131362081);
        nameView.setText(this.names[i]);
        String[] statuses = this.statuses;
        statusView.setText(statuses[i]);
        // Only the exact strings "Paired" and "paired" pick the first icon; any other status, such
        // as "PAIRED" or "Connected", gets the second. A null status throws here.
        if (statuses[i].equals("Paired") || statuses[i].equals("paired")) {
            iconView.setImageResource(2131230941);
        } else {
            iconView.setImageResource(2131230942);
        }
        return row;
    }
}
