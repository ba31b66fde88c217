/*
 * Timer task that runs off the UI thread, so on each tick it hands the page advance to the banner
 * pager's message queue with post instead of touching views directly.
 */
package ddg.purchase.b2b.ui.widget;

import java.util.TimerTask;

/**
 * 广告自动滚动切换定时任务
 *
 * @see {@link java.util.TimerTask}
 */
final class BannerAutoScrollTask extends TimerTask {
    final BannerViewPager pager;

    private BannerAutoScrollTask(BannerViewPager pager) {
        this.pager = pager;
    }

    BannerAutoScrollTask(BannerViewPager pager, byte marker) {
        this(pager);
    }

    public final void run() {
        pager.post(new BannerAdvanceRunnable(this));
    }
}
