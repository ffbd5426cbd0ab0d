/*
 * Click listener whose mode is set by the constructor used. Kind 0 renames a Bluetooth device to
 * the text of an input field through DeviceRenamer, recreates the details screen, then cancels the
 * dialog. Kind 1 finds a public method with the given name and a single View parameter by walking
 * up the view's Context wrappers. It stores that Method and its Context in target and receiver on
 * the first click, and invokes the stored method on every click.
 */
package app.click;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.widget.EditText;

import com.galnero.bluetooth.device.headset.finder.ConnectedDevicesDetails;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import bluetooth.DeviceRenamer;

public final class MethodClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kind 0, the device to rename. For kind 1, the view whose context chain is searched.
     */
    public final Object extra;
    /**
     * For kind 0, the EditText holding the new name. For kind 1, the name of the handler method.
     */
    public final Object argument;
    /**
     * These two fields are not final because kind 1 fills them on the first click: target becomes
     * the Method and receiver the Context that owns it. Kind 0 sets them to the details screen and
     * the dialog.
     */
    public Object target;
    public Object receiver;

    public MethodClickListener(DeviceRenamer renamer, BluetoothDevice device, EditText nameInput, ConnectedDevicesDetails details, Dialog dialog) {
        this.kind = 0;
        this.extra = device;
        this.argument = nameInput;
        this.target = details;
        this.receiver = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // Looks up the android:onClick handler along the view's context chain on first use
                if ((Method) this.target == null) {
                    View sourceView = (View) this.extra;
                    Context context = sourceView.getContext();
                    // The walk stops at the first unrestricted Context whose class has a public
                    // method with this name taking one View. getMethod also finds inherited
                    // methods. When a non-wrapper has been checked without a match, context
                    // becomes null and the exception below is thrown.
                    while (true) {
                        if (context == null) {
                            StringBuilder message = new StringBuilder().append("Could not find method ").append((String) this.argument).append("(View) in a parent or ancestor Context for android:onClick attribute defined on view ").append(sourceView.getClass());
                            int viewId = sourceView.getId();
                            // -1 is View.NO_ID, so a view without an id gets no id text in the
                            // message.
                            String idText = viewId == -1 ? "" : " with id '" + sourceView.getContext().getResources().getResourceEntryName(viewId) + "'";
                            throw new IllegalStateException(message.append(idText).toString());
                        }
                        try {
                            if (!context.isRestricted()) {
                                Method method = context.getClass().getMethod((String) this.argument, View.class);
                                if (method != null) {
                                    this.target = method;
                                    this.receiver = context;
                                    break;
                                }
                            }
                        }
                        catch (NoSuchMethodException noSuchMethodException) {
                            // not declared here, try the base context
                        }
                        context = context instanceof ContextWrapper ? ((ContextWrapper) context).getBaseContext() : null;
                    }
                }
                // Reflection failures are rethrown unchecked with the cause kept. Both an
                // inaccessible method and an exception thrown inside the handler surface as
                // IllegalStateException.
                try {
                    ((Method) this.target).invoke((Context) this.receiver, view);
                    return;
                }
                catch (IllegalAccessException illegalAccessException) {
                    throw new IllegalStateException("Could not execute non-public method for android:onClick", illegalAccessException);
                }
                catch (InvocationTargetException invocationTargetException) {
                    throw new IllegalStateException("Could not execute method for android:onClick", invocationTargetException);
                }
            }
            case 0: 
        }
        // If renameDevice throws one of the three reflection exceptions, recreate is skipped and
        // the error is only logged. The dialog below is still cancelled. Any other exception
        // propagates and skips the cancel.
        try {
            DeviceRenamer.renameDevice((BluetoothDevice) this.extra, ((EditText) this.argument).getText().toString());
            ((ConnectedDevicesDetails) this.target).recreate();
        }
        catch (IllegalAccessException illegalAccessException) {
            illegalAccessException.printStackTrace();
        }
        catch (InvocationTargetException invocationTargetException) {
            invocationTargetException.printStackTrace();
        }
        catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }
        ((Dialog) this.receiver).cancel();
    }

    /**
     * target and receiver stay null here, which makes the first click run the lookup.
     */
    public MethodClickListener(View view, String methodName) {
        this.kind = 1;
        this.extra = view;
        this.argument = methodName;
    }
}
