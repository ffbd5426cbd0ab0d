// Stand-in for AppCompat's AlertController: the dialog `mDialog` and the handler `mHandler` that
// dismisses it (reached by no job), and its params (the context and the custom view `mView`).
package androidx.appcompat.app;

import android.content.Context;
import android.os.Handler;
import android.view.View;

public class AlertController {
    public Object mDialog;
    public Handler mHandler;

    public static class AlertParams {
        public final Context mContext;
        public View mView;

        public AlertParams(Context context) {
            this.mContext = context;
        }
    }
}
