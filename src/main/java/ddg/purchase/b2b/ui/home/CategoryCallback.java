package ddg.purchase.b2b.ui.home;

import cz.msebera.android.httpclient.Header;

import ddg.purchase.b2b.entity.DoubleCategoryEntity;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.util.JsonParser;

final class CategoryCallback extends ApiCallback {

    private GoodsCategoryFragment owner;

    CategoryCallback(GoodsCategoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        super.onSuccess(statusCode, headers, responseBody);

        owner.categories.clear();

        DoubleCategoryEntity result = JsonParser.getInstance().parse(responseBody, DoubleCategoryEntity.class);
        if (checkResult(result, owner.getActivity()) && result != null
                && result.data != null && !result.data.isEmpty()) {
            owner.categories = result.data;
            owner.showCategoryTabs();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        owner.showLoading();
    }

    @Override
    public final void onFinish() {
        super.onFinish();
        owner.hideLoading();
    }
}
