package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import android.view.View;

import ddg.purchase.b2b.entity.NewsObject;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class NewsCountCallback extends ApiCallback {

    private HomeFragment owner;

    NewsCountCallback(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        JsonParser jsonParser = JsonParser.getInstance();
        NewsObject newsObject = jsonParser.parse(responseBody, NewsObject.class);
        if (checkResult(newsObject, owner.getActivity())) {
            if (!newsObject.data.not_read_count.isEmpty() &&
                    Integer.parseInt(newsObject.data.not_read_count) > 0) {
                owner.messageIcon.setVisibility(View.VISIBLE);
            } else {
                owner.messageIcon.setVisibility(View.GONE);
            }
        }
    }
}
