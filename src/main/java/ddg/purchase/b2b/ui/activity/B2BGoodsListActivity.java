/*
 * Category list screen: it hosts a GoodsCategoryFragment and replaces the inherited system bar
 * setup with its own StatusBarHelper tinted in the saffron colour.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.GoodsCategoryFragment;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.StatusBarHelper;

/**
 * 类目列表Activity
 * 
 */
public class B2BGoodsListActivity extends SingleFragmentActivity {

	@Override
	protected final OrderBaseFragment createFragment() {
		return GoodsCategoryFragment.newInstance();
	}

	@Override
	protected final void setupSystemBar() {
		systemBar = new StatusBarHelper(this);
		systemBar.setStatusBarTintEnabled(true);
		systemBar.setStatusBarTintColor(getResources().getColor(R.color.saffron_b2b));
		// At most one vendor call runs: the MIUI check wins over Meizu, and any other system gets
		// only the tint.
		if (CommonUtils.isMiui()) {
			StatusBarHelper.setMiuiStatusBarDarkMode(this, true);
		} else if (CommonUtils.isMeizu()) {
			StatusBarHelper.setMeizuStatusBarDarkIcon(this, true);
		}
	}

}
