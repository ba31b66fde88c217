package ddg.purchase.b2b.ui.widget;

/**
 * 广告页面滑动状态变更事件监听
 *
 * @see {@link com.b.a.b.a_2}
 */
final class BannerPageChangeListener extends com.b.a.b.a_2 {
    private BannerViewPager pager;

    BannerPageChangeListener(BannerViewPager pager) {
        this.pager = pager;
    }

    @Override
    public final void b(int state) {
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
