// Stand-in for the AndroidX ActivityCompat/ContextCompat permission helpers.
package perms;

import android.app.Activity;
import android.content.Context;

public final class PairConfirmListener {
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
