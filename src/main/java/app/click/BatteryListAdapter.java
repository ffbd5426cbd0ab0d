/*
 * Binds four parallel lists to ListView rows, so position i takes its name, status, icon resource
 * and percent from the same index of each list.
 */
package app.click;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class BatteryListAdapter extends ArrayAdapter<String> {
    public final Activity context;
    public final ArrayList icons;
    public final ArrayList names;
    public final ArrayList percents;
    public final ArrayList statuses;

    public BatteryListAdapter(Activity activity, ArrayList names, ArrayList statuses, ArrayList icons, ArrayList percents) {
        // ArrayAdapter counts rows from names, so the other three lists need at least as many
        // entries or getView throws IndexOutOfBoundsException.
        super(activity, 2131558478, names);
        this.context = activity;
        this.names = names;
        this.statuses = statuses;
        this.icons = icons;
        this.percents = percents;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = this.context.getLayoutInflater();
        // Each call inflates a fresh row without attaching it to the parent, so nothing from
        // another position carries over.
        View row = layoutInflater.inflate(2131558478, null, true);
        TextView titleView = (TextView) row.findViewById(2131362416);
        TextView statusView = (TextView) row.findViewById(2131362326);
        ImageView iconView = (ImageView) row.findViewById(2131362066);
        TextView percentView = (TextView) row.findViewById(2131362376);
        titleView.setText((CharSequence) this.names.get(i));
        statusView.setText((CharSequence) this.statuses.get(i));
        // icons must hold Integer resource ids for this unboxing cast.
        iconView.setImageResource((Integer) this.icons.get(i));
        // A percent entry of 80 shows as "80%".
        percentView.setText(this.percents.get(i) + "%");
        return row;
    }
}
