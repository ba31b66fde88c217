/*
 * Shows the store's cart and keeps a per-item selection in step with the cart manager. It totals
 * the selected goods against the supplier's minimum order amount to enable checkout. Cart data
 * comes from CartManager, keyed by the store id, and the supplier is loaded in onCreate. The list
 * and selection are rebuilt on resume and whenever the fragment becomes visible. CartChangedEvent
 * posts on the EventBus trim zero-quantity items and recompute the total and the goods parameter.
 * Checkout sends that parameter to the server through SyncCartHandler, and startSubmitAndPay opens
 * the payment screen with the sync result.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.common.GoodsListener;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.SupplierCart;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CartInfo;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.entity.SyncAllCartResult;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.SubmitAndPayActivity;
import ddg.purchase.b2b.ui.adapter.CartAdapter;
import ddg.purchase.b2b.ui.adapter.GoodsRemoveListener;
import ddg.purchase.b2b.ui.dialog.CustomDialogBuilder;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CartPrefs;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.SharedPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class CartFragment extends BaseFragment implements View.OnClickListener, GoodsListener, CartItemListener, GoodsRemoveListener {

    private TextView selectAllView;
    private TextView priceHintView;
    private Button backButton;
    private TextView clearCartView;
    private View contentView;
    private ListView listView;
    private LinearLayout emptyLayout;
    private TextView totalPriceView;
    private View checkoutButton;
    /**
     * Loaded in onCreate. Its start_price is the amount the selected total must reach before
     * checkout is enabled, so updateTotal needs it non-null.
     */
    SupplierEntity supplier;
    /**
     * Set on the first accepted checkout tap. While it is true, further taps send nothing.
     */
    boolean checkingOut;
    private boolean allSelected;
    /**
     * Selected items used for the total. syncSelectedState and setAllSelected rebuild it from the
     * items' flags, and onGoodsChecked changes it one item at a time.
     */
    private ArrayList<B2BGoods> selectedGoods = new ArrayList<>();
    /**
     * Goods parameter for checkout, built from the items flagged selected. A null or empty value
     * makes the checkout tap do nothing.
     */
    private String selectedGoodsJson;
    private CartAdapter cartAdapter;

    // Copies the synced quantity of goods with buyable state 2 or 3 into the local cart
    void saveSyncedCart(SyncAllCartResult result) {
        // Only the first s_info entry of the sync result is read, so the result must hold at least
        // one.
        int size = result.data.s_info.get(0).goods_list.size();
        CartInfo info = new CartInfo(supplier);
        List<B2BGoods> goodsList = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
        for (int i = 0; i < size; i++) {
            B2BGoods syncedGoods = result.data.s_info.get(0).goods_list.get(i);
            if (syncedGoods.buyalbe == 2 || syncedGoods.buyalbe == 3) {
                for (int j = 0; j < goodsList.size(); j++) {
                    // Matches by goods_id, and any local entry with that id takes the synced
                    // quantity. Goods in other buyable states keep their local quantity: for
                    // example, synced id 7 in state 1 with num 5 leaves local id 7 as it was.
                    if (syncedGoods.goods_id == goodsList.get(j).goods_id) {
                        goodsList.get(j).goods_num = syncedGoods.goods_num;
                    }
                }
            }
        }
        // The list read through the store-id cart is written back through the supplier's cart,
        // inside a new CartInfo for that supplier.
        info.goodsList = goodsList;
        CartManager.getInstance().getCart(supplier).updateCart(info);
    }

    /**
     * Applies one flag to every cart item and makes selectedGoods either all items or none. It
     * then redraws the rows, rebuilds the checkout parameter from the item flags and recomputes
     * the total from selectedGoods.
     */
    private void setAllSelected(boolean selected) {
        allSelected = selected;
        selectAllView.setSelected(allSelected);
        List<B2BGoods> goods = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
        selectedGoods.clear();
        for (int i = 0; i < goods.size(); i++) {
            goods.get(i).setSelected(selected);
            if (allSelected) {
                selectedGoods.add(goods.get(i));
            }
        }
        cartAdapter.notifyDataSetChanged();
        updateSelectedJson();
        updateTotal();
    }

    /**
     * Rebuilds selectedGoods from the flags stored on the cart items, so selections saved through
     * the cart manager show up here. An empty cart counts as all selected, since 0 equals 0.
     */
    private void syncSelectedState() {
        List<B2BGoods> goods = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
        //根据 goods 里面的selected 设置到 本地的 selectedGoods
        selectedGoods.clear();
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getSelected()) {
                selectedGoods.add(goods.get(i));
            }
        }
        if (selectedGoods.size() == goods.size()) {
            allSelected = true;
        } else {
            allSelected = false;
        }
        selectAllView.setSelected(allSelected);
        // Builds a new adapter over the same goods, which also recomputes the total when the cart
        // is not empty.
        refreshList();
    }

    /**
     * Hands the full sync result to SubmitAndPayActivity under the key_sync_cart_result extra.
     */
    void startSubmitAndPay(SyncAllCartResult result) {
        Intent intent = new Intent(getContext(), SubmitAndPayActivity.class);
        intent.putExtra("key_sync_cart_result", result);
        getContext().startActivity(intent);
    }

    /**
     * Builds a fresh CartAdapter on every call, with this fragment as its select, goods and remove
     * listener. A null or empty cart shows the empty layout without touching the total. The clear
     * button is set INVISIBLE rather than GONE, so it keeps its space in the title bar.
     */
    private void refreshList() {
        List<B2BGoods> goods = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
        if (goods != null && goods.size() > 0) {
            cartAdapter = new CartAdapter(goods);
            cartAdapter.setSelectListener(this);
            cartAdapter.setCallback(this);
            cartAdapter.setGoodsRemoveListener(this);
            listView.setAdapter(cartAdapter);
            contentView.setVisibility(View.VISIBLE);
            clearCartView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            updateTotal();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            clearCartView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the selection from the cart items' own flags rather than from selectedGoods.
     */
    private void updateSelectedJson() {
        ArrayList<B2BGoods> selected = new ArrayList<>();
        List<B2BGoods> goods = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
        for (int i = 0; i < goods.size(); i++) {
            if (goods.get(i).getSelected()) {
                selected.add(goods.get(i));
            }
        }
        selectedGoodsJson = CommonUtils.buildGoodsParam(selected);

    }

    private void updateTotal() {
        float totalPrice = 0.0f;
        for (B2BGoods goods : selectedGoods) {
            if (goods.special_price > 0) {
                float specialPrice = goods.goods_num * goods.special_price;
                totalPrice += specialPrice;
            } else {
                totalPrice += goods.goods_num * goods.goods_price;
            }
        }

        float needPrice = CommonUtils.roundFloat(supplier.start_price - totalPrice, 2);
        if (needPrice > 0) {
            priceHintView.setVisibility(View.VISIBLE);
            priceHintView.setText(getString(R.string.cart_price_hint, String.valueOf(needPrice)));
            checkoutButton.setEnabled(false);
        } else {
            priceHintView.setVisibility(View.GONE);
            checkoutButton.setEnabled(true);
        }
        totalPriceView.setText(getContext().getString(R.string.cart_total, CommonUtils.formatDouble(totalPrice, 2)));
    }

    /**
     * Empties the cart held for the supplier, then redraws the list from the store's cart.
     */
    public final void clearCart() {
        CartManager.getInstance().getCart(supplier).clearCart();
        refreshList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supplier = CartPrefs.loadSupplierInfo();
        // Paired with the unregister in onDestroy. While registered, EventBus calls
        // onEventMainThread on the main thread for each CartChangedEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_cart, container, false);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Missing cart info for the store means the adapter is emptied and the empty layout shown.
     * Otherwise each event removes at most one zero-quantity item. The break right after remove
     * stops the for-each iterator before it moves on over the changed list.
     */
    public final void onEventMainThread(CartChangedEvent event) {
        if (SupplierCart.fromSupplierId(SharedPrefs.getStoreId()).getCartInfo() == null) {
            if (cartAdapter != null) {
                cartAdapter.clearGoods();
            }
            emptyLayout.setVisibility(View.VISIBLE);
            contentView.setVisibility(View.GONE);
            clearCartView.setVisibility(View.INVISIBLE);
        } else {
            if (cartAdapter != null) {
                for (B2BGoods goods : cartAdapter.getGoods()) {
                    if (goods.goods_num == 0) {
                        cartAdapter.getGoods().remove(goods);
                        break;
                    }
                }
                cartAdapter.notifyDataSetChanged();

            }
            updateSelectedJson();
            updateTotal();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The selection is rebuilt before the checkout parameter, and both read the stored item
        // flags.
        syncSelectedState();
        updateSelectedJson();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        backButton = (Button) findView(R.id.page_title_left);
        backButton.setOnClickListener(this);
        contentView = findView(R.id.b2b_cart_content);
        selectAllView = (TextView) findView(R.id.b2b_cart_select_all);
        totalPriceView = (TextView) findView(R.id.b2b_cart_total_price);
        priceHintView = (TextView) findView(R.id.b2b_cart_price_hint);
        checkoutButton = findView(R.id.b2b_cart_checkout);
        clearCartView = (TextView) findView(R.id.page_title_right);
        emptyLayout = (LinearLayout) findView(R.id.b2b_cart_empty);
        listView = (ListView) findView(R.id.b2b_cart_list);

        clearCartView.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);
        selectAllView.setOnClickListener(this);

        listView.setDivider(getResources().getDrawable(R.drawable.black_rect));
        // The 10dp divider height is converted to pixels for the screen density.
        listView.setDividerHeight(CommonUtils.dipToPx(getActivity(), 10));
    }

    @Override
    public final void onClick(View view) {
        if (view == backButton) {
            // Returns to page 0 of the host, which the cast requires to be a B2BMainActivity.
            if (!isDetached()) {
                ((B2BMainActivity) getActivity()).showPage(0, null);
            }
        } else if (view == checkoutButton) {
            String goods = selectedGoodsJson;
            // Sends only when no checkout is in progress and a goods parameter has been built.
            if (!checkingOut && !TextUtils.isEmpty(goods)) {
                checkingOut = true;
                ApiService.buyerBuyStep1(SharedPrefs.getStoreId(), goods, new SyncCartHandler(this));
            }
        } else if (view == selectAllView) {
            // Toggles from the view's current state. A selected view clears every item, and an
            // unselected one selects every item.
            if (selectAllView.isSelected()) {
                setAllSelected(false);
            } else {
                setAllSelected(true);
            }
        } else if (view == clearCartView) {
            if (!getActivity().isDestroyed()) {
                // Positive shows the cancel text and negative shows the sure text. Only the
                // secondary listener is set, with ResetListener.
                CustomDialogBuilder dialogBuilder = new CustomDialogBuilder()
                        .setTitleVisible(false)
                        .setSubtitle(R.string.clear_cart_confirm)
                        .setPositiveText(R.string.cancel)
                        .setNegativeText(R.string.sure)
                        .setSecondaryListener(new ResetListener(this));

                dialogBuilder
                        .build()
                        .show(getFragmentManager(), "showClearCartConfirmDialog");
            }
        }
    }

    /**
     * Asks before removing one item. The secondary listener gets a RemoveFromCartListener and the
     * primary gets an AddToCartListener, both for the same goods.
     */
    @Override
    public final void onGoodsRemoved(B2BGoods supplierGoods) {
        CustomDialogBuilder dialogBuilder = new CustomDialogBuilder()
                .setTitleVisible(false)
                .setSubtitle(R.string.clear_cart_good_confirm)
                .setPositiveText(R.string.cancel)
                .setNegativeText(R.string.sure)
                .setSecondaryListener(new RemoveFromCartListener(this, supplierGoods))
                .setPrimaryListener(new AddToCartListener(this, supplierGoods));

        dialogBuilder
                .build()
                .show(getFragmentManager(), "showClearCartConfirmDialog");
    }

    /**
     * Keeps selectedGoods free of duplicates and writes the flag onto the goods and into the
     * store's cart, so later rebuilds see it. It then recomputes all-selected by comparing counts.
     * Example: with 3 items and 2 selected, checking the third gives 3 == 3, and the select-all
     * view turns on.
     */
    @Override
    public final void onGoodsChecked(B2BGoods supplierGoods, boolean checked) {
        if (checked) {
            if (!selectedGoods.contains(supplierGoods)) {
                selectedGoods.add(supplierGoods);
            }
        } else {
            if (selectedGoods.contains(supplierGoods)) {
                selectedGoods.remove(supplierGoods);
            }
        }
        supplierGoods.selected = checked;

        CartManager.getInstance().getCart(SharedPrefs.getStoreId()).setGoodsSelected(supplierGoods);

        List<B2BGoods> goods = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
        if (selectedGoods.size() == goods.size()) {
            allSelected = true;
        } else {
            allSelected = false;
        }
        selectAllView.setSelected(allSelected);
        updateTotal();
    }

    /**
     * Decreasing an item whose quantity is 1 first asks for confirmation, passing the same
     * arguments to CartGoodsChangeListener. Every other click goes straight to
     * B2BMainActivity.addGoodsToCart. A null goods does nothing.
     */
    @Override
    public final void onGoodsClick(B2BGoods goods, boolean increase, View target) {
        if (goods != null) {
            if (!increase && goods.goods_num == 1) {
                CustomDialogBuilder builder = new CustomDialogBuilder()
                        .setTitleVisible(false)
                        .setSubtitle(R.string.clear_cart_good_confirm)
                        .setPositiveText(R.string.cancel)
                        .setNegativeText(R.string.sure)
                        .setSecondaryListener(new CartGoodsChangeListener(this, goods, increase, target));

                builder.build().show(getFragmentManager(), "showClearCartGoodDialog");
            } else {
                B2BMainActivity.addGoodsToCart(goods, increase, target);
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The selection is rebuilt on becoming visible, but only once the fragment is added to an
        // activity.
        if (isVisibleToUser && isAdded()) {
            syncSelectedState();
        }
    }
}
