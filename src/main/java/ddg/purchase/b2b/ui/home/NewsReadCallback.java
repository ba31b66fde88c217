/*
 * Updates one message after the server marks it as read: setMessageOpen("1") is applied in place
 * to the bean captured at click time, and the list adapter is told to redraw, so no reload is
 * needed.
 */
package ddg.purchase.b2b.ui.home;

import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.net.ApiCallback;

import cz.msebera.android.httpclient.Header;

/**
 * 标记消息为已读请求回调
 */
final class NewsReadCallback extends ApiCallback {

	private NewsFragment fragment;
	private NewsObject.DataBean.MessageListBean message;

    NewsReadCallback(NewsFragment fragment, NewsObject.DataBean.MessageListBean message) {
		this.fragment = fragment;
		this.message = message;
	}

	@Override
	public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// 更新该消息的已读状态，并刷新列表
		message.setMessageOpen("1");
		this.fragment.adapter.notifyDataSetChanged();
	}
}
