// Stand-in for AppCompat's menu item implementation (reached by no job).
package androidx.appcompat.view.menu;

public class MenuItemImpl {
    public boolean collapseActionView() {
        return false;
    }
}
