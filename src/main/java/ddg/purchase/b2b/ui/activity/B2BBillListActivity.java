/*
 * Bill list screen: it gives the FooterFragmentActivity base a BillListFragment from its factory
 * as content and the bills string resource as the page title.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.BillListFragment;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

/**
 * 账单列表Activity
 * 
 */
public class B2BBillListActivity extends FooterFragmentActivity {

	@Override
	protected final OrderBaseFragment createFragment() {
		return BillListFragment.newInstance();
	}

	@Override
	protected final String getPageTitle() {
		return getString(R.string.ddg_b2b_bills);
	}

}
