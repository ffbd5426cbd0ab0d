/*
 * Keeps the two buttons of a permission dialog and the view ids of its slots; nothing is bound to
 * variables, so a binding pass only clears the dirty flags.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.galnero.bluetooth.device.headset.finder.R;

/**
 * Binding of layout_dailog_bluetooth_permission, built by DataBinderMapperImpl. Slots: 0 root,
 * 2 message, 3 positive button, 4 negative button.
 */
public class LayoutDailogBluetoothPermissionBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot number and is filled once in the static block below.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.permission_message, 2);
        viewsWithIds.put(R.id.positive_button, 3);
        viewsWithIds.put(R.id.negative_button, 4);
    }

    public final Button positiveButton;
    public final Button negativeButton;
    public long dirtyFlags;

    public LayoutDailogBluetoothPermissionBinding(View root, Button positiveButton, Button negativeButton) {
        super(root);
        this.positiveButton = positiveButton;
        this.negativeButton = negativeButton;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The reset is done under the binding's own monitor, and nothing else needs binding.
            dirtyFlags = 0L;
        }
    }
}
