/*
 * Parses the hot recommend answer and passes the goods names, in the order received, to the start
 * page of the supplier search activity.
 */
package ddg.purchase.b2b.ui.activity;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.B2BHotRecommendGoods;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

/**
 * Shows the names of the recommended goods as hot words on the search start page.
 */
final class SupplierHotWordsCallback extends ApiCallback {
    private B2BSupplierSearchActivity activity;

    SupplierHotWordsCallback(B2BSupplierSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);
        B2BHotRecommendGoods data = JsonParser.getInstance().parse(responseBody, B2BHotRecommendGoods.class);
        // checkResult reports a failed result. A result without data or without a goods list
        // leaves the hot words unchanged.
        if (checkResult(data, activity) && data.data != null && data.data.goods_list != null) {
            // The array matches the list one to one: two goods give two words, and an empty list
            // still reaches showHotWords as an empty array.
            String[] words = new String[data.data.goods_list.size()];
            for (int i = 0; i < words.length; i++) {
                words[i] = data.data.goods_list.get(i).goods_name;
            }
            activity.searchPage.showHotWords(words);
        }
    }
}
