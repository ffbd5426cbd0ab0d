package bluetooth;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.InvocationTargetException;

/**
 * Renames a Bluetooth device by setting its alias. setAlias is reached by reflection, so its
 * failures come back as the three reflection exceptions. Nothing reads the kind the caller passes.
 */
public final class DeviceRenamer {
    public DeviceRenamer(int kind) {
    }

    public static void renameDevice(BluetoothDevice device, String name) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        device.getClass().getMethod("setAlias", String.class).invoke(device, name);
    }
}
