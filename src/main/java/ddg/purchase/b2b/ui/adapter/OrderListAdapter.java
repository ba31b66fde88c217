/*
 * Binds orders to list rows and runs one shared payment countdown. Each row caches its views in an
 * OrderViewHolder. On bind, order_state picks the status text and which of the countdown, cancel
 * and action views show, and the buttons get listeners tied to that order. The first state-10 bind
 * starts a Timer whose CountdownTask posts to CountdownHandler every second; the handler bumps
 * elapsedSeconds and redraws the list, so each state-10 row recomputes its time left. The timer
 * keeps running until cancelCountdown stops it and resets the count.
 */
package ddg.purchase.b2b.ui.adapter;

import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.util.CommonUtils;

import java.util.Timer;

/**
 * 订单列表适配器
 */
public final class OrderListAdapter extends BaseListAdapter<OrderInfo> {

	/**
	 * Seconds counted by the timer since serverTime. Together they give the server's time now; both
	 * are reset to 0 on cancel.
	 */
	int elapsedSeconds = 0;

	/**
	 * The latest server time an order brought; orders loaded later start the count from theirs.
	 */
	private long serverTime = 0;

	/**
	 * Built with the thread that creates the adapter, so ticks run on that thread's looper and may
	 * touch views there.
	 */
	Handler handler = new CountdownHandler(this);

	/**
	 * Null while no countdown runs; the first state-10 bind creates it.
	 */
	private Timer refreshTimer;

	public OrderListAdapter(int i) {

	}
	
	/**
	 * The fields are reset only when a timer exists. After this call, the next state-10 bind
	 * starts a new timer.
	 */
	public void cancelCountdown() {
		if (refreshTimer != null) {
			refreshTimer.cancel();
			refreshTimer = null;
			elapsedSeconds = 0;
			serverTime = 0;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final OrderInfo order = getItem(position);
		OrderViewHolder holder = null;

		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);

			holder = new OrderViewHolder();
			holder.smartTypeIcon = (ImageView) convertView.findViewById(R.id.icon_smart_type);
			holder.shopNameText = (TextView) convertView.findViewById(R.id.text_shop_name);
			holder.statusText = (TextView) convertView.findViewById(R.id.text_status);

			holder.addTimeText = (TextView) convertView.findViewById(R.id.text_add_time);
			holder.amountText = (TextView) convertView.findViewById(R.id.text_amount);
			holder.goodsCountText = (TextView) convertView.findViewById(R.id.text_goods_count);
			holder.countdownText = (TextView) convertView.findViewById(R.id.text_countdown);
			holder.cancelButton = (TextView) convertView.findViewById(R.id.text_cancel);
			holder.actionButton = (TextView) convertView.findViewById(R.id.text_action);
			holder.goodsContainer = (LinearLayout) convertView.findViewById(R.id.goods_container);

			convertView.setTag(holder);
		} else {
			holder = (OrderViewHolder) convertView.getTag();
		}

		convertView.setTag(R.id.tag_order_state, Integer.valueOf(order.order_state));
		// Fresh listeners capture this row's order, so the buttons of a recycled row act on the
		// order it now shows.
		holder.actionButton.setOnClickListener(new OrderActionClickListener(this, order, parent));
		holder.cancelButton.setOnClickListener(new OrderCancelClickListener(this, order, parent));
		// smart_type "1" shows the icon; any other value hides it.
		if (order.smart_type.equals("1")) {
			holder.smartTypeIcon.setVisibility(View.VISIBLE);
		} else {
			holder.smartTypeIcon.setVisibility(View.GONE);
		}

