/*
 * Posted to the splash activity's handler to carry out one deferred step of the splash flow. Kind
 * 0 decides between showing the ad and leaving, depending on whether appOpenAd has loaded. Kind 3
 * is the step that both AppOpenLoadCallback and kind 0 schedule 500 ms after showing the loading
 * dialog.
 */
package app.click;

import com.galnero.bluetooth.device.headset.finder.SplashActivity;

public final class SplashTask implements Runnable {
    // 0: show the loaded ad or move on, 1: finish, 2: move on, otherwise: show the ad
    public final int kind;
    public final SplashActivity activity;

    public SplashTask(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Same order as in AppOpenLoadCallback.onAdLoaded: the loading dialog appears
                // first, and a new kind 3 task shows the ad half a second later.
                if (splashActivity.appOpenAd != null) {
                    splashActivity.loadingDialog.show();
                    SplashTask showTask = new SplashTask(splashActivity, 3);
                    splashActivity.delayedRunnable = showTask;
                    splashActivity.handler.postDelayed(showTask, 500L);
                    return;
                }
                splashActivity.openNextScreen();
                return;
            case 1:
                splashActivity.finish();
                return;
            case 2:
                splashActivity.openNextScreen();
                return;
            default:
                // Kind 3 relies on appOpenAd being set; both places in this package that post a
                // kind 3 task do so after appOpenAd is stored.
                splashActivity.appOpenAd.show(splashActivity);
                return;
        }
    }
}
