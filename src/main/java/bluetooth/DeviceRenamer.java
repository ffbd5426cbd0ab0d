package bluetooth;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.InvocationTargetException;

/**
 * Renames a Bluetooth device by setting its alias. setAlias is reached by reflection, so its
 * failures come back as the three reflection exceptions.
 */
public final class DeviceRenamer {
    public final int kind;

    public DeviceRenamer(int kind) {
        this.kind = kind;
    }

    public static void renameDevice(BluetoothDevice device, String name) throws IllegalAccessException, InvocationTargetException, NoSuchMethodException {
        device.getClass().getMethod("setAlias", String.class).invoke(device, name);
    }
}
