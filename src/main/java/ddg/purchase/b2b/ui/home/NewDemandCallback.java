package ddg.purchase.b2b.ui.home;

import android.widget.Toast;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

import cz.msebera.android.httpclient.Header;

/**
 * 发布新品需求请求回调
 */
final class NewDemandCallback extends ApiCallback {

	/**
	 * Holds the fragment only to show a toast and close its Activity.
	 */
	private NewDemandFragment fragment;

    NewDemandCallback(NewDemandFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * A reply whose result the server accepts closes the form; checkResult shows the server's
	 * message for any other and the form stays open.
	 */
	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		if (checkResult(JsonParser.getInstance().parse(responseBody, SimpleResult1.class), fragment.getActivity())) {
			CustomToast.makeToast(fragment.getActivity(), "新品需求提交成功", Toast.LENGTH_SHORT).show();
			fragment.getActivity().finish();
		}
	}
}
