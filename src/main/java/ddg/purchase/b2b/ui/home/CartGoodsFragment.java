package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.CartNewLayout;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.B2BGoodsListResult;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.ui.adapter.SearchGoodsAdapter;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.JsonParser;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class CartGoodsFragment extends BaseListFragment implements CartItemListener {

    private SearchGoodsAdapter adapter;
    private SupplierEntity supplier;
    private CartNewLayout cartLayout;
    private String searchKeyword;
    private CartItemListener cartListener = this;

    public CartGoodsFragment() {

    }

    public static CartGoodsFragment newInstance(SupplierEntity supplier, String searchKeyword) {
        CartGoodsFragment fragment = new CartGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("supplierEntity", supplier);
        bundle.putString("search_str", searchKeyword);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Hands the steppers' taps to the given listener instead of this fragment.
     */
    public final void setCartChangeListener(CartItemListener listener) {
        cartListener = listener;
    }

    @Override
    protected final SimpleResult1 parseResponse(String responseBody) {
        JsonParser jsonParser = JsonParser.getInstance();
        return jsonParser.parse(responseBody, B2BGoodsListResult.class);
    }

    @Override
    public final void onGoodsClick(B2BGoods goods, boolean isAdd, View targetView) {

        if (goods != null) {
            if (CartManager.getInstance().getCart(supplier).addGoods(goods, isAdd ? 1 : -1)) {

                CartManager.getInstance().getCart(supplier).animateAddToCart(((SearchFragment) getParentFragment()).bannerLayout,
                        targetView,
                        cartLayout.getCartIcon(),
                        cartLayout.getCountView(),
                        isAdd);

            }
        }
    }

    @Override
    protected final boolean hasData(SimpleResult1 result) {
        B2BGoodsListResult listResult = (B2BGoodsListResult) result;
        return (listResult != null && listResult.data != null &&
                listResult.data.goods_list != null &&
                !listResult.data.goods_list.isEmpty());
    }

    @Override
    protected final List<?> extractItems(SimpleResult1 result) {
        B2BGoodsListResult listResult = (B2BGoodsListResult) result;
        return (listResult != null && listResult.data != null &&
                listResult.data.goods_list != null &&
                !listResult.data.goods_list.isEmpty()) ? listResult.data.goods_list : null;
    }

    @Override
    protected final void setupEmptyView() {
        super.setupEmptyView();
        ((ImageView) emptyView.findViewById(R.id.iv_nodata)).setImageResource(
                R.drawable.bg_nodata_category);
    }

    @Override
    protected final String getEmptyText() {
        return !isAdded() ? "" : getString(R.string.no_goods_in_store);
    }

    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new SearchGoodsAdapter();
        adapter.setSupplier(supplier);
        adapter.setSelectionHandler(cartListener);
        return adapter;
    }

    @Override
    protected final void loadData() {

        if (supplier != null && !TextUtils.isEmpty(searchKeyword)) {
            ApiService.searchSupplierGoods(supplier.sid, searchKeyword, pageIndex, createResponseHandler());
        }
    }

    @Override
    protected final void initViews() {
        super.initViews();
        cartLayout = (CartNewLayout) findView(R.id.layout_cart);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            supplier = (SupplierEntity) bundle.getSerializable("supplierEntity");
            searchKeyword = bundle.getString("search_str");
        }

        return inflater.inflate(R.layout.activity_search_result, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(CartChangedEvent event) {
        adapter.notifyDataSetChanged();
        cartLayout.refresh();
    }

    @Override
    public final void onResume() {
        super.onResume();
        cartLayout.refresh();
    }
}
