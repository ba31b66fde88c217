/*
 * Fills the two hooks of ServerSelectActivity with a title from R.string.change_pwd_title and a
 * new VerifyCodeFragment on each call; both overrides are final.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.VerifyCodeFragment;

/**
 * 修改密码
 */
public class ModifyPasswordActivity extends ServerSelectActivity {

  @Override protected final String getPageTitle() {
    return getString(R.string.change_pwd_title);
  }

  @Override protected final OrderBaseFragment createFragment() {
    return new VerifyCodeFragment();
  }
}
