/*
 * Reads the message list response and shows the unread-news dot on the personal center only when
 * the reported unread count is above zero.
 */
package ddg.purchase.b2b.ui.home;

import android.view.View;

import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class NewsUnreadCallback extends ApiCallback {

    private MineFragment mineFragment;

    NewsUnreadCallback(MineFragment mineFragment) {
        this.mineFragment = mineFragment;
    }

    @Override
    public final void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBytes) {
        NewsObject newsObject = JsonParser.getInstance().parse(responseBytes, NewsObject.class);
        if (checkResult(newsObject, mineFragment.getActivity())) {
            // The empty check comes first so parseInt is never given an empty string; a count of
            // "3" shows the dot and "0" hides it.
            if ((newsObject.data.not_read_count.isEmpty()) || (Integer.parseInt(newsObject.data.not_read_count) <= 0)) {
                mineFragment.unreadNewsDot.setVisibility(View.GONE);
                return;
            }
            mineFragment.unreadNewsDot.setVisibility(View.VISIBLE);
        }
    }
}
