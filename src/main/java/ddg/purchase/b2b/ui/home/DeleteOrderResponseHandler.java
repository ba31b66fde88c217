/*
 * Handles the server reply to a delete-order request. On an accepted result it posts an
 * OrderStateChangeEvent carrying the deleted order's id, then finishes the hosting activity so the
 * detail screen closes. The loading indicator wraps the request.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.event.OrderStateChangeEvent;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

import de.greenrobot.event.EventBus;

final class DeleteOrderResponseHandler extends ApiCallback {
    private OrderDetailFragment fragment;

    DeleteOrderResponseHandler(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        if (!checkResult(result, fragment.getActivity())) {
            return;
        }

        // 发送订单状态变化通知
        EventBus.getDefault().post(new OrderStateChangeEvent(fragment.orderInfo.order_id));
        fragment.getActivity().finish();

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
