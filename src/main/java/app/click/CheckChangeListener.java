/*
 * Handles checked-state changes for two kinds of target, chosen by kind. The terms page's checkbox
 * enables the accept button and swaps its background to match. A Chip's change is handed on to the
 * chip's own internal listener, if one is set. The target is held as a KeyEvent.Callback and cast
 * according to kind, so the kind given to the constructor must match the object's type or a
 * ClassCastException follows.
 */
package app.click;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.galnero.bluetooth.device.headset.finder.TermsandConditionspage;
import com.google.android.material.chip.Chip;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    // 0: terms acceptance checkbox, otherwise: forwards to the chip's listener
    public final int kind;
    public final KeyEvent.Callback target;

    public CheckChangeListener(KeyEvent.Callback callback, int kind) {
        this.kind = kind;
        this.target = callback;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                TermsandConditionspage termsandConditionspage = (TermsandConditionspage) this.target;
                termsandConditionspage.acceptButton.setEnabled(isChecked);
                // Reading isEnabled back after setting it keeps the background in step with the
                // button's actual state: one drawable when enabled and another when disabled.
                if (termsandConditionspage.acceptButton.isEnabled()) {
                    termsandConditionspage.acceptButton.setBackground(termsandConditionspage.getDrawable(2131231030));
                    return;
                }
                termsandConditionspage.acceptButton.setBackground(termsandConditionspage.getDrawable(2131231031));
                return;
            default:
                Chip chip = (Chip) this.target;
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.onCheckedChangeListenerInternal;
                // A chip with no internal listener just ignores the change.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, isChecked);
                    return;
                }
                return;
        }
    }
}