		if (order != null) {
			switch (order.order_state) {
				case 0:
					holder.statusText.setText(parent.getContext().getString(R.string.b2b_order_wait_pay));
					holder.countdownText.setVisibility(View.GONE);
					holder.cancelButton.setVisibility(View.GONE);
					holder.actionButton.setVisibility(View.VISIBLE);
					holder.actionButton.setText(parent.getContext().getString(R.string.b2b_pay_now));
					break;
				case 10:
					/* 启动计时器刷新界面 */
					if (refreshTimer == null) {
						refreshTimer = new Timer();
						refreshTimer.schedule(new CountdownTask(this), 0, 1000);
					}

					holder.statusText.setText(parent.getContext().getString(R.string.b2b_order_pay_confirm));
					holder.countdownText.setVisibility(View.VISIBLE);
					holder.cancelButton.setVisibility(View.GONE);
					holder.actionButton.setVisibility(View.GONE);

					// Both values are numeric strings treated as seconds. If either is empty, the
					// countdown keeps whatever text the recycled row held.
					if (!TextUtils.isEmpty(order.current_time) && !TextUtils.isEmpty(order.cancel_time)) {
						long currentTime = Long.parseLong(order.current_time);
						long deadline = Long.parseLong(order.cancel_time);
						// An order loaded after the count began brings a later server time, from
						// which the count starts again.
						if (currentTime > serverTime + elapsedSeconds) {
							serverTime = currentTime;
							elapsedSeconds = 0;
						}
						// Example: with serverTime 1000, elapsedSeconds 5 and cancel_time 4725,
						// there are 3720 seconds left.
						long remainingSeconds = deadline - serverTime - elapsedSeconds;

						if (remainingSeconds > 0) {
							// 3720 seconds gives 1 hour; the remaining 120 give 2 minutes and 0
							// seconds, shown as 01时02分00秒. Hours have no cap, so 100 hours print
							// as 100.
							long hours = (remainingSeconds / 60 / 60);
							remainingSeconds = remainingSeconds % (60 * 60);

							long minutes = (remainingSeconds / 60 % 60);
							remainingSeconds = remainingSeconds % 60;

							long seconds = remainingSeconds % 60;

							String countdownText = String.format("%02d", hours) + "时" + String.format("%02d", minutes) + "分" + String.format("%02d", seconds) + "秒";
							holder.countdownText.setText("去支付还剩" + countdownText);
							holder.countdownText.setTextColor(parent.getResources().getColor(R.color.ddg_b2b_black661));
						} else {
							// At or past the deadline, the row shows waiting for payment with the
							// pay-now button. order_state stays 10, so a click follows the
							// state-10 buy-again path.
							holder.statusText.setText(parent.getContext().getString(R.string.b2b_order_wait_pay));
							holder.countdownText.setVisibility(View.GONE);
							holder.actionButton.setVisibility(View.VISIBLE);
							holder.actionButton.setText(parent.getContext().getString(R.string.b2b_pay_now));
						}
					}
					break;

				// Paid orders, like closed ones below, hide the countdown and both buttons.
				case 20:
					holder.statusText.setText(parent.getContext().getString(R.string.b2b_order_paid));
					holder.countdownText.setVisibility(View.GONE);
					holder.cancelButton.setVisibility(View.GONE);
					holder.actionButton.setVisibility(View.GONE);
					break;

				case 35:
					holder.statusText.setText(parent.getContext().getString(R.string.b2b_order_closed));
					holder.countdownText.setVisibility(View.GONE);
					holder.cancelButton.setVisibility(View.GONE);
					holder.actionButton.setVisibility(View.GONE);
					break;

				case 40:
					holder.statusText.setText(parent.getContext().getString(R.string.b2b_order_finish));
					holder.countdownText.setVisibility(View.GONE);
					// Only finished orders show the cancel button. The action label switches on
					// evaluation_state: 0 asks for a comment, and any other value shows it as
					// commented.
					holder.cancelButton.setVisibility(View.VISIBLE);
					holder.actionButton.setVisibility(View.VISIBLE);
					holder.actionButton.setText(order.evaluation_state == 0 ? parent.getContext().getString(R.string.b2b_order_comment)
							: parent.getContext().getString(R.string.b2b_order_commented));
					break;
				default:
					break;
			}

			// Shop name and add time are set only when s_info exists; otherwise the recycled row
			// keeps its old text. An empty add_time formats as timestamp 0.
			if (order.s_info != null) {
				holder.shopNameText.setText(parent.getContext().getString(R.string.b2b_proprietary_shops, order.s_info.s_name));
				holder.addTimeText.setText(CommonUtils.formatTimestamp(!TextUtils.isEmpty(order.add_time) ? Long.parseLong(order.add_time) : 0, "MM-dd HH:mm"));
			}

			holder.amountText.setText(parent.getContext().getString(R.string.b2b_order_amount, order.order_amount));
			holder.goodsCountText.setText(parent.getContext().getString(R.string.b2b_goods_sumcount, order.goods_count));

			if (order.extend_order_goods != null) {
				// Goods thumbnails are rebuilt on every bind. At most the first three are
				// inflated, and a fourth item adds one "..." label and ends the loop, so five
				// goods show as three plus "...".
				holder.goodsContainer.removeAllViews();

				for (int i = 0; i < order.extend_order_goods.size(); i++) {
					if (i < 3) {
						B2BGoods g = order.extend_order_goods.get(i);
						// Inflating with a null parent ignores the layout's root layout params, so
						// the container's defaults apply.
						View goodsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cart_order_goods, null);
						ImageView imgThumbnail = (ImageView) goodsView.findViewById(R.id.img_order_goods_thumbnail);
						TextView textGoodsName = (TextView) goodsView.findViewById(R.id.text_order_goods_name);
						CommonUtils.loadImage(imgThumbnail, g.goods_image);
						textGoodsName.setText(g.goods_name);
						holder.goodsContainer.addView(goodsView);
					} else if (i == 3) {
						LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
						params.gravity = Gravity.CENTER;
						// LayoutParams margins are in pixels, so this is 20 px at any screen
						// density.
						params.leftMargin = 20;

						TextView textMore = new TextView(parent.getContext());
						textMore.setLayoutParams(params);
						textMore.setTextColor(parent.getResources().getColor(R.color.ddg_b2b_black441));
						textMore.setText("...");
						holder.goodsContainer.addView(textMore);
						break;
					}
				}
			}
		}
		return convertView;
	}
}
