// Stand-in for an AppCompat action-mode close callback (reached by no job): a() finishes it.
package i;

public class a_2 {
    public void a() {
    }
}
