/*
 * Posts scroller on the view's own message queue; each run moves one page on and posts itself
 * again, so the loop goes on until onDetachedFromWindow removes it.
 */
package com.eldemex.socialmedia.market;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that moves on to the next page every few seconds, back to the first after the last,
 * once startAutoScroll is called, while it is attached to a window.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final long INTERVAL = 3000;

    public final Runnable scroller = new Runnable() {
        @Override
        public void run() {
            int count = getAdapter() == null ? 0 : getAdapter().getCount();
            if (count > 0) {
                // The modulo wraps around: with 4 pages, page 3 moves to 0. With no adapter or no
                // pages, the run only posts itself again.
                setCurrentItem((getCurrentItem() + 1) % count);
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        // Removing first means repeated calls keep one pending run instead of stacking several.
        removeCallbacks(scroller);
        postDelayed(scroller, INTERVAL);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(scroller);
        super.onDetachedFromWindow();
    }
}
