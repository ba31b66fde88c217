/*
 * After the delete-all request from NewsFragment succeeds, runs the base success handling and then
 * reload(true) so the list is fetched again.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.net.ApiCallback;

import cz.msebera.android.httpclient.Header;

/**
 * 刷新消息列表请求回调
 */
final class NewsRefreshCallback extends ApiCallback {

    private NewsFragment fragment;

    NewsRefreshCallback(NewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        fragment.reload(true);
    }
}
