/*
 * Fills the two hooks of ServerSelectActivity with a title from R.string.user_info_title and a new
 * UserInfoFragment on each call; both overrides are final.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.UserInfoFragment;

/**
 * 个人信息
 */
public class PersonalInfoActivity extends ServerSelectActivity {

  @Override protected final String getPageTitle() {
    return getString(R.string.user_info_title);
  }

  @Override protected final OrderBaseFragment createFragment() {
    return new UserInfoFragment();
  }
}
