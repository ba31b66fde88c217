/*
 * Account management screen: it fills the ServerSelectActivity hooks with a new UserCenterFragment
 * as the content and the account manager string as the page title.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.ui.home.UserCenterFragment;

/**
 * 账号管理
 * 
 */
public class AccountManagementActivity extends ServerSelectActivity {

	@Override
	protected final OrderBaseFragment createFragment() {
		return new UserCenterFragment();
	}

	@Override
	protected final String getPageTitle() {
		return getString(R.string.ddg_B2B_account_manager);
	}

}
