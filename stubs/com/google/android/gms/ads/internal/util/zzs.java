// Stand-in for the ads SDK's internal screen-state holder: e is true while the user is present.
package com.google.android.gms.ads.internal.util;

public class zzs {
    public boolean e;
}
