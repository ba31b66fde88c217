/*
 * Handles the server response that supplies wx_ptb_app payment data for an order and hands that
 * data to PayUtils to start the payment. The order's pay_sn, order_sn, order_id and amount are
 * copied onto the returned data first, overwriting whatever it held. onStart and onFinish show and
 * hide the fragment's loading view, and any failure shows a network error toast.
 */
package ddg.purchase.b2b.ui.home;

import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.wxpay.PayUtils;
import ddg.purchase.b2b.util.wxpay.WXPayOrderItem;

import cz.msebera.android.httpclient.Header;
import ddg.purchase.b2b.net.ApiCallback;

final class WxPayCallback2 extends ApiCallback {
    private CheckoutFragment checkoutFragment;
    /**
     * The order created by SubmitOrderCallback, kept here so that the payment data carries its
     * identifiers and amount.
     */
    private OrderInfo order;

    WxPayCallback2(CheckoutFragment checkoutFragment, OrderInfo order) {
        this.checkoutFragment = checkoutFragment;
        this.order = order;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseString) {
        super.onSuccess(statusCode, headers, responseString);

        WXPayOrderItem result = JsonParser.getInstance().parse(responseString, WXPayOrderItem.class);
        if (checkResult(result, checkoutFragment.getActivity())) {
            WXPayOrderItem.DataEntity data = result.data;
            // If data is null after an accepted result, nothing happens: no payment starts and no
            // message is shown.
            if (data != null) {
                data.pay_sn = order.pay_sn;
                data.order_sn = order.order_sn;
                data.order_id = order.order_id;
                data.order_amount = order.order_amount;
                LogUtil.logInfo("payWithWX--data=" + data);

                PayUtils payUtils = PayUtils.getInstance(checkoutFragment.getActivity());
                payUtils.payWithWX(checkoutFragment.getActivity(), data);
            }
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseString, Throwable error) {
        super.onFailure(statusCode, headers, responseString, error);
        // Shown for every failure, using the long toast duration.
        CustomToast.makeToast(checkoutFragment.getActivity(),
                checkoutFragment.getResources().getString(R.string.network_error),
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onStart() {
        super.onStart();
        checkoutFragment.showLoading();
    }

    @Override
    public void onFinish() {
        super.onFinish();
        checkoutFragment.hideLoading();
    }

}
