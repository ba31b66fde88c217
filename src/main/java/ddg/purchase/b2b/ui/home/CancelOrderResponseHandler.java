/*
 * Handles the server reply to a cancel-order request. When checkResult accepts the parsed
 * SimpleResult1, the fragment's order is marked cancelled and the state area and cart detail are
 * redrawn. An OrderStateChangeEvent is then posted and CancelOrderActivity is opened with the
 * order id. onStart and onFinish bracket the request with the fragment's loading indicator.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import android.content.Intent;

import ddg.purchase.b2b.entity.B2BOrderState;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.event.OrderStateChangeEvent;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.CancelOrderActivity;
import ddg.purchase.b2b.util.JsonParser;

import de.greenrobot.event.EventBus;

final class CancelOrderResponseHandler extends ApiCallback {
    private OrderDetailFragment fragment;

    CancelOrderResponseHandler(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        if (!checkResult(result, fragment.getActivity())) {
            return;
        }
        // The state is written before the redraw calls because updateOrderStateView reads
        // orderInfo.order_state to choose the layout. orderInfo is already set here, since the
        // dialog leading to this request is only reached from a click that reads it.
        fragment.orderInfo.order_state = B2BOrderState.ORDER_STATE_CANCEL;
        fragment.updateOrderStateView();
        fragment.refreshCartDetail(B2BOrderState.ORDER_STATE_CANCEL);
        // 发送订单状态变化通知
        EventBus.getDefault().post(new OrderStateChangeEvent());
        Intent intent = new Intent(fragment.getActivity(), CancelOrderActivity.class);
        // CancelOrderActivity receives the id the fragment sent to the server, under the
        // "order_id" key.
        intent.putExtra("order_id",fragment.orderId);
        fragment.startActivity(intent);
    }

    @Override
    public final void onStart() {
        super.onStart();
        fragment.showLoading();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        fragment.hideLoading();
    }
}
