// Stand-in for androidx.activity.result.contract.ActivityResultContracts: the "start activity for
// result" contract handed to the result registry.
package androidx.activity.result.contract;

public final class ActivityResultContracts {
    public static final class StartActivityForResult {
    }
}
