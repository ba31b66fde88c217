/*
 * Handles the server reply that creates a WeChat payment. On success it parses a WXPayOrderItem,
 * copies the order's pay_sn, order_sn, order_id and order_amount into its data, and starts the
 * payment through PayUtils. On failure it shows a toast. The fragment's loading dialog is shown on
 * start and hidden on finish.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.wxpay.PayUtils;
import ddg.purchase.b2b.util.wxpay.WXPayOrderItem;
import ddg.purchase.b2b.util.wxpay.WXPayOrderItem.DataEntity;

final class WxPayCallback extends ApiCallback {
	private OrderDetailFragment orderFragment;
	/**
	 * The source of the identifiers and amount copied into the payment data; it is not changed
	 * here.
	 */
	private OrderInfo orderInfo;

	WxPayCallback(OrderDetailFragment orderFragment, OrderInfo orderInfo) {
		super();
		this.orderFragment = orderFragment;
		this.orderInfo = orderInfo;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBytes) {
		super.onSuccess(statusCode, headers, responseBytes);
		JsonParser localJsonParser = JsonParser.getInstance();
		LogUtil.logInfo("payWithWX--" + new String(responseBytes));
		WXPayOrderItem localWXPayOrderRes = localJsonParser.parse(responseBytes, WXPayOrderItem.class);
		// Stops here when the parsed response fails checkResult, so payWithWX is never reached
		// for a rejected response.
		if (!checkResult(localWXPayOrderRes, orderFragment.getActivity())) {
			return;
		}
		DataEntity data = localWXPayOrderRes.data;
		// A response that passes the check but has null data starts no payment and shows nothing.
		if (data != null) {
			// The order's own values replace whatever the server sent in these fields before
			// payWithWX receives the data.
			data.pay_sn = orderInfo.pay_sn;
			data.order_sn = orderInfo.order_sn;
			data.order_id = orderInfo.order_id;
			data.order_amount = orderInfo.order_amount;
			LogUtil.logInfo("payWithWX--data=" + data);
			PayUtils.getInstance(orderFragment.getActivity()).payWithWX(
					orderFragment.getActivity(), data);
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] responseBytes, Throwable throwable) {
		super.onFailure(statusCode, headers, responseBytes, throwable);
		CustomToast.makeToast(orderFragment.getActivity(), orderFragment.getResources().getString(R.string.pay_wxpaycreate_fail), 1).show();
	}

	@Override
	public final void onStart() {
		super.onStart();
		orderFragment.showLoading();
	}

	@Override
	public final void onFinish() {
		super.onFinish();
		orderFragment.hideLoading();
	}
}
