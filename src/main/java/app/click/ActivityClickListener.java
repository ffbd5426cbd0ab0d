/*
 * Runs one of several unrelated click actions, picked by the integer kind fixed at construction,
 * with target cast to the type that branch expects. Kinds 0, 1 and 3 to 7 send a back press to a
 * screen, and kind 2 does so through a static helper. Kind 8 saves preferences and shows the exit
 * dialog, and kind 9 opens a popup menu. Kinds 11 and 12 drive Material text-field end icons, and
 * any unmatched value is handled as the password-toggle icon. A kind paired with the wrong target
 * fails with ClassCastException only when the view is clicked.
 */
package app.click;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.galnero.bluetooth.device.headset.finder.BTSignalsActivity;
import com.galnero.bluetooth.device.headset.finder.BTSignalsDetails;
import com.galnero.bluetooth.device.headset.finder.ConnectedDevices;
import com.galnero.bluetooth.device.headset.finder.ConnectedDevicesDetails;
import com.galnero.bluetooth.device.headset.finder.ExitDialog;
import com.galnero.bluetooth.device.headset.finder.FindDistance;
import com.galnero.bluetooth.device.headset.finder.FindDistancedetails;
import com.galnero.bluetooth.device.headset.finder.IdentifiedDevices;
import com.galnero.bluetooth.device.headset.finder.ScanDevices;
import com.galnero.bluetooth.device.headset.finder.TermsandConditionspage;
import com.galnero.bluetooth.device.headset.finder.pro.ui.MainActivity;
import com.google.android.material.textfield.ClearTextEndIconDelegate;
import com.google.android.material.textfield.DropdownMenuEndIconDelegate;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values with no case, such as negatives or 13 and above, reach
     * the password-toggle default branch.
     */
    public final int kind;
    /**
     * Runtime type must match the cast in the branch chosen by kind, since nothing is checked
     * before the cast.
     */
    public final Object target;

    public ActivityClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        switch (this.kind) {
            default: {
                PasswordToggleEndIconDelegate delegate = (PasswordToggleEndIconDelegate) target;
                TextView textView = delegate.editText;
                if (textView != null) {
                    // The caret position is read before the transformation method is swapped, so
                    // it can be put back afterwards. It is restored only when it is non-negative,
                    // because getSelectionEnd returns -1 when there is no selection.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView current = delegate.editText;
                    // Toggles between hidden and visible password text
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        delegate.editText.setTransformationMethod(null);
                    } else {
                        delegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        delegate.editText.setSelection(selectionEnd);
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 12: {
                ((DropdownMenuEndIconDelegate) target).showHideDropdown();
                return;
            }
            case 11: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) target;
                EditText editText = delegate.editText;
                // A null Editable skips the clear, but refreshIconState() still runs whenever the
                // field exists.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
                return;
            }
            case 10: {
                ((com.google.android.material.datepicker.k_2) target).N();
                throw null;
            }
            case 9: {
                MainActivity activity = (MainActivity) target;
                // The popup is anchored on the clicked view. The activity is passed as the item
                // listener, so MainActivity must implement PopupMenu.OnMenuItemClickListener.
                PopupMenu menu = new PopupMenu(activity, view);
                menu.setOnMenuItemClickListener(activity);
                menu.inflate(2131689472);
                menu.show();
                return;
            }
            case 8: {
                TermsandConditionspage conditionsPage = (TermsandConditionspage) target;
                // Writes name BTapp and idName 8 to the private MyPrefsFile before the exit dialog
                // appears. apply() writes in the background, so the dialog does not wait for the
                // disk.
                SharedPreferences.Editor editor = conditionsPage.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE).edit();
                editor.putString("name", "BTapp");
                editor.putInt("idName", 8);
                editor.apply();
                ExitDialog.show(conditionsPage);
                return;
            }
            case 7: {
                ((ScanDevices) target).onBackPressed();
                return;
            }
            case 6: {
                ((IdentifiedDevices) target).onBackPressed();
                return;
            }
            case 5: {
                ((FindDistancedetails) target).onBackPressed();
                return;
            }
            case 4: {
                ((FindDistance) target).onBackPressed();
                return;
            }
            case 3: {
                ((ConnectedDevicesDetails) target).onBackPressed();
                return;
            }
            case 2: {
                // Unlike the other back-press branches, this one goes through a static helper on
                // ConnectedDevices rather than calling onBackPressed directly.
                ConnectedDevices.callSuperOnBackPressed((ConnectedDevices) target);
                return;
            }
            case 1: {
                ((BTSignalsDetails) target).onBackPressed();
                return;
            }
            // Kind 0 has no body, so it falls out of the switch to the BTSignalsActivity call
            // below.
            case 0: 
        }
        ((BTSignalsActivity) target).onBackPressed();
    }
}
