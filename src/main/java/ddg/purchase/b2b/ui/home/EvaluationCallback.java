/*
 * Handles the reply to submitting an order rating from a RatingFragment. A loading indicator shows
 * when the request starts. A reply that checkResult accepts shows a toast and posts an
 * OrderEvaluteEvent carrying the fragment's orderId for any EventBus subscriber. onFinish then
 * hides the indicator and closes the hosting activity.
 */
package ddg.purchase.b2b.ui.home;

import android.widget.Toast;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.event.OrderEvaluteEvent;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

import de.greenrobot.event.EventBus;

import cz.msebera.android.httpclient.Header;

final class EvaluationCallback extends ApiCallback {

	private RatingFragment fragment;
	
	EvaluationCallback(RatingFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onStart() {
		super.onStart();
		fragment.showLoading();
	}
	
	@Override
	public final void onFinish() {
		super.onFinish();
		// The isAdded check skips hiding and closing once the fragment has left its activity; it
		// does not look at whether the submit succeeded.
		if (fragment.isAdded()) {
			fragment.hideLoading();
			fragment.getActivity().finish();
		}
	}
	
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		
		SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
		if (checkResult(result, fragment.getActivity())) {
			CustomToast.makeToast(fragment.getContext(), "您的评价成功提交了!", Toast.LENGTH_SHORT).show();
			
			// 发送订单评价完成事件
			EventBus.getDefault().post(new OrderEvaluteEvent(fragment.orderId));
		}
	}
}
