// Stand-in for androidx.activity.result.ActivityResultRegistry: register(key, owner, contract,
// callback) gives a launcher with the registry's request code (each activity registers one
// launcher); dispatchResult(...) hands a result for that code to the callback.
package androidx.activity.result;

import android.app.Activity;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityResultRegistry {
    private static final int REQUEST_CODE = 0x10000;
    private ActivityResultCallback callback;

    public final ActivityResultLauncher register(String key, Activity owner,
            ActivityResultContracts.StartActivityForResult contract, ActivityResultCallback callback) {
        this.callback = callback;
        return new ActivityResultLauncher(owner, REQUEST_CODE);
    }

    public final void dispatchResult(int requestCode, int resultCode) {
        if (requestCode == REQUEST_CODE) {
            callback.onActivityResult(new ActivityResult(resultCode));
        }
    }
}
