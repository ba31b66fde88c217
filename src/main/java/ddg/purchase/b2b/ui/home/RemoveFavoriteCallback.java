/*
 * Handles the server reply to a remove-favorite request. Once checkResult accepts it, the favorite
 * view is deselected and shows the uncollect label, the same not-favourited state
 * GoodsDetailCallback sets.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class RemoveFavoriteCallback extends ApiCallback {
    private GoodsDetailFragment fragment;

    RemoveFavoriteCallback(GoodsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override public void onSuccess(int code, Header[] heads, byte[] bytes) {
        super.onSuccess(code, heads, bytes);
        // A rejected reply leaves the view selected.
        if (!checkResult(JsonParser.getInstance().parse(bytes, SimpleResult1.class), fragment.getActivity())) {
            return;
        }
        fragment.favoriteView.setSelected(false);
        fragment.favoriteView.setText(fragment.getString(R.string.uncollect));
    }
}
