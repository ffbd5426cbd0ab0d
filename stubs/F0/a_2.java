// Stand-in for ViewPager's PagerAdapter: the page count, and making the page views in the pager.
package F0;

import android.view.View;
import android.view.ViewGroup;

public abstract class a_2 {
    public abstract int getCount();

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract boolean isViewFromObject(View view, Object object);
}
