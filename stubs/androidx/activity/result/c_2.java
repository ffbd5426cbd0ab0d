// Stand-in for an activity result launcher: N(intent) starts the intent for a result under the
// request code the registry gave it.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

public final class c_2 {
    private final Activity owner;
    private final int requestCode;

    public c_2(Activity owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    public final void N(Intent intent) {
        owner.startActivityForResult(intent, requestCode);
    }
}
