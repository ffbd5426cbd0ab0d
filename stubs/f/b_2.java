// Stand-in for AppCompat's AlertController params: the context and the custom view `i`.
package f;

import android.content.Context;
import android.view.View;

public final class b_2 {
    public final Context a;
    public View i;

    public b_2(Context context) {
        this.a = context;
    }
}
