/*
 * Runnable that, when built with id 0, clears the static OpenAppAd.isAdShowing flag shared by all
 * OpenAppAd instances.
 */
package ads;

import com.galnero.bluetooth.device.headset.finder.pro.app.OpenAppAd;

public final class ResetAdFlag implements Runnable {

    public final int id;

    public ResetAdFlag(int i) {
        this.id = i;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                OpenAppAd.isAdShowing = false;
                return;
            default:
                // Any other id does nothing.
                return;
        }
    }
}
