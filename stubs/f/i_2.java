// Stand-in for AppCompat's activity base (ComponentActivity): the request counter `v` and the
// result registry `w`; results of launches made through `w` come back through onActivityResult.
package f;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.d_2;

import java.util.concurrent.atomic.AtomicInteger;

public class i_2 extends Activity {
    public final AtomicInteger v = new AtomicInteger();
    public final d_2 w = new d_2();

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        w.a(requestCode, resultCode);
    }
}
