/*
 * My orders screen: it gives the ServerSelectActivity base a new OrderTabsFragment as content and
 * the order title string as the page title.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.OrderTabsFragment;

/**
 * 我的订单Activity
 * 
 */
public class B2BMyOrderActivity extends ServerSelectActivity {

	@Override
	protected final OrderBaseFragment createFragment() {
		return new OrderTabsFragment();
	}

	@Override
	protected final String getPageTitle() {
		return getString(R.string.ddg_b2b_order_title);
	}

}
