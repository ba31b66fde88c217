/*
 * Hosts five OrderListFragment tabs, one for all orders and one for each of four order states, in
 * a ViewPager under a tab strip. It opens on the tab that matches the EXTRA_ORDER_STATE argument.
 * It is registered with EventBus from onCreate to onDestroy. When a NewOrderComingEvent arrives
 * while the first page is current, that page's list is reloaded. The event handlers rely on
 * onViewCreated having already filled tabHolder and pagerAdapter.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BOrderState;
import ddg.purchase.b2b.event.NewOrderComingEvent;
import ddg.purchase.b2b.event.UpdateOrderTabTextEvent;
import ddg.purchase.b2b.ui.adapter.TabPagerAdapter;
import ddg.purchase.b2b.ui.widget.OrderPagerSlidingTabStrip;
import ddg.purchase.b2b.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class OrderTabsFragment extends OrderBaseFragment {
	private TabPagerAdapter pagerAdapter;
	/**
	 * Used only to choose the starting page in onViewCreated.
	 */
	private int orderState;
	private OrderTabHolder tabHolder = new OrderTabHolder();

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			orderState = getArguments().getInt("EXTRA_ORDER_STATE");
			LogUtil.logWarning(logTag(), "mOrderState:" + orderState);
		}
		EventBus.getDefault().register(this);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_smarttab, container, false);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public final void onEventMainThread(NewOrderComingEvent orderEvent) {
		// The refresh happens only while page 0 is showing; calling onVisibleChanged(true) reloads
		// that list. A failure from getItem or the cast is printed and ignored.
		if (tabHolder.viewPager.getCurrentItem() == 0) {
			LogUtil.logWarning(logTag(), "收到新订单提醒，刷新待接单列表");
			try {
				OrderListFragment firstTab = (OrderListFragment) pagerAdapter
						.getItem(0);
				firstTab.onVisibleChanged(true);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public final void onEventMainThread(UpdateOrderTabTextEvent tabTextEvent) {
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tabHolder.tabStrip = (OrderPagerSlidingTabStrip) findView(R.id.tabs);
		tabHolder.tabStrip.setShouldExpand(false);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Each tab gets a fifth of the screen width; for example, a 1080 px screen gives 216 px
		// tabs, so the five tabs fill one row.
		tabHolder.tabStrip.setTabWidth(metrics.widthPixels / 5);

		tabHolder.viewPager = (ViewPager) findView(R.id.pager);
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(OrderListFragment.newInstance(B2BOrderState.ORDER_STATE_ALL));
		fragments.add(OrderListFragment.newInstance(B2BOrderState.ORDER_STATE_READY_TO_PAY));
		fragments.add(OrderListFragment.newInstance(B2BOrderState.ORDER_STATE_READY_TO_DELIVERY));
		fragments.add(OrderListFragment.newInstance(B2BOrderState.ORDER_STATE_READY_TO_RECEIVE));
		fragments.add(OrderListFragment.newInstance(B2BOrderState.ORDER_STATE_READY_TO_EVALUATE));
		List<String> titles = new ArrayList<String>();
		titles.add(getString(R.string.orderlist_tab_all));
		titles.add(getString(R.string.orderlist_tab_unpaid));
		titles.add(getString(R.string.orderlist_tab_noshipping));
		titles.add(getString(R.string.orderlist_tab_shipped));
		titles.add(getString(R.string.orderlist_tab_over));
		// Fragments and titles are matched by index, so both lists must keep the same order and
		// length.
		pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
		tabHolder.viewPager.setAdapter(pagerAdapter);
		// A limit equal to the tab count (5) keeps every tab's fragment alive while it is off
		// screen.
		tabHolder.viewPager.setOffscreenPageLimit(titles.size());
		tabHolder.tabStrip.setViewPager(tabHolder.viewPager);
		// Page indexes follow the fragment order above; ORDER_STATE_ALL or any other value stays
		// on page 0.
		switch (orderState) {
		default:
			break;
		case B2BOrderState.ORDER_STATE_READY_TO_PAY:
			tabHolder.viewPager.setCurrentItem(1);
			break;
		case B2BOrderState.ORDER_STATE_READY_TO_DELIVERY:
			tabHolder.viewPager.setCurrentItem(2);
			break;
		case B2BOrderState.ORDER_STATE_READY_TO_RECEIVE:
			tabHolder.viewPager.setCurrentItem(3);
			break;
		case B2BOrderState.ORDER_STATE_READY_TO_EVALUATE:
			tabHolder.viewPager.setCurrentItem(4);
			break;
		}
	}
}
