/*
 * Handles the server reply to an add-favorite request from the goods detail screen. Once
 * checkResult accepts the parsed SimpleResult1, the fragment's favorite view is marked selected
 * and given the favorite label.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class AddFavoriteCallback extends ApiCallback {
    private GoodsDetailFragment fragment;

    AddFavoriteCallback(GoodsDetailFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override public void onSuccess(int code, Header[] heads, byte[] bytes) {
        super.onSuccess(code, heads, bytes);
        // A rejected reply returns early, so the favorite view keeps its unselected state.
        if (!checkResult(JsonParser.getInstance().parse(bytes, SimpleResult1.class), fragment.getActivity())) {
            return;
        }
        fragment.favoriteView.setSelected(true);
        fragment.favoriteView.setText(fragment.getString(R.string.favorite));
    }
}
