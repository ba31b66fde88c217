/*
 * Fills the two hooks of ServerSelectActivity with a title from R.string.my_warehouse and a new
 * SupplierPageFragment on each call; both overrides are final.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.SupplierPageFragment;

/**
 * 我的仓库
 */
public class MyWarehouseActivity extends ServerSelectActivity {

  @Override protected final String getPageTitle() {
    return getString(R.string.my_warehouse);
  }

  @Override protected final OrderBaseFragment createFragment() {
    return new SupplierPageFragment();
  }
}
