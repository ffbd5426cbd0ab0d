// Stand-in for androidx.activity.result.ActivityResult: result code `m`.
package androidx.activity.result;

public final class ActivityResult {
    public final int m;

    public ActivityResult(int resultCode) {
        this.m = resultCode;
    }
}
