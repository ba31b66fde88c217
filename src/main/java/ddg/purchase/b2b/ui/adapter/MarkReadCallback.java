/*
 * Marks a message read locally once the server accepts the read request: sets its open flag to "1"
 * and redraws the list, so the unread styling goes away.
 */
package ddg.purchase.b2b.ui.adapter;

import cz.msebera.android.httpclient.Header;
import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.net.ApiCallback;

final class MarkReadCallback extends ApiCallback {

    private MessageListAdapter adapter;
    private NewsObject.DataBean.MessageListBean bean;

    MarkReadCallback(MessageListAdapter adapter, NewsObject.DataBean.MessageListBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        bean.setMessageOpen("1");
        adapter.notifyDataSetChanged();
    }
}
