package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.entity.B2BGoodsListResult;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.ui.adapter.CartGoodsAdapter2;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class GoodsListFragment extends BaseListFragment {

    private CartGoodsAdapter2 adapter;
    private CartItemListener cartListener;
    private SupplierEntity supplier;
    private int categoryId = -1;

    public GoodsListFragment() {

    }

    @Override
    protected final SimpleResult1 parseResponse(String responseBody) {
        JsonParser jsonParser = JsonParser.getInstance();
        return jsonParser.parse(responseBody, B2BGoodsListResult.class);
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final void setCartListener(CartItemListener cartListener) {
        this.cartListener = cartListener;
    }

    @Override
    public final void reload(boolean isRefresh) {
        super.reload(isRefresh);
        if (isRefresh) {
            adapter.clear();
        }
    }

    @Override
    protected final boolean hasData(SimpleResult1 result) {
        B2BGoodsListResult goodsListResult = (B2BGoodsListResult) result;
        return goodsListResult != null && goodsListResult.data != null &&
                goodsListResult.data.goods_list != null && !goodsListResult.data.goods_list.isEmpty();
    }

    @Override
    protected final List<?> extractItems(SimpleResult1 result) {
        B2BGoodsListResult goodsListResult = (B2BGoodsListResult) result;
        return (goodsListResult != null && goodsListResult.data != null &&
                goodsListResult.data.goods_list != null && !goodsListResult.data.goods_list.isEmpty()) ?
                goodsListResult.data.goods_list : null;
    }

    @Override
    protected final void setupEmptyView() {
        super.setupEmptyView();

        ((ImageView) emptyView.findViewById(R.id.iv_nodata)).setImageResource(
                R.drawable.bg_nodata_category);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new CartGoodsAdapter2();
        adapter.setSupplier(supplier);
        adapter.setCartSelector(cartListener);
        return adapter;
    }

    @Override
    protected final void setupHeader() {

    }

    @Override
    protected final String getEmptyText() {
        return !isAdded() ? "" : getString(R.string.no_goods_in_store);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supplier = ((GoodsCategoryFragment) getParentFragment()).supplier;
        EventBus.getDefault().register(this);
    }

    @Override
    protected final void loadData() {

        if (supplier != null) {
            ApiService.getSupplierGoodsList(supplier.sid, categoryId, pageIndex, createResponseHandler());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(CartChangedEvent event) {
        adapter.notifyDataSetChanged();
    }
}
