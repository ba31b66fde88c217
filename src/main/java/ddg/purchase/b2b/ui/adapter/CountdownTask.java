/*
 * Timer task that posts a tick to the adapter's handler, so the count changes on the handler's
 * thread.
 */
package ddg.purchase.b2b.ui.adapter;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
	private OrderListAdapter owner;

	CountdownTask(OrderListAdapter adapter) {
		this.owner = adapter;
	}

	@Override
	public void run() {
		owner.handler.sendEmptyMessage(0);
	}
}
