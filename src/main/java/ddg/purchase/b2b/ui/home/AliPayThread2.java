/*
 * Runs the Alipay payment for the fragment's current order on a separate thread, started by
 * SubmitOrderCallback once the order exists. AliPayCallback2 reaches the fragment back through
 * checkoutFragment.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.util.wxpay.PayUtils;

final class AliPayThread2 extends Thread {
    final CheckoutFragment checkoutFragment;

    AliPayThread2(CheckoutFragment checkoutFragment) {
        this.checkoutFragment = checkoutFragment;
    }

    @Override
    public void run() {
        PayUtils payUtils = PayUtils.getInstance(checkoutFragment.getActivity());
        payUtils.payWithAliPay(checkoutFragment.getActivity(),
                checkoutFragment.order, new AliPayCallback2(this));
    }
}
