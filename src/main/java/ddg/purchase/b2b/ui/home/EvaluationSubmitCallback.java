/*
 * Reports the outcome of the feedback request sent by EvaluationFragment with a toast.
 */
package ddg.purchase.b2b.ui.home;

import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CustomToast;

import cz.msebera.android.httpclient.Header;

/**
 * 提交意见反馈请求回调
 */
final class EvaluationSubmitCallback extends ApiCallback {

    private EvaluationFragment fragment;

    EvaluationSubmitCallback(EvaluationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Any HTTP success counts here: the body is neither parsed nor checked, and the hosting
        // activity closes right after the success toast.
        CustomToast.makeToast(fragment.getActivity(), fragment.getString(R.string.feedback_send_success), Toast.LENGTH_SHORT).show();
        fragment.getActivity().finish();
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);
        // The base failure handling runs first, then the failure toast is shown; the screen stays
        // open.
        CustomToast.makeToast(fragment.getActivity(), fragment.getString(R.string.feedback_send_failed), Toast.LENGTH_SHORT).show();
    }
}
