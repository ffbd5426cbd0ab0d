// Stand-in for androidx ViewPager: holds every page the adapter makes and shows the current one;
// setCurrentItem changes the page and tells the listener (OnPageChangeListener.onPageSelected).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    private PagerAdapter adapter;
    private Object[] pages;
    private int current = 0;
    private OnPageChangeListener listener;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        pages = new Object[adapter.getCount()];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = adapter.instantiateItem(this, i);
        }
        showCurrent();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        current = item;
        showCurrent();
        // Fires even when the item is unchanged, while ViewPager then returns without notifying.
        listener.onPageSelected(item);
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Replaces the previous listener, while ViewPager keeps a list of them.
        this.listener = listener;
    }

    public interface OnPageChangeListener {
        void onPageSelected(int position);
    }

    private void showCurrent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(adapter.isViewFromObject(child, pages[current]) ? View.VISIBLE : View.GONE);
        }
    }
}
