/*
 * Shows the store's favourite goods as a two-column grid whose cells add or remove single units in
 * the cart of the store's own supplier. Paging and reply handling sit in the list base class,
 * which is given loadData, parseResponse, hasData and extractItems to fetch a page by pageIndex,
 * parse it as a CollectionObject and pull out its goods_list. The cart badge is refreshed on
 * resume and on each CartChangedEvent, which needs the EventBus registration made in onCreate and
 * released in onDestroy.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.SupplierCart;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.CartNewLayout;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CollectionObject;
import ddg.purchase.b2b.entity.SimpleResult1;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.ui.adapter.CartGoodsAdapter;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.JsonParser;
import ddg.purchase.b2b.util.SharedPrefs;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * 收藏页
 */
public final class CollectionFragment extends BaseListFragment implements CartItemListener {

    private RelativeLayout headerLayout;
    private CartNewLayout cartLayout;

    /**
     * Package-visible so CollectionItemClickListener can look up the tapped goods by grid
     * position; it is only set in createAdapter.
     */
    CartGoodsAdapter adapter;

    /** 购物车所属供应商 */
    private SupplierEntity supplier;

    /**
     * Turns on paging, so loadData is called again with the next page number.
     */
    @Override
    protected final boolean enableLoadMore() {
        return true;
    }

    @Override
    protected final boolean isGridMode() {
        return true;
    }

    /**
     * The adapter is kept in a field and given this fragment as its cart listener, so the plus and
     * minus taps on each cell come back to onGoodsClick.
     */
    @Override
    protected final BaseAdapter createAdapter() {
        adapter = new CartGoodsAdapter();
        adapter.setCartListener(this);
        return adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cart key is a SupplierEntity holding only the store id from SharedPrefs;
        // onGoodsClick passes it to CartManager.getCart on every tap.
        supplier = new SupplierEntity();
        supplier.sid = SharedPrefs.getStoreId();

        // 注册和根购物车有关的事件接收器
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // 取消注册和购物车有关的事件接收器
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected final int getGridLayoutId() {
        return R.layout.fragment_grid_view;
    }

    @Override
    protected final void initGridView() {
        super.initGridView();

        // GridView takes these spacing values in pixels.
        gridView.setNumColumns(2);
        gridView.setHorizontalSpacing(10);
        gridView.setVerticalSpacing(10);
        gridView.setOnItemClickListener(new CollectionItemClickListener(this));

        // headerLayout is the container the add-to-cart animation runs in, and cartLayout supplies
        // the cart icon and count view it moves toward; both must be found here before onResume or
        // onGoodsClick use them.
        headerLayout = findView(R.id.fragment_layout);

        cartLayout = findView(R.id.cart_fragment_layout);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 刷新购物车数目
        cartLayout.refresh();
    }

    /**
     * EventBus calls this on the main thread for each CartChangedEvent while the fragment is
     * registered, so a cart change made on another screen also updates this badge.
     */
    public final void onEventMainThread(CartChangedEvent event) {
        cartLayout.refresh();
    }

    @Override
    protected final void loadData() {
        ApiService.getFavorites(pageIndex, createResponseHandler());
    }

    @Override
    protected final boolean hasData(SimpleResult1 result) {
        // A null reply, missing data or an empty goods_list all count as no data; this check does
        // not look at isOk.
        CollectionObject collection = (CollectionObject) result;
        return collection != null && collection.data != null && collection.data.goods_list != null && !collection.data.goods_list.isEmpty();
    }

    @Override
    protected final List<?> extractItems(SimpleResult1 result) {
        CollectionObject collection = (CollectionObject) result;
        // Returns goods_list only for an OK reply with at least one goods; every other case yields
        // null.
        return (collection.isOk() && collection.data != null && collection.data.goods_list != null && !collection.data.goods_list.isEmpty()) ? collection.data.goods_list : null;
    }

    @Override
    protected final SimpleResult1 parseResponse(String json) {
        return JsonParser.getInstance().parse(json, CollectionObject.class);
    }

    @Override
    public final void onGoodsClick(B2BGoods goods, boolean isAddOperation, View v) {
        if (goods == null) {
            return;
        }

        // isAddOperation selects a change of +1 or -1 units; the animation runs only when addGoods
        // returns true, so a change that addGoods refuses leaves the screen still.
        SupplierCart cart = CartManager.getInstance().getCart(supplier);
        if (cart.addGoods(goods, isAddOperation ? 1 : -1)) {

            // 添加购物车动画
            CartManager.getInstance().getCart(supplier).animateAddToCart(headerLayout, v, cartLayout.getCartIcon(), cartLayout.getCountView(), isAddOperation);
        }
    }
}
