/*
 * Supplier list screen: it plugs a SupplierListFragment from its factory and the merchant title
 * string into the FooterFragmentActivity base hooks.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.SupplierListFragment;

/**
 * 供货商列表Activity
 * 
 */
public class B2BMySupplierListActivity extends FooterFragmentActivity {

	@Override
	protected final OrderBaseFragment createFragment() {
		return SupplierListFragment.newInstance();
	}

	@Override
	protected final String getPageTitle() {
		return getString(R.string.ddg_b2b_merchant);
	}

}
