/*
 * Goods detail screen: it hosts a GoodsDetailFragment under the inventory title, and after the
 * base onCreate it sets the window to pan for the soft keyboard.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.GoodsDetailFragment;
import ddg.purchase.b2b.ui.home.OrderBaseFragment;

public class B2BGoodsDetailActivity extends ServerSelectActivity {

	@Override
	protected final OrderBaseFragment createFragment() {
		return GoodsDetailFragment.newInstance();
	}

	@Override
	protected final String getPageTitle() {
		return getString(R.string.ddg_b2b_inventory);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Pan mode shifts the whole window up so the focused field stays above the keyboard,
		// instead of resizing the layout.
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);

	}

}
