// Stand-in for a fragment-library receiver target (reached by no job): h() handles the broadcast.
package androidx.fragment.app;

public class g {
    public void h() {
    }
}
