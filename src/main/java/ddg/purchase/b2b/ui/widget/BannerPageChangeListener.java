/*
 * Pauses banner auto-scrolling while the user drags or the pager settles, and resumes it once the
 * pager comes to rest.
 */
package ddg.purchase.b2b.ui.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * 广告页面滑动状态变更事件监听
 *
 * @see {@link androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener}
 */
final class BannerPageChangeListener extends androidx.viewpager.widget.ViewPager.SimpleOnPageChangeListener {
    private BannerViewPager pager;

    BannerPageChangeListener(BannerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // Drag and settle stop the timer so a tick cannot advance the page mid-gesture. A smooth
        // setCurrentItem from auto-scroll also passes through settling and idle, so each automatic
        // step restarts the timer too.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                pager.startAutoScroll();
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
            case ViewPager.SCROLL_STATE_SETTLING:
                pager.stopAutoScroll();
                break;
            default:
                break;
        }
    }
}
