/*
 * Advances the order adapter's elapsed-seconds count by one for each message and redraws the list
 * so the countdowns refresh.
 */
package ddg.purchase.b2b.ui.adapter;

import android.os.Handler;
import android.os.Message;

final class CountdownHandler extends Handler {

	private OrderListAdapter owner;

	CountdownHandler(OrderListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		owner.elapsedSeconds++;
		owner.notifyDataSetChanged();
	}
}
