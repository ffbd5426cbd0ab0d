// Stand-in for the ads SDK's MobileAds entry point: there is no ad network on this machine, so the
// loads of this package answer on the main looper (answer) with plain test ads. failLoads is a switch
// that only tests set: while true, every load answers with a "no fill" error instead.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class MobileAds {
    public static boolean failLoads = false;

    public static void initialize(Context context) {
    }

    public static void answer(Runnable loaded, Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failLoads) {
                failed.accept(new LoadAdError("No fill."));
            } else {
                loaded.run();
            }
        });
    }
}
