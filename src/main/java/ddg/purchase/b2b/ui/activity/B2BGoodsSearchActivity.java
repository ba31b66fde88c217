/*
 * Search screen: it sets a plain container layout and adds a SearchFragment to it, giving the
 * fragment the launching intent's extras as its arguments.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import android.view.WindowManager.LayoutParams;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.SearchFragment;

/**
 * 搜索界面Activity
 * 
 */
public class B2BGoodsSearchActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 软键盘弹出时平移内容
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);

		this.setContentView(R.layout.ddg_b2b_a_container);

		SearchFragment fragment = new SearchFragment();
		Bundle extras = getIntent().getExtras();
		// The extras are passed as they are; when the intent has none, getExtras returns null and
		// the fragment is given null arguments.
		fragment.setArguments(extras);
		androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
		fm.beginTransaction().add(R.id.container, fragment).commit();
	}

}
