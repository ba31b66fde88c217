/*
 * Takes one page reply for a BaseListFragment and parses and checks it through the fragment's
 * hooks. On a valid page it advances pageIndex and passes the items to the fragment's list
 * adapter. Replies for any request other than the fragment's current one are dropped, and every
 * finish calls stopLoading.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.LogUtil;

import java.util.List;

/**
 * Handles one page request of a BaseListFragment; results are ignored once the fragment is
 * detached or removed, and a cancel is reported as a failure.
 */
final class ListRequestCallback extends ApiCallback {

    private BaseListFragment fragment;

    ListRequestCallback(BaseListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        if (!fragment.isAdded()) {
            LogUtil.logWarning(fragment.logTag(), fragment.getClass().getSimpleName() + " has detached to activity, do nothing");
            return;
        }
        // A newer request may have replaced fragment.request, so a late reply from an older one is
        // ignored rather than changing the list.
        if (fragment.request != this) {
            return;
        }

        String bodyString = CommonUtils.bytesToString(responseBody);

        SimpleResult1 result = fragment.parseResponse(bodyString);

        boolean isValid = fragment.hasData(result);

        // The fragment hears of the reply before checkResult runs, with isValid saying whether it
        // held data.
        fragment.onRequestSuccess(statusCode, headers, bodyString, isValid);

        // A reply that passes the check but has an empty list leaves pageIndex unchanged, so the
        // next load asks for the same page again.
        if (checkResult(result, fragment.getActivity(), false, false) && isValid) {

            fragment.pageIndex++;

            List<?> extracted = fragment.extractItems(result);

            fragment.listAdapter.setItems(extracted);
        }
    }

    @Override
    public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        super.onFailure(statusCode, headers, responseBody, error);

        if (!fragment.isAdded()) {
            LogUtil.logWarning(fragment.logTag(), fragment.getClass().getSimpleName() + " has detached to activity, do nothing");
            return;
        }

        String response = CommonUtils.bytesToString(responseBody);

        fragment.onRequestFailed(statusCode, response, error);
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        if (fragment.listAdapter.getItems() != null && fragment.listAdapter.getItems().size() > 0) {
            fragment.listAdapter.getItems().size();
        }
        fragment.stopLoading();
    }

    @Override
    public final void onCancel() {
        super.onCancel();
        LogUtil.logInfo(fragment.logTag(), "cancel request " + getTag());
        // Reported with status 0 and no body or error, so onRequestFailed must accept nulls.
        fragment.onRequestFailed(0, null, null);
    }

    @Override
    protected final boolean isRetryable() {
        return false;
    }

    @Override
    public final String getTag() {
        return fragment.logTag();
    }
}
