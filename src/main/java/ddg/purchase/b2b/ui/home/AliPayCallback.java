package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.util.wxpay.PayUtils.AliPayCallBack;

/**
 * A failed payment reloads the order; a successful one reports it paid.
 */
final class AliPayCallback extends AliPayCallBack {
	private AliPayThread thread;

	AliPayCallback(AliPayThread thread) {
		super();
		this.thread = thread;
	}

	@Override
	public final void onPayFailed(String msg) {
		thread.orderFragment.reloadOrder();
	}

	@Override
	public final void onPaySuccess() {
		thread.orderFragment.onPaySucceeded();
	}
}
