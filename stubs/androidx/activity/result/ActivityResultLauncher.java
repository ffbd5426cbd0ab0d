// Stand-in for androidx.activity.result.ActivityResultLauncher: launch(intent) starts the intent for
// a result under the request code the registry gave it.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class ActivityResultLauncher {
    private final Activity owner;
    private final int requestCode;

    public ActivityResultLauncher(Activity owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    public final void launch(Intent intent) {
        owner.startActivityForResult(intent, requestCode);
    }
}
