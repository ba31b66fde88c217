/*
 * Goods detail screen. It reads sid and goods_id from its arguments and requests the detail
 * through GoodsDetailCallback, which fills the package-visible views and the goods and supplier
 * fields. Cart changes go through CartManager for the loaded supplier and animate towards the cart
 * bar. A CartChangedEvent re-syncs the count, swaps back to the add button at zero and refreshes
 * related goods. Clicks handle a confirmed call to the supplier, the first add to cart, and
 * toggling the favourite through AddFavoriteCallback or RemoveFavoriteCallback, which, like the
 * other helper classes here, write its fields directly.
 */
package ddg.purchase.b2b.ui.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.cart.CartNewLayout;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.ui.adapter.GoodsAdapter;
import ddg.purchase.b2b.ui.dialog.CustomDialogBuilder;
import ddg.purchase.b2b.ui.widget.AmountView;
import ddg.purchase.b2b.ui.widget.BannerViewPager;
import ddg.purchase.b2b.util.ApiService;

import de.greenrobot.event.EventBus;

public final class GoodsDetailFragment extends PageLoadFragment implements View.OnClickListener, CartItemListener {
    /**
     * These views are found in onViewCreated and mostly filled by GoodsDetailCallback; they are
     * null until the view exists.
     */
    BannerViewPager<String> banner;
    TextView buyLimitView;
    ImageView addCartButton;
    AmountView amountView;
    private RelativeLayout cartAnchor;
    private CartNewLayout cartLayout;
    TextView favoriteView;
    TextView fullReduceView;
    TextView fullPlusView;
    LinearLayout fullPlusLayout;
    TextView nameView;
    TextView sizeView;
    TextView originalPriceView;
    RatingBar ratingBar;
    GridView relatedGrid;
    private View callView;
    TextView industryView;
    TextView supplierNameView;
    TextView startPriceView;
    TextView priceView;
    ImageView specialIcon;

    /**
     * Set only when a reply carries related goods; null otherwise, which onEventMainThread checks.
     */
    GoodsAdapter relatedAdapter;

    /**
     * Both stay 0 when no arguments are given and are sent unchanged to the detail and favorite
     * requests.
     */
    private int goodsId, supplierId;
    /**
     * Both come from the latest detail reply and are null before it arrives or when the reply
     * lacks them.
     */
    B2BGoods goods;
    SupplierEntity supplier;

    public static GoodsDetailFragment newInstance() {
        return new GoodsDetailFragment();
    }

    /**
     * Serves both the first load in onActivityCreated and PageLoadFragment's requestData;
     * getTotalRequests reports this single request.
     */
    private void loadDetail() {
        ApiService.getGoodDetail(supplierId, goodsId, new GoodsDetailCallback(this));
    }

    /**
     * Changes the cart by one unit up or down and animates only when addGoods returns true. The
     * cart is looked up by the loaded supplier.
     */
    @Override public final void onGoodsClick(B2BGoods goods, boolean isAdd, View view) {
        if (goods != null && CartManager.getInstance().getCart(supplier).addGoods(goods, isAdd ? 1 : -1)) {
            CartManager.getInstance().getCart(supplier).animateAddToCartWithTitleBar(cartAnchor, view, cartLayout.getCartIcon(), cartLayout.getCountView(), isAdd);
        }
    }

    @Override protected final int getTotalRequests() {
        return 1;
    }

    @Override protected final void requestData() {
        loadDetail();
    }

    @Override public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadDetail();
    }

    @Override public final void onClick(View view) {
        if (view == callView) {
            // The dialog appears only with a known supplier phone. Its primary button dials
            // through CallPhoneListener; the secondary only closes it.
            if(supplier != null && !TextUtils.isEmpty(supplier.s_phone)) {
                new CustomDialogBuilder()
                    .setTitleVisible(false)
                    .setSubtitle(getString(R.string.d_confirm_call_phone, supplier.s_phone))
                    .setButtonsVisible(true)
                    .setPrimaryListener(new CallPhoneListener(this))
                    .setSecondaryListener(new DismissDialogListener(this))
                    .setPositiveText(R.string.d_call)
                    .setNegativeText(R.string.cancel)
                    .build().showDialog(getFragmentManager());
            }
        } else if (view == addCartButton) {
            // goods must already be loaded, since goods_storage is read directly. With no stock
            // the add button stays in place.
            onGoodsClick(goods, true, view);
            if(goods.goods_storage > 0) {
                addCartButton.setVisibility(View.GONE);
                amountView.setVisibility(View.VISIBLE);
            }
        } else if (view == favoriteView) {
            // The selected state mirrors the favourite flag and picks add or remove. The callback
            // flips it only after the server accepts.
            if (!favoriteView.isSelected()) {
                ApiService.addFavorite(goodsId, new AddFavoriteCallback(this));
            } else if (favoriteView.isSelected()) {
                ApiService.removeFavorite(goodsId, new RemoveFavoriteCallback(this));
            }
        }
    }

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            supplierId = bundle.getInt("sid");
            goodsId = bundle.getInt("goods_id");
        }
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_b2b_goods_detail, container, false);
    }

    @Override public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(CartChangedEvent event) {
        // Re-reads the count from the cart. Zero returns to the add button; a non-zero count
        // leaves the visibility as it was.
        cartLayout.refresh();
        if (goods != null) {
            if (supplier != null) {
                CartManager.getInstance().getCart(supplier).syncGoodsNum(goods);
            }
            amountView.setAmount(goods.goods_num);
            if(goods.goods_num == 0) {
                amountView.setVisibility(View.GONE);
                addCartButton.setVisibility(View.VISIBLE);
            }
        }
        if (relatedAdapter != null) {
            relatedAdapter.notifyDataSetChanged();
        }
    }

    @Override public final void onResume() {
        super.onResume();
        // Keeps the cart bar in step with the shared CartManager state on each resume.
        cartLayout.refresh();
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        banner = (BannerViewPager) findView(R.id.banner);
        buyLimitView = (TextView) findView(R.id.buy_limit);
        specialIcon = (ImageView) findView(R.id.special_icon);
        fullReduceView = (TextView) findView(R.id.full_reduce);
        fullPlusLayout = (LinearLayout) findView(R.id.full_plus_layout);
        fullPlusView = (TextView) findView(R.id.full_plus);
        nameView = (TextView) findView(R.id.goods_name);
        sizeView = (TextView) findView(R.id.goods_size);
        priceView = (TextView) findView(R.id.goods_price);
        originalPriceView = (TextView) findView(R.id.original_price);
        industryView = (TextView) findView(R.id.shop_industry);
        ratingBar = (RatingBar) findView(R.id.priorityRatingBar);
        favoriteView = (TextView) findView(R.id.favorite);
        startPriceView = (TextView) findView(R.id.shop_price);
        supplierNameView = (TextView) findView(R.id.shop_name);
        callView = findView(R.id.shop_call);
        relatedGrid = (GridView) findView(R.id.related_grid);
        cartLayout = (CartNewLayout) findView(R.id.cart);
        cartAnchor = (RelativeLayout) findView(R.id.anchor);
        amountView = (AmountView) findView(R.id.amount);
        addCartButton = (ImageView) findView(R.id.add_cart_button);
        banner.setAspectRatio(0.75);
        banner.setBinder(new BannerImageLoader(this));
        callView.setOnClickListener(this);
        // Five stars until GoodsDetailCallback applies the supplier's s_star.
        ratingBar.setNumStars(5);
        favoriteView.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
    }
}
