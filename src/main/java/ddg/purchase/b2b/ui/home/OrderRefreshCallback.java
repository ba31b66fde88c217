package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.net.ApiCallback;

/**
 * Reports the order paid through onPaySucceeded only after the base callback has handled the
 * successful response.
 */
final class OrderRefreshCallback extends ApiCallback {
	private OrderDetailFragment orderFragment;

	OrderRefreshCallback(OrderDetailFragment orderFragment) {
		super();
		this.orderFragment = orderFragment;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers,
			byte[] responseBytes) {
		super.onSuccess(statusCode, headers, responseBytes);
		orderFragment.onPaySucceeded();
	}
}
