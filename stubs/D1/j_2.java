// Stand-in for Play services' ResolvableApiException: the failure of a settings check that the user
// can resolve through m.o, a PendingIntent.
package D1;

import com.google.android.gms.common.api.Status;

public final class j_2 extends Exception {
    public final Status m;

    public j_2(Status m) {
        this.m = m;
    }
}
