/*
 * Counts down an order's payment time on the detail screen and writes the time left into extraText
 * about once per second. When the time runs out it hides the pay layout, shows the closed-trade
 * state and refreshes the detail as cancelled.
 */
package ddg.purchase.b2b.ui.home;

import android.os.CountDownTimer;
import android.view.View;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BOrderState;

final class PayCountdownTimer extends CountDownTimer {
	private OrderDetailFragment orderFragment;

	public PayCountdownTimer(OrderDetailFragment orderFragment, long startTime, long countDownInterval) {
		super(startTime, 1000);
		this.orderFragment = orderFragment;
	}

	@Override
	public final void onFinish() {
		orderFragment.payLayout.setVisibility(View.GONE);
		orderFragment.stateLayout.setVisibility(View.VISIBLE);
		orderFragment.stateText.setVisibility(View.GONE);
		orderFragment.stateLabel.setText(orderFragment.getString(R.string.order__trade_closed));
		orderFragment.refreshCartDetail(B2BOrderState.ORDER_STATE_CANCEL);
	}

	@Override
	public final void onTick(long millisUntilFinished) {
		long seconds = millisUntilFinished / 1000L;
		// Hours wrap at 24. For example, 3725000 ms is 3725 s, shown as 01时02分05秒, and 59000 ms
		// shows only 59秒. With less than one second left the text is set to empty.
		long hours = seconds / 60L / 60L % 24L;
		long minutes = seconds / 60L % 60L;
		seconds = seconds % 60L;
		String msg = "";
		if (hours > 0L) {
			msg = (new StringBuilder("还剩")).append(String.format("%02d", Long.valueOf(hours))).append("时").append(String.format("%02d", Long.valueOf(minutes))).append("分").append(String.format("%02d", Long.valueOf(seconds))).append("秒").toString();
		} else if (minutes > 0L) {
			msg = (new StringBuilder("还剩")).append(String.format("%02d", Long.valueOf(minutes))).append("分").append(String.format("%02d", Long.valueOf(seconds))).append("秒").toString();
		} else if (seconds > 0L) {
			msg = (new StringBuilder("还剩")).append(String.format("%02d", Long.valueOf(seconds))).append("秒").toString();
		}
		orderFragment.extraText.setText(msg);
	}
}
