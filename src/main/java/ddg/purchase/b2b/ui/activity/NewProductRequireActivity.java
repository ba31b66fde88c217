/*
 * Fills the two hooks of ServerSelectActivity with a title from R.string.my_require_title and a
 * new NewDemandFragment on each call; both overrides are final.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.NewDemandFragment;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

/**
 * 新货需求
 */
public class NewProductRequireActivity extends ServerSelectActivity {

  @Override protected final String getPageTitle() {
    return getString(R.string.my_require_title);
  }

  @Override protected final OrderBaseFragment createFragment() {
    return new NewDemandFragment();
  }
}
