/*
 * Handles the server reply to a confirm-receipt request. Once checkResult accepts the parsed
 * SimpleResult1, the fragment's order moves to the ready-to-evaluate state locally, without a
 * reload from the server. Its views are redrawn and an OrderStateChangeEvent is posted. Loading is
 * shown on start and hidden on finish.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.B2BOrderState;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.event.OrderStateChangeEvent;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

import de.greenrobot.event.EventBus;

final class ConfirmReceiptResponseHandler extends ApiCallback {
    private OrderDetailFragment fragment;

    ConfirmReceiptResponseHandler(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        if (!checkResult(result, fragment.getActivity())) {
            return;
        }

        // Setting the state first makes updateOrderStateView show the evaluate layout. Its label
        // then depends on the evaluation_state from the last load.
        fragment.orderInfo.order_state = B2BOrderState.ORDER_STATE_READY_TO_EVALUATE;
        fragment.updateOrderStateView();
        fragment.refreshCartDetail(B2BOrderState.ORDER_STATE_READY_TO_EVALUATE);
        // 发送订单状态变化通知
        EventBus.getDefault().post(new OrderStateChangeEvent());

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
