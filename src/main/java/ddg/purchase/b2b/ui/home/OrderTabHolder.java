/*
 * Holds the tab strip and pager that OrderTabsFragment wires together.
 */
package ddg.purchase.b2b.ui.home;

import androidx.viewpager.widget.ViewPager;

import ddg.purchase.b2b.ui.widget.OrderPagerSlidingTabStrip;

final class OrderTabHolder {
	OrderPagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
}
