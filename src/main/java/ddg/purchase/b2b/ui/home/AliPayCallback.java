package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.util.wxpay.PayUtils.AliPayCallBack;

/**
 * Both outcomes pass the fragment's current orderInfo on, so the order must not be cleared before
 * the payment returns.
 */
final class AliPayCallback extends AliPayCallBack {
	private AliPayThread thread;

	AliPayCallback(AliPayThread thread) {
		super();
		this.thread = thread;
	}

	@Override
	public final void onPayFailed(String msg) {
		OrderDetailFragment.access$2100(thread.orderFragment,
				thread.orderFragment.orderInfo);
	}

	@Override
	public final void onPaySuccess() {
		OrderDetailFragment.access$1900(thread.orderFragment,
				thread.orderFragment.orderInfo);
	}
}
