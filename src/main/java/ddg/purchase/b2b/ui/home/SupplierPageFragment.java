/*
 * Shows the store's supplier header and goods grid with a cart badge, and changes the cart by one
 * unit for each plus or minus tap. onViewCreated finds the views and starts
 * ApiService.getSupplierInfo. SupplierInfoCallback then fills the header, stores the reply in
 * warehouse, and sets up the adapter and grid listener through the package-visible fields. The
 * badge is refreshed on resume and on each CartChangedEvent, which relies on the EventBus
 * registration made in onCreate and removed in onDestroy.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.SupplierCart;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.CartNewLayout;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.MyWarehouseObject;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.ui.adapter.GoodsAdapter;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.SharedPrefs;

import de.greenrobot.event.EventBus;

public final class SupplierPageFragment extends OrderBaseFragment implements CartItemListener {

    private RelativeLayout rootLayout;
    private CartNewLayout cartLayout;

    /**
     * Package-visible so SupplierInfoCallback can fill them once the reply arrives.
     */
    TextView supplierNameView;
    TextView industryView;
    TextView startPriceView;
    GridView goodsGrid;

    /** 供应商信息及商品列表 */
    MyWarehouseObject warehouse;

    GoodsAdapter adapter;

    /** 购物车所属供应商 */
    private SupplierEntity supplier;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cart key carries only the store id from SharedPrefs and is passed to
        // CartManager.getCart on every goods tap.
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
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_supplier_page, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        supplierNameView = findView(R.id.supplier_name);
        industryView = findView(R.id.industry_name);
        startPriceView = findView(R.id.start_price);
        goodsGrid = findView(R.id.goods_grid);

        cartLayout = findView(R.id.cart_fragment_layout);
        rootLayout = findView(R.id.fragment_layout);

        // The request starts only after every view it fills has been found; each time the view is
        // created, a new request is sent.
        ApiService.getSupplierInfo(new SupplierInfoCallback(this));
    }

    @Override
    public final void onResume() {
        // cartLayout is found in onViewCreated, which the fragment lifecycle runs before onResume.
        super.onResume();

        // 刷新购物车数目
        cartLayout.refresh();
    }

    /**
     * EventBus calls this on the main thread for each CartChangedEvent while the fragment is
     * registered, keeping the badge in step with cart changes made elsewhere.
     */
    public final void onEventMainThread(CartChangedEvent event) {
        cartLayout.refresh();
    }
    @Override
    public final void onGoodsClick(B2BGoods goods, boolean isAddOperation, View v) {
        if (goods == null) {
            return;
        }

        // 添加购物车动画
        SupplierCart cart = CartManager.getInstance().getCart(supplier);
        // The change is +1 for an add tap and -1 for a remove tap; the fly-to-cart animation in
        // rootLayout runs only when addGoods returns true.
        if (cart.addGoods(goods, isAddOperation ? 1 : -1)) {
            CartManager.getInstance().getCart(supplier).animateAddToCart(rootLayout, v, cartLayout.getCartIcon(), cartLayout.getCountView(), isAddOperation);
        }
    }
}
