package databinding;

import android.view.View;
import android.widget.Button;

/**
 * Binding of layout_dailog_location_permission, built by DataBinderMapperImpl. Its slots and fields
 * are those of the Bluetooth permission dialog's binding.
 */
public class LayoutDailogLocationPermissionBinding extends LayoutDailogBluetoothPermissionBinding {

    public LayoutDailogLocationPermissionBinding(View root, Button positiveButton, Button negativeButton) {
        super(root, positiveButton, negativeButton);
    }
}
