/*
 * Main tabbed screen: it builds a bottom bar with one item per tab label, keeps one fragment per
 * tab in the container, and switches between them with show and hide. onCreate fills the static
 * holder and selectedSupplier, which the static cart method and all badge updates read, so they
 * work only after onCreate has run. A target page can come from the launching intent or a later
 * one, and cart changes arrive as EventBus events. While AppConfig.selectedTab is 0, creation also
 * asks for storage permission and checks for updates.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.ui.home.CartFragment;
import ddg.purchase.b2b.ui.home.GoodsCategoryFragment;
import ddg.purchase.b2b.ui.home.HomeFragment;
import ddg.purchase.b2b.ui.home.MineFragment;
import ddg.purchase.b2b.util.AppConfig;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UpdateChecker;

import de.greenrobot.event.EventBus;

public class B2BMainActivity extends BaseActivity {
	/**
	 * Set in onCreate to a supplier whose sid is the stored store id; every cart lookup here
	 * passes it to CartManager.
	 */
	private static SupplierEntity selectedSupplier;

	private static String[] storagePermissions = new String[] { "android.permission.READ_EXTERNAL_STORAGE",
			"android.permission.WRITE_EXTERNAL_STORAGE", };

	/**
	 * Static so the static cart and badge methods can reach the tab views; each onCreate replaces
	 * its arrays and views.
	 */
	private static TabBarViews holder = new TabBarViews();

	/**
	 * The quantity changes by +1 when add is true and -1 otherwise. Only when addGoods succeeds
	 * does the cart animate between goodsView, the cart tab icon at index 2 and the badge inside
	 * the root layout. The addGoods result is returned.
	 */
	public static boolean addGoodsToCart(B2BGoods goods, boolean add, View goodsView) {
		boolean result = CartManager.getInstance().getCart(selectedSupplier).addGoods(goods, add ? 1 : -1);
		if (result) {
			CartManager.getInstance().getCart(selectedSupplier)
					.animateAddToCart(holder.rootLayout, goodsView, holder.images[2], holder.cartBadgeText, add);
		}
		return result;
	}

	/**
	 * The badge is shown with the count of the CartManager cart when it has items.
	 */
	public static void refreshCartBadge() {
		// immediately update cart status
		int count = CartManager.getInstance().getCart(selectedSupplier).getTotalCount();
		if (count > 0) {
			holder.cartBadgeText.setText(String.valueOf(count));
			holder.cartBadgeText.setVisibility(View.VISIBLE);
		} else {
			holder.cartBadgeText.setVisibility(View.GONE);
		}
	}

	/**
	 * Each tab's fragment is stored under this tag, for example "tab:2" for the cart, so showPage
	 * can find it again.
	 */
	private static String fragmentTag(int pageIndex) {
		return "tab:" + pageIndex;
	}

	private static void updateCartBadge() {
		int totalCount = CartManager.getInstance().getCart(selectedSupplier).getTotalCount();
		if (totalCount > 0) {
			holder.cartBadgeText.setText("" + totalCount);
			holder.cartBadgeText.setVisibility(View.VISIBLE);
		} else {
			holder.cartBadgeText.setVisibility(View.GONE);
		}
	}

	private int tabCount;

	private int[] tabIcons = { R.drawable.ddg_b2b_xml_tab_home_bg, R.drawable.ddg_b2b_xml_tab_classify_bg,
			R.drawable.ddg_b2b_xml_tab_cart_bg, R.drawable.ddg_b2b_xml_tab_mine_bg };

	private int currentPage = -1;

	private View.OnClickListener tabClickListener = new TagClickListener(this);

	/**
	 * Shows one tab and hides the others in a single transaction, creating the tab's fragment on
	 * first use, then moves the selected state in the bar. Re-selecting the current tab, or an
	 * index outside 0 to tabCount-1, only logs a warning.
	 */
	public final void showPage(int page, Bundle extras) {
		if (currentPage == page) {
			LogUtil.logWarning(getClass().getSimpleName(), "page index is not changed, do nothing");
			return;
		}

		if (page < 0 || page >= tabCount) {
			LogUtil.logWarning(getClass().getSimpleName(), "page index does not exists");
			return;
		}

		// update show/hide fragments first
		if (page >= 0 && page < tabCount) {
			androidx.fragment.app.FragmentManager fm = getSupportFragmentManager();
			androidx.fragment.app.FragmentTransaction transaction = fm.beginTransaction();
			Fragment fragment;
			boolean fragmentExist;
			StringBuilder debugBuilder = new StringBuilder();
			for (int i = 0; i < tabCount; i++) {
				fragment = fm.findFragmentByTag(fragmentTag(i));
				fragmentExist = fragment != null;
				if (i == page) {
					if (fragmentExist) {
						transaction.show(fragment);
						debugBuilder.append("show fragment " + fragment + " | hasCode:" + fragment.hashCode());
						debugBuilder.append("\n");
					} else {
						fragment = null;
						// Indexes 0 to 3 map to the home, category, cart and mine fragments, in
						// the same order as tabIcons.
						switch (page) {
						case 0:
							fragment = new HomeFragment();
							break;

						case 1:
							fragment = new GoodsCategoryFragment();
							break;

						case 2:
							fragment = new CartFragment();
							break;

						case 3:
							fragment = new MineFragment();
							break;

						default:
							LogUtil.logWarning(getClass().getSimpleName(), "unknown page index, do nothing");
							break;
						}
						transaction.add(R.id.container, fragment, fragmentTag(page));
						debugBuilder.append("add fragment " + fragment + " | hasCode:" + fragment.hashCode());
						debugBuilder.append("\n");
					}
					// A fragment created just above is not added yet, because the transaction is
					// uncommitted, so it takes the extras. An existing fragment keeps its first
					// arguments, so a later category id does not reach a category tab that already
					// exists.
					if (!fragment.isAdded()) {
						fragment.setArguments(extras);
					}
					// Show and hide do not move a fragment through its lifecycle, so the menu and
					// user-visible flags are set by hand to mark the current tab.
					fragment.setMenuVisibility(true);
					fragment.setUserVisibleHint(true);
				} else if (fragmentExist) {
					transaction.hide(fragment);
					fragment.setMenuVisibility(false);
					fragment.setUserVisibleHint(false);
					debugBuilder.append("hide fragment " + fragment + " | hasCode:" + fragment.hashCode());
					debugBuilder.append("\n");
				}
			}
			LogUtil.logWarning(getClass().getSimpleName(), debugBuilder.toString());
			transaction.commit();
		}

		// update tab status
		boolean previousValid = currentPage >= 0 & currentPage < tabCount;
		// For example, going from tab 0 to tab 2 clears index 0 and selects index 2. On the first
		// call currentPage is -1, so nothing is cleared.
		if (previousValid) {
			holder.images[currentPage].setSelected(false);
			holder.labels[currentPage].setSelected(false);
		}
		holder.images[page].setSelected(true);
		holder.labels[page].setSelected(true);
		currentPage = page;
	}

	/**
	 * A missing page extra gives -1 and nothing changes. The category id is wrapped even when null
	 * and only reaches a tab whose fragment is newly created.
	 */
	private void handleIntentPage(Intent intent) {
		int targetPage = intent.getIntExtra("EXTRA_PAGE_INDEX", -1);
		String targetId = intent.getStringExtra("EXTRA_CATEGORY_ID");
		Bundle extras = new Bundle();
		extras.putString("EXTRA_CATEGORY_ID", targetId);
		if (targetPage >= 0) {
			showPage(targetPage, extras);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.ddg_b2b_a_main);
		getWindow().setSoftInputMode(LayoutParams.SOFT_INPUT_ADJUST_PAN);

		selectedSupplier = new SupplierEntity();
		selectedSupplier.sid = SharedPrefs.getStoreId();
		holder.rootLayout = (RelativeLayout) findView(R.id.rl_root);
		holder.tabsLayout = (LinearLayout) findView(R.id.ll_tabs);
		String[] tabLabels = getResources().getStringArray(R.array.ddg_b2b_tab_labels);
		// The tab count comes from the label array, which must not have more entries than the four
		// icons in tabIcons.
		tabCount = tabLabels.length;
		holder.images = new ImageView[tabCount];
		holder.labels = new TextView[tabCount];
		View tagItem;
		for (int i = 0; i < tabCount; i++) {
			if (i == 2) {
				tagItem = LayoutInflater.from(this).inflate(R.layout.ddg_b2b_i_tab_cart, holder.tabsLayout, false);
				holder.cartBadgeText = (TextView) tagItem.findViewById(R.id.tv_content);
			} else {
				tagItem = LayoutInflater.from(this).inflate(R.layout.ddg_b2b_i_tab, holder.tabsLayout, false);
			}
			tagItem.setTag(R.id.tag_first, i);
			tagItem.setOnClickListener(tabClickListener);
			holder.images[i] = (ImageView) tagItem.findViewById(R.id.iv_icon);
			holder.labels[i] = (TextView) tagItem.findViewById(R.id.tv_label);
			holder.images[i].setImageResource(tabIcons[i]);
			holder.labels[i].setText(tabLabels[i]);
			// Zero width with weight 1 gives every item an equal share, so four tabs get a quarter
			// of the bar each.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tagItem.getLayoutParams();
			layoutParams.weight = 1;
			layoutParams.width = 0;
			holder.tabsLayout.addView(tagItem, layoutParams);
		}
		updateCartBadge();
		// setup default tab at the beginning
		showPage(0, null);
		// Runs the commit now so the home fragment is registered under its tag before the intent
		// may switch tabs; showPage can then find it and hide it.
		getSupportFragmentManager().executePendingTransactions();

		handleIntentPage(getIntent());

		EventBus.getDefault().register(this);

		// Setting the flag to 1 keeps later creations from asking for permission or checking for
		// updates again.
		if (AppConfig.selectedTab == 0) {
			// ask for storage permission and check for updates only once
			if (ActivityCompat.checkSelfPermission(B2BMainActivity.this,
					android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(B2BMainActivity.this, storagePermissions, 1);
			}
			AppConfig.selectedTab = 1;
			UpdateChecker.checkUpdate(true, new UpdateCheckListener(this));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * EventBus delivers this on the main thread between register in onCreate and unregister in
	 * onDestroy.
	 */
	public void onEventMainThread(CartChangedEvent event) {
		updateCartBadge();
	}

	static boolean exitPending = false;

	private Handler handler = new Handler();

	private Runnable exitResetTask = new ExitResetRunnable(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press sets exitPending, shows a hint and schedules exitResetTask after
		// 2000 ms. A second press while the flag is still set finishes the activity. Returning
		// true blocks the default back handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!exitPending) {
				exitPending = true;
				CustomToast.makeToast(this, R.string.ddg_b2b_back_to_exit, Toast.LENGTH_SHORT).show();
				handler.removeCallbacksAndMessages(exitResetTask);
				handler.postDelayed(exitResetTask, 2000);
			} else {
				finish();
			}
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		handleIntentPage(intent);
	}

	@Override
	protected void onResume() {
		super.onResume();

		refreshCartBadge();
	}
}
