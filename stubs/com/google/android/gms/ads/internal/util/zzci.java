// Stand-in for the ads SDK's internal broadcast fan-out: receivers with the filters they listen to.
package com.google.android.gms.ads.internal.util;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;

public class zzci {
    public final Map<BroadcastReceiver, IntentFilter> b = new HashMap<>();
}
