/*
 * Network callback that parses the hot-recommendation response and passes the goods names, in list
 * order, to the search fragment's search page as hot words.
 */
package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.B2BHotRecommendGoods;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class HotGoodsHandler extends ApiCallback {

	private SearchFragment fragment;

	HotGoodsHandler(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		B2BHotRecommendGoods data = JsonParser.getInstance().parse(responseBody, B2BHotRecommendGoods.class);

		// When checkResult returns false, or the data or goods list is null or empty, showHotWords
		// is not called and the page keeps whatever it had.
		if (checkResult(data, this.fragment.getActivity())) {
			if (data.data != null && data.data.goods_list != null && data.data.goods_list.size() > 0) {
				String[] recommendGoodsNames = new String[data.data.goods_list.size()];
				for (int i = 0, len = data.data.goods_list.size(); i < len; i++) {
					recommendGoodsNames[i] = data.data.goods_list.get(i).goods_name;
				}
				this.fragment.searchPage.showHotWords(recommendGoodsNames);
			}
		}
	}

	@Override
	public void onFinish() {
		super.onFinish();
	}
}
