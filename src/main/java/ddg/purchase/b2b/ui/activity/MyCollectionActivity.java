/*
 * Fills the two hooks of ServerSelectActivity with a title from R.string.collection_title and a
 * new CollectionFragment on each call; both overrides are final.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.CollectionFragment;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

/**
 * 我的收藏
 */
public class MyCollectionActivity extends ServerSelectActivity {

  @Override protected final String getPageTitle() {
    return getString(R.string.collection_title);
  }

  @Override protected final OrderBaseFragment createFragment() {
    return new CollectionFragment();
  }
}
