/*
 * One tab of the order list. It loads a single order state's orders page by page through the base
 * list fragment, parses them as OrderListRes, and posts the tab's total through EventBus for the
 * tab title. It also handles payment, evaluation and state-change events from EventBus. It either
 * edits the adapter's rows in place or flags a reload for the next reloadIfNeeded call. The
 * adapter made in createAdapter is shared with the event handlers, OrderItemClickListener and
 * onDestroy.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.MyApplication;
import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BOrderState;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.entity.OrderListRes;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.event.OrderEvaluteEvent;
import ddg.purchase.b2b.event.OrderStateChangeEvent;
import ddg.purchase.b2b.event.PaySuccessEvent;
import ddg.purchase.b2b.event.UpdateOrderTabTextEvent;
import ddg.purchase.b2b.ui.adapter.OrderListAdapter;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.LogUtil;

import de.greenrobot.event.EventBus;

import java.util.Iterator;
import java.util.List;

public final class OrderListFragment extends BaseListFragment {
	/**
	 * Read from EXTRA_ORDER_STATE in onCreate. loadData rewrites the all-orders value to 0, so
	 * after the first load this field and logTag both use 0.
	 */
	private int orderState;
	OrderListAdapter adapter;
	/**
	 * Set by an OrderStateChangeEvent that carries no positive orderId; reloadIfNeeded reloads
	 * once and clears it.
	 */
	private boolean reloadOnResume;

	public static OrderListFragment newInstance(int orderState) {
		OrderListFragment orderListFragment = new OrderListFragment();
		Bundle args = new Bundle();
		args.putInt("EXTRA_ORDER_STATE", orderState);
		orderListFragment.setArguments(args);
		return orderListFragment;
	}

	/**
	 * Every matching row becomes state 20, and 20 is also the value the only caller passes. On tab
	 * 10 the row is removed instead. Other tabs keep scanning after a match.
	 */
	private synchronized void updateOrderState(int orderId, int newState) {
		List<OrderInfo> orders = adapter.getItems();
		for (int i = 0; i < orders.size(); i++) {
			OrderInfo orderInfo = orders.get(i);
			if (orderInfo.order_id == orderId) {
				// the unpaid tab drops the order once it has been paid
				if (this.orderState == 10) {
					// Returning right after the removal stops the indexed loop from going on over
					// shifted positions.
					orders.remove(i);
					adapter.notifyDataSetChanged();
					LogUtil.logWarning(logTag(), "删除待支付订单:" + orderId);
					return;
				}
				orderInfo.order_state = 20;
				adapter.notifyDataSetChanged();
			}
		}
	}

	private void removeOrder(int orderId) {
		for (OrderInfo orderInfo : adapter.getItems()) {
			if (orderId == orderInfo.order_id) {
				// The break is needed: going on with the for-each over the list just changed could
				// throw ConcurrentModificationException.
				adapter.getItems().remove(orderInfo);
				adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	@Override
	protected final SimpleResult1 parseResponse(String json) {
		return JsonParser.getInstance().parse(json, OrderListRes.class);
	}

	@Override
	protected final void onRequestSuccess(final int statusCode, final Header[] headers, final String content, final boolean hasData) {
		super.onRequestSuccess(statusCode, headers, content, hasData);
		// Only a refresh that brings no orders resets the tab count to 0.
		if (!hasData && isRefresh)
			EventBus.getDefault().post(new UpdateOrderTabTextEvent(this.orderState, 0));
	}
	
	/**
	 * A hidden tab stops its countdown; a shown tab reloads its orders, whose unpaid rows start
	 * the countdown again from the server's current time.
	 */
	@Override public final void onVisibleChanged(boolean visible) {
		super.onVisibleChanged(visible);
		if (visible) {
			reload(true);
		} else {
			adapter.cancelCountdown();
		}
	}

	@Override
	protected final boolean hasData(SimpleResult1 simpleResult) {
		OrderListRes orderListRes = (OrderListRes) simpleResult;
		boolean hasData = false;
		// A null response, missing data or an empty group list all count as no data.
		if (orderListRes != null && orderListRes.data != null
				&& orderListRes.data.order_group_list != null
				&& !orderListRes.data.order_group_list.isEmpty()) {
			hasData = true;
		}
		// An event is posted for every response. For example, a response with orders and total_num
		// "25" posts 25, while an empty response posts the current row count again. The fallback
		// passed to parseIntOr is 0.
		int count = adapter.getCount();
		if (hasData) {
			count = CommonUtils.parseIntOr(orderListRes.data.total_num, 0);
		}
		EventBus.getDefault()
				.post(new UpdateOrderTabTextEvent(this.orderState, count));
		return hasData;
	}

	@Override
	protected final List<?> extractItems(SimpleResult1 simpleResult) {
		OrderListRes orderListRes = (OrderListRes) simpleResult;
		List<OrderInfo> list = null;
		// orderListRes is dereferenced without a check; a failed or data-less response yields null
		// items.
		if (orderListRes.isOk()) {
			if (orderListRes.data != null) {
				list = orderListRes.data.order_group_list;
			}
		}
		return list;
	}

	@Override
	protected final void setupEmptyView() {
		super.setupEmptyView();
		((ImageView) emptyView.findViewById(R.id.empty_img))
				.setImageResource(R.drawable.empty_order);
	}

	@Override
	protected final String getEmptyText() {
		return MyApplication.getInstance().getString(R.string.empty_text_order);
	}

	@Override
	protected final BaseAdapter createAdapter() {
		adapter = new OrderListAdapter(this.orderState);
		return adapter;
	}

	@Override
	protected final void loadData() {
		// The all-orders tab is requested as state 0. Because the field itself is overwritten,
		// later pages and reloads also send 0.
		if (orderState == B2BOrderState.ORDER_STATE_ALL) {
			orderState = 0;
		}
		ApiService.getBuyerOrderList(orderState, pageIndex, createResponseHandler());
	}

	@Override
	protected final void initListView() {
		super.initListView();
		// Leaves a 12dp gap between order rows.
		listView.setDividerHeight(CommonUtils.dipToPx(getActivity(), 12.0F));
		listView.setOnItemClickListener(new OrderItemClickListener(this));
	}

	@Override
	protected final int getListLayoutId() {
		return R.layout.listview_frame;
	}

	@Override
	protected final void reloadIfNeeded() {
		// The base reload runs only after a flagging event, and the flag is cleared so each event
		// causes one reload.
		if (this.reloadOnResume) {
			super.reloadIfNeeded();
			LogUtil.logWarning(this.logTag(),
					"收到订单状态改变事件, loadDataOnResume:");
			this.reloadOnResume = false;
		}
	}

	@Override
	protected final boolean isAutoLoad() {
		return true;
	}

	@Override
	protected final boolean isRefreshEnabled() {
		return true;
	}

	@Override
	public final String logTag() {
		return getClass().getSimpleName() + "_" + this.orderState;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		if (getArguments() != null) {
			orderState = getArguments().getInt("EXTRA_ORDER_STATE");
		}
		// Registration happens once the state is known, before the base onCreate; it is undone in
		// onDestroy.
		EventBus.getDefault().register(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// adapter is used without a null check, so createAdapter must have run before the fragment
		// is destroyed.
		adapter.cancelCountdown();
	}

	public final void onEventMainThread(OrderEvaluteEvent orderEvent) {
		// Marks only the first row whose order_id matches as evaluated (evaluation_state 1) and
		// refreshes the list.
		Iterator<OrderInfo> iterator = this.adapter.getItems().iterator();
		while (iterator.hasNext()) {
			OrderInfo orderInfo = iterator.next();
			if (orderEvent.orderId == orderInfo.order_id) {
				orderInfo.evaluation_state = 1;
				this.adapter.notifyDataSetChanged();
				break;
			}
		}
	}

	public final void onEventMainThread(OrderStateChangeEvent orderEvent) {
		LogUtil.logWarning(logTag(), "收到订单状态改变事件, orderId:"
				+ orderEvent.orderId);
		// A positive id removes only that row at once. Any other id flags a full reload for later.
		if (orderEvent.orderId > 0) {
			removeOrder(orderEvent.orderId);
			return;
		}
		this.reloadOnResume = true;
	}

	public final void onEventMainThread(PaySuccessEvent paySuccessEvent) {
		LogUtil.logWarning(logTag(), "收到支付成功事件, orderId:"
				+ paySuccessEvent.getOrderInfo() + "\n");
		// A payment event without order info leaves the list unchanged.
		if (paySuccessEvent.getOrderInfo() != null)
			updateOrderState(paySuccessEvent.getOrderInfo().order_id, 20);
	}
}
