// Stand-in for the activity result registry: d(key, owner, contract, callback) gives a launcher
// with its own request code; a(...) hands a result for that code to the callback.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.B_2;

import java.util.HashMap;

public final class d_2 {
    private final HashMap<Integer, ActivityResultCallback> callbacks = new HashMap<>();
    private int nextCode = 0x10000;

    public final c_2 d(String key, Activity owner, B_2 contract, ActivityResultCallback callback) {
        int code = nextCode++;
        callbacks.put(code, callback);
        return new c_2(owner, code);
    }

    public final boolean a(int requestCode, int resultCode, Intent data) {
        ActivityResultCallback callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.onActivityResult(new ActivityResult(resultCode, data));
        return true;
    }
}
