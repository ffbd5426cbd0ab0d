// Stand-in for ViewPager's OnPageChangeListener: a(position) is called when a page is selected.
package F0;

public interface h {
    void a(int position);
}
