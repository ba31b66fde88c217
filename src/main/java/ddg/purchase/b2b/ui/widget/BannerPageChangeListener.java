package ddg.purchase.b2b.ui.widget;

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
        switch (state) {
            case 0:
                pager.startAutoScroll();
                break;
            case 1:
            case 2:
                pager.stopAutoScroll();
                break;
            default:
                break;
        }
    }
}
