// Stand-in for androidx.activity.result.ActivityResult: the result code.
package androidx.activity.result;

/**
 * Keeps no result Intent, unlike AndroidX's ActivityResult with getData().
 */
public final class ActivityResult {
    private final int resultCode;

    public ActivityResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
