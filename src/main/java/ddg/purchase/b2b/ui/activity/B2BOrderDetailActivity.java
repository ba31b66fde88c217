/*
 * Order detail screen: it gives the ServerSelectActivity base an OrderDetailFragment from its
 * factory as content and the order detail string as the page title.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.OrderDetailFragment;

/**
 * 订单详情Activity
 * 
 */
public class B2BOrderDetailActivity extends ServerSelectActivity {

	@Override
	protected final OrderBaseFragment createFragment() {
		return OrderDetailFragment.newInstance();
	}

	@Override
	protected final String getPageTitle() {
		return getString(R.string.ddg_b2b_order_detail);
	}

}
