/*
 * Handles the reply to a request made from VerifyCodeFragment. A reply the server accepts shows
 * the reset_pw_success toast and closes the hosting activity. A rejected reply or a transport
 * failure shows a toast and leaves it open.
 */
package ddg.purchase.b2b.ui.home;

import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.JsonParser;

import cz.msebera.android.httpclient.Header;

/**
 * 请求成功后提示并直接关闭当前父容器Activity
 */
final class FinishOnSuccessCallback extends ApiCallback {

    private VerifyCodeFragment fragment;

    FinishOnSuccessCallback(VerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        SimpleResult1 result = JsonParser.getInstance().parse(responseBody, SimpleResult1.class);
        if (checkResult(result, fragment.getActivity())) {
            CustomToast.makeToast(fragment.getActivity(), R.string.reset_pw_success, Toast.LENGTH_SHORT).show();
            fragment.getActivity().finish();
        } else {
            // A parsed reply that checkResult rejects shows the server's own text from getMessage.
            CustomToast.makeToast(fragment.getActivity(), result.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        // Transport-level failures get a fixed error_server toast; the base failure handler is not
        // called here.
        CustomToast.makeToast(fragment.getActivity(), R.string.error_server, Toast.LENGTH_SHORT).show();
    }
}
