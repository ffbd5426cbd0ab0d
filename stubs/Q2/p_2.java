// Stand-in for Firebase Crashlytics' controller: its worker (e) runs the record tasks, which append
// to the report file "crashlytics-nonfatal.txt" in the app's files dir (nothing is uploaded).
package Q2;

import android.content.Context;

import java.io.File;

public final class p_2 {
    public final R0.i_2 e = new R0.i_2();
    final Context context;

    p_2(Context context) {
        this.context = context;
    }

    File reportFile() {
        return new File(context.getFilesDir(), "crashlytics-nonfatal.txt");
    }
}
