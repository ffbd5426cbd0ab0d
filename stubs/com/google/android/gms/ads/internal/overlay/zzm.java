// Stand-in for the ads SDK's internal ad overlay: the activity it runs in and its close state.
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzm {
    public int H;
    public Activity m;
}
