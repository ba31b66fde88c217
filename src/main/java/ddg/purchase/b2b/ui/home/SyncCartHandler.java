/*
 * Handles the cart sync response before checkout. When the first supplier entry is marked all
 * buyable, the fragment saves the synced cart and starts submit-and-pay; otherwise a toast says
 * some goods cannot be checked out. The handler also shows and hides the fragment's loading view
 * and resets its checkingOut flag.
 */
package ddg.purchase.b2b.ui.home;

import android.widget.Toast;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SyncAllCartResult;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

/**
 * 同步购物车的网络请求响应处理
 * 
 */
final class SyncCartHandler extends ApiCallback {

	private CartFragment fragment;

	SyncCartHandler(CartFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		String result = CommonUtils.bytesToString(responseBody);
		SyncAllCartResult data = JsonParser.getInstance().parse(result, SyncAllCartResult.class);
		if (checkResult(data, this.fragment.getContext())) {
			if (data.data != null && data.data.s_info != null) {
				// Only the first s_info entry is checked, and an empty list ends the request with
				// no message to the user.
				if (data.data.s_info.size() > 0) {
					if (data.data.s_info.get(0).all_buyalbe == 1) {
						// 所有的商品可购买
						this.fragment.saveSyncedCart(data);
						this.fragment.startSubmitAndPay(data);
					} else {
						// 部分商品不可购买，拦截跳转
						CustomToast.makeToast(this.fragment.getContext(), R.string.part_goods_unable_checkout, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		this.fragment.showLoading();
	}

	@Override
	public void onFinish() {
		this.fragment.hideLoading();
		// checkingOut is reset here and in onCancel so a new checkout can start; this override
		// does not call super.
		this.fragment.checkingOut = false;
	}

	@Override
	public void onCancel() {
		super.onCancel();
		this.fragment.checkingOut = false;
	}
}
