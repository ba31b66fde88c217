/*
 * Receives the Alipay result for the order that CheckoutFragment has just created and sends the
 * user to the matching order screen. It reaches the fragment through the thread that started the
 * payment.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.event.PaySuccessEvent;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.wxpay.PayUtils;

import de.greenrobot.event.EventBus;

final class AliPayCallback2 extends PayUtils.AliPayCallBack {
    private AliPayThread2 payThread;

    AliPayCallback2(AliPayThread2 payThread) {
        this.payThread = payThread;
    }

    @Override
    public void onPaySuccess() {
        // CheckoutFragment's PaySuccessEvent handler acts only on codes 1 and 2, so it ignores
        // this code 0. The navigation on the next line is what actually moves the user on.
        EventBus.getDefault().post(new PaySuccessEvent(0, payThread.checkoutFragment.order));

        payThread.checkoutFragment.navigateAfterPay(payThread.checkoutFragment.order);
    }

    @Override
    public void onPayFailed(String reason) {
        // The order already exists when payment fails, so the failure is only logged and the user
        // is sent to it as pending.
        LogUtil.logWarning(payThread.checkoutFragment.logTag(), "订单生成成功，onPayFailed：");

        payThread.checkoutFragment.navigateToPendingOrders(payThread.checkoutFragment.order);
    }

}
