/*
 * After a single-message delete succeeds, calls removeItem on the news adapter and then asks the
 * NewsFragment to reload(true). It reaches the fragment through the dialog listener that started
 * the request.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.net.ApiCallback;

import cz.msebera.android.httpclient.Header;

/**
 * 删除消息请求回调
 */
final class NewsDeleteCallback extends ApiCallback {

    private NewsDeleteDialogListener parent;

    NewsDeleteCallback(NewsDeleteDialogListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        parent.fragment.adapter.removeItem();
        parent.fragment.reload(true);
    }
}
