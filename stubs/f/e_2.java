// Stand-in for AppCompat's AlertController (reached by no job): button `h`, the dialog `b` and the
// handler `x` that dismisses it.
package f;

import android.os.Handler;
import android.widget.Button;

public class e_2 {
    public Button h;
    public Object b;
    public Handler x;
}
