/*
 * Start-up screen: it shows three pages in a swipeable pager, each an EmptyStateFragment with its
 * own startup drawable, under a status bar tint set to 0.
 */
package ddg.purchase.b2b.ui.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.adapter.TabPagerAdapter;
import ddg.purchase.b2b.ui.home.EmptyStateFragment;
import ddg.purchase.b2b.ui.widget.AggViewPager;

import java.util.ArrayList;
import java.util.List;

public class IndexActivity extends BaseActivity {
	private ViewPagerHolder bannerHolder = new ViewPagerHolder();

	@Override
	protected final void setupSystemBar() {
		super.setupSystemBar();
		// Colour 0 is fully transparent in ARGB, so this tint paints nothing over the status bar.
		systemBar.setStatusBarTintColor(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ddg_b2b_a_index);

		bannerHolder.viewPager = (AggViewPager) findView(R.id.vp_banner);
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(EmptyStateFragment.newInstance(R.drawable.ddg_b2b_startup_page_1, 1));
		fragments.add(EmptyStateFragment.newInstance(R.drawable.ddg_b2b_startup_page_2, 2));
		fragments.add(EmptyStateFragment.newInstance(R.drawable.ddg_b2b_startup_page_3, 3));
		// The adapter gets the list in display order, so page 1 appears first.
		TabPagerAdapter<Fragment> adapter = new TabPagerAdapter<Fragment>(getSupportFragmentManager(), fragments, null);
		bannerHolder.viewPager.setAdapter(adapter);
	}
}
