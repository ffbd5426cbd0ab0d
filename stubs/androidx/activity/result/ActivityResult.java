// Stand-in for androidx.activity.result.ActivityResult: result code `m` and data intent.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public final int m;
    public final Intent n;

    public ActivityResult(int resultCode, Intent data) {
        this.m = resultCode;
        this.n = data;
    }
}
