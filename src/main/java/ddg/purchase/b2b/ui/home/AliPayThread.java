/*
 * Runs the Alipay payment for the fragment's orderInfo on a separate thread, passing an
 * AliPayCallback built on this thread so the result goes back to orderFragment.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.util.wxpay.PayUtils;

final class AliPayThread extends Thread {
	final OrderDetailFragment orderFragment;

	AliPayThread(OrderDetailFragment orderFragment) {
		super();
		this.orderFragment = orderFragment;
	}

	@Override
	public final void run() {
		PayUtils.getInstance(orderFragment.getActivity()).payWithAliPay(
				orderFragment.getActivity(), orderFragment.orderInfo,
				new AliPayCallback(this));
	}
}
