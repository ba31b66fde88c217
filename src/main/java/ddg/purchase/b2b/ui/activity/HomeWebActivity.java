/*
 * Home screen that hands a new JsWebFragment to the TitledFragmentActivity base as its content.
 */
package ddg.purchase.b2b.ui.activity;

import ddg.purchase.b2b.ui.home.JsWebFragment;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

/**
 * 首页Activity
 * 
 */
public class HomeWebActivity extends TitledFragmentActivity {

	@Override
	protected final OrderBaseFragment createFragment() {
		return new JsWebFragment();
	}

}
