/*
 * Handles the create-order response from CheckoutFragment.submitOrder and starts the next step. An
 * accepted response is stored as the fragment's order and a route is chosen: a zero amount goes
 * straight to the paid view, payMode 3 opens the order, and payMode 1 starts the payment named by
 * payType. After every accepted response with data, the submitted goods are removed from the local
 * cart. onStart and onFinish wrap the request with the loading view and re-enable the submit
 * button.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;

import cz.msebera.android.httpclient.Header;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.MakeOrderResult;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.PaySuccessEvent;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.B2BMyOrderActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.ui.activity.CMBPayActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.JsonParser;

import de.greenrobot.event.EventBus;

final class SubmitOrderCallback extends ApiCallback {

    private CheckoutFragment checkoutFragment;
    private SupplierEntity supplier;

    SubmitOrderCallback(CheckoutFragment checkoutFragment, SupplierEntity supplier) {
        this.checkoutFragment = checkoutFragment;
        this.supplier = supplier;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
        // Everything after this runs only when checkResult accepts the parsed result.
        super.onSuccess(statusCode, headers, responseString);
        MakeOrderResult result
                = JsonParser.getInstance().parse(responseString, MakeOrderResult.class);
        if (checkResult(result, checkoutFragment.getActivity())) {
            if (result.data != null) {
                checkoutFragment.order = result.data;

                if (checkoutFragment.order != null) {
                    // Exact float comparison: only an amount of exactly 0.0 skips payment, while
                    // 0.01 still goes on. The code 0 event is ignored by the fragment's handler,
                    // so the navigateAfterPay call below does the navigation.
                    if (checkoutFragment.order.order_amount == 0.0f) {
                        //0元
                        EventBus.getDefault().post(new PaySuccessEvent(0, checkoutFragment.order));

                        //特殊处理0元时直接跳转订单页面
                        checkoutFragment.navigateAfterPay(checkoutFragment.order);
                        // The activity is already finished inside navigateAfterPay when the
                        // fragment is attached. A detached fragment has no activity to finish.
                        if (checkoutFragment.getActivity() != null) {
                            checkoutFragment.getActivity().finish();
                        }
                    } else if (checkoutFragment.payMode == 3) {
                        //支付方式=打款，直接跳转订单详情或订单列表
                        if (checkoutFragment.order != null) {
                            // Same targets as navigateAfterPay: the detail screen for a positive
                            // order_id, otherwise the order list with state 20.
                            if (checkoutFragment.order.order_id > 0) {
                                Intent intent = new Intent(checkoutFragment.getContext(),
                                        B2BOrderDetailActivity.class);
                                intent.putExtra("order_id", checkoutFragment.order.order_id);
                                checkoutFragment.startActivity(intent);
                            } else {
                                Intent intent = new Intent(checkoutFragment.getActivity(),
                                        B2BMyOrderActivity.class);
                                intent.putExtra("EXTRA_ORDER_STATE", 20);
                                checkoutFragment.startActivity(intent);
                            }
                            checkoutFragment.getActivity().finish();
                        }
                    } else if (checkoutFragment.payMode == 1) {
                        // Any other payType, such as "offline", matches no branch, so no payment
                        // starts.
                        if (checkoutFragment.payType.equals("alipay")) {
                            // Runs on its own thread, and AliPayCallback2 reports the result.
                            new AliPayThread2(checkoutFragment).start();
                        } else if (checkoutFragment.payType.equals("wx_ptb_app")) {
                            WxPayCallback2 payCallback = new WxPayCallback2(checkoutFragment, checkoutFragment.order);
                            // Asks the server for wx_ptb_app payment data for the order's pay_sn;
                            // WxPayCallback2 then starts the payment.
                            ApiService.payOrder(checkoutFragment.order.pay_sn, "wx_ptb_app", payCallback);
                        } else if (checkoutFragment.payType.equals("merchants_bank")) {
                            if (checkoutFragment.order != null) {
                                // Builds the payment URL from the order's pay_sn and "ddg_zh",
                                // then opens CMBPayActivity on it.
                                String url = ApiService.buildPaymentUrl(
                                        checkoutFragment.order.pay_sn, "ddg_zh");
                                checkoutFragment.startActivity(new Intent(checkoutFragment.getActivity(),
                                        CMBPayActivity.class).putExtra("EXTRA_URL", url));
                            }
                        }
                    }
                }

                //提交成功，删除购物车数据
                for (int i = 0; i < checkoutFragment.cartResult.data.s_info.get(0).goods_list.size(); i++) {
                    // Removes the same buyalbe 1 or 2 goods that submitOrder sent from the cart
                    // keyed by the store supplier, whatever route was taken above.
                    if (checkoutFragment.cartResult.data.s_info.get(0).goods_list.get(i).buyalbe == 1 ||
                            checkoutFragment.cartResult.data.s_info.get(0).goods_list.get(i).buyalbe == 2) {
                        CartManager.getInstance().getCart(supplier)
                                .removeGoods(checkoutFragment.cartResult.data.s_info.get(0).goods_list.get(i).goods_id);
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Paired with hideLoading in onFinish.
        checkoutFragment.showLoading();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        checkoutFragment.hideLoading();
        // Undoes the setClickable(false) from submitOrder, whether the request succeeded or
        // failed.
        checkoutFragment.submitButton.setClickable(true);
    }

}
