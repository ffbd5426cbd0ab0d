// Stand-in for AppCompat's menu item implementation (reached by no job).
package j;

public class n_2 {
    public boolean collapseActionView() {
        return false;
    }
}
