// Stand-in for the activity result registry: d(key, owner, contract, callback) gives a launcher with
// the registry's request code (each activity registers one launcher); a(...) hands a result for that
// code to the callback.
package androidx.activity.result;

import android.app.Activity;

import androidx.fragment.app.B_2;

public final class d_2 {
    private static final int REQUEST_CODE = 0x10000;
    private ActivityResultCallback callback;

    public final c_2 d(String key, Activity owner, B_2 contract, ActivityResultCallback callback) {
        this.callback = callback;
        return new c_2(owner, REQUEST_CODE);
    }

    public final void a(int requestCode, int resultCode) {
        if (requestCode == REQUEST_CODE) {
            callback.onActivityResult(new ActivityResult(resultCode));
        }
    }
}
