/*
 * Opens B2BOrderDetailActivity for the tapped order, passing its order_id under the "order_id"
 * extra.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;

final class OrderItemClickListener implements AdapterView.OnItemClickListener {
	private OrderListFragment orderListFragment;

	OrderItemClickListener(OrderListFragment orderListFragment) {
		this.orderListFragment = orderListFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			OrderInfo orderInfo = (OrderInfo) orderListFragment.adapter
					.getItem(position);
			// Rows with goods_type 0, and orders whose id is -1, open nothing. Any exception, such
			// as a failed cast or a null item, is printed and the tap is ignored.
			if (orderInfo.goods_type == 0) {
				return;
			}
			int orderId = orderInfo.order_id;
			if (orderId != -1) {
				Intent intent = new Intent(orderListFragment.getActivity(),
						B2BOrderDetailActivity.class);
				intent.putExtra("order_id", orderId);
				orderListFragment.startActivity(intent);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
