/*
 * Moves the banner pager one page forward; BannerAutoScrollTask posts it on each timer tick so the
 * change runs on the view's thread.
 */
package ddg.purchase.b2b.ui.widget;

/**
 * 广告自动切换事件回调
 *
 * @see {@link java.lang.Runnable}
 */
final class BannerAdvanceRunnable implements Runnable {
    private BannerAutoScrollTask task;

    BannerAdvanceRunnable(BannerAutoScrollTask task) {
        this.task = task;
    }

    public final void run() {
        if (task.pager.viewPager.getAdapter() != null) {
            int count = task.pager.viewPager.getAdapter().getCount();
            // The page index wraps: with 3 pages, current page 2 gives (2 + 1) % 3 = 0, which is
            // the first page.
            int item = (task.pager.viewPager.getCurrentItem() + 1) % count;
            task.pager.viewPager.setCurrentItem(item);
        }
    }
}
