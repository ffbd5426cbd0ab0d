// Stand-in for AppCompat's activity base (with ComponentActivity's request counter and result
// registry); results of launches made through the registry come back through onActivityResult.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultRegistry;

import java.util.concurrent.atomic.AtomicInteger;

public class AppCompatActivity extends Activity {
    public final AtomicInteger mNextLocalRequestCode = new AtomicInteger();
    public final ActivityResultRegistry mActivityResultRegistry = new ActivityResultRegistry();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mActivityResultRegistry.dispatchResult(requestCode, resultCode);
    }
}
