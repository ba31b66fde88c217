/*
 * Shows one supplier's cart as a bar with the item count, the total and a minimum-order tip, and
 * can expand a goods list above the bar with a height animation. onFinishInflate binds the child
 * views and click listeners, and setFragmentManager must be called before any click is handled.
 * setSupplier runs refresh when the supplier has a positive sid. refresh reads that supplier's
 * cart from the CartManager singleton, updates the bar, and either animates an open container to
 * its new height or reloads goodsList and precomputes expandedHeight for the next opening.
 * Checkout sets submitting and calls ApiService.buyerBuyStep1, and openSubmitAndPay starts
 * SubmitAndPayActivity with a SyncAllCartResult.
 */
package ddg.purchase.b2b.cart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.FragmentManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CartInfo;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.entity.SyncAllCartResult;
import ddg.purchase.b2b.ui.activity.SubmitAndPayActivity;
import ddg.purchase.b2b.ui.dialog.ConfirmDialogBuilder;
import ddg.purchase.b2b.ui.dialog.LoadingDialog;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义购物车
 */
public class CartLayout extends LinearLayout implements View.OnClickListener {

    /**
     * The cast is unchecked, so the assignment target picks T. If the view under that id has
     * another type, a ClassCastException is thrown at the caller's assignment.
     */
    protected static <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

    /**
     * 内容容器
     */
    FrameLayout cartContainer;

    /**
     * 顶部遮罩层
     */
    View maskTop;
    /**
     * 底部遮罩层
     */
    View maskBottom;

    /**
     * 提示视图，默认隐藏
     */
    View collapseHint;
    /**
     * 去结算按钮
     */
    View settleButton;
    /**
     * 去结算按钮
     */
    private View checkoutButton;
    /**
     * 清空购物车按钮
     */
    View clearButton;

    /**
     * 收缩时显示的总计
     */
    TextView totalText;
    /**
     * 结算按钮上显示的总计
     */
    private TextView payText;

    /**
     * 展开购物车的按钮
     */
    private ImageView expandIcon;
    /**
     * 购物车数量提示
     */
    private TextView countText;

    /**
     * 购物车商品列表
     */
    private ListView goodsListView;

    /**
     * 购物车是否已展开
     */
    boolean expanded = false;

    /**
     * 购物车内容展开后的高度
     */
    private int expandedHeight;

    /**
     * 是否正在提交
     */
    boolean submitting;

    /**
     * 购物车商品列表
     */
    List<B2BGoods> goodsList = new ArrayList<>();

    /**
     * 适配器
     */
    CartGoodsAdapter adapter;

    /**
     * 进度对话框
     */
    private LoadingDialog loadingDialog;

    /**
     * fragmentManager
     */
    FragmentManager fragmentManager;

    /**
     * 当前商铺
     */
    SupplierEntity supplier;
    /**
     * 当前商铺最小起购额提示
     */
    private View tipView;
    /**
     * 显示最小起购金额
     */
    private TextView minPriceText;

    /**
     * The constructors only delegate to the superclass. Every child view field stays null until
     * onFinishInflate runs.
     */
    public CartLayout(Context context) {
        super(context);
    }

    public CartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 进入提交订单并支付页面
     */
    final void openSubmitAndPay(SyncAllCartResult result) {
        // Skipped when fragmentManager.isDestroyed() is true; fragmentManager must be set through
        // setFragmentManager before this runs, or the call throws a NullPointerException.
        if (!fragmentManager.isDestroyed()) {
            // The sync result is handed to SubmitAndPayActivity as an extra under the key
            // "key_sync_cart_result".
            Intent intent = new Intent(getContext(), SubmitAndPayActivity.class);
            intent.putExtra("key_sync_cart_result", result);
            getContext().startActivity(intent);
        }
    }

    /**
     * 展开、收起
     */
    private void toggleExpand() {
        // The flag flips first, so the start and end heights below describe the move into the new
        // state.
        expanded = !expanded;

        if (expanded) {
            // On opening, both masks are dimmed to half opacity and made clickable. A tap outside
            // the list then reaches onClick, which closes the cart.
            maskTop.setAlpha(0.5f);
            maskBottom.setAlpha(0.5f);

            maskTop.setFocusable(true);
            maskBottom.setFocusable(true);
            maskTop.setClickable(true);
            maskBottom.setClickable(true);

            maskTop.setOnClickListener(this);
            maskBottom.setOnClickListener(this);
        }

        // The collapsed height is 70dp. Opening animates from 70dp to expandedHeight, and closing
        // animates back the other way. expandedHeight comes from the last refresh, so refresh must
        // have run before the first toggle.
        int startHeight = expanded ? CommonUtils.dipToPx(getContext(), 70.0F) : expandedHeight;
        int endHeight = expanded ? expandedHeight : CommonUtils.dipToPx(getContext(), 70.0F);
        // Each intermediate height goes to ExpandUpdateListener over 300 ms, and
        // ExpandAnimatorListener receives the animation lifecycle events.
        ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
        animator.addUpdateListener(new ExpandUpdateListener(this));
        animator.addListener(new ExpandAnimatorListener(this));
        animator.setDuration(300);
        animator.start();
    }

    /**
     * 显示等待对话框
     */
    protected final void showLoading() {
        // One dialog is created lazily and reused. The isShowing check below stops repeated calls
        // from showing it twice.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(getContext());
        }
        // Marking the dialog non-cancelable keeps the back key from dismissing it while work is
        // pending.
        loadingDialog.setCancelable(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public final void bindGoods(int position, GoodsViewHolder holder) {
        // The goods come from the adapter at the row position, so the holder always reflects the
        // adapter's current list.
        final B2BGoods goods = (B2BGoods) adapter.getItem(position);
        int count = goods.goods_num;
        // A buyalbe value of 0 marks the goods as not buyable. The quantity and the minus button
        // are hidden when the count is 0 or the goods are not buyable; for example, goods_num 2
        // with buyalbe 0 hides both.
        boolean empty = goods.buyalbe == 0;
        
        holder.goodsNumText.setText(String.valueOf(count));
        holder.goodsNumText.setVisibility((count == 0 || empty) ? View.GONE : View.VISIBLE);
        holder.minusButton.setVisibility((count == 0 || empty) ? View.GONE : View.VISIBLE);
    }

    /**
     * 设置fragmentManager
     */
    public final void setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * 设置当前商铺
     */
    public final void setSupplier(SupplierEntity supplier) {
        // The supplier is stored even when it is null or has a non-positive sid, but refresh runs
        // only for a positive sid. Otherwise the bar keeps whatever it showed before.
        this.supplier = supplier;

        if (supplier == null || supplier.sid <= 0) {
            LogUtil.logInfo("CartLayout", "NO--sid");
        } else {
            refresh();
        }
    }

    /**
     * 隐藏等待对话框
     */
    protected final void hideLoading() {
        // Does nothing if showLoading never created the dialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * 返回展开购物车的按钮，用于设置动画
     */
    public final View getExpandIcon() {
        // Callers use this view as the end point of the add-to-cart animation.
        return expandIcon;
    }

    /**
     * 返回商品数量提示
     */
    public final TextView getCountText() {
        return countText;
    }

    /**
     * 刷新购物车
     */
    public final void refresh() {
        SupplierCart cart = CartManager.getInstance().getCart(supplier);
        // With no cart or no cart info, the method logs and returns, and every view keeps its
        // previous state.
        if (cart == null || cart.getCartInfo() == null) {
            LogUtil.logWarning("CartLayout", "购物车，无法获取商品数据");
            return;
        }
        // The expand icon is enabled only while the cart info lists at least one goods item.
        expandIcon.setEnabled(cart.getCartInfo().goodsList.size() > 0);

        if (cart.getTotalCount() > 0) {
            countText.setVisibility(View.VISIBLE);
            countText.setText(String.valueOf(CartManager.getInstance().getCart(supplier).getTotalCount()));
        } else {
            countText.setVisibility(View.GONE);
        }

        // 可以结算
        boolean canSettlement = cart.getCartInfo().canSettlement();
        // Both checkout buttons share the canSettlement result from the cart info.
        checkoutButton.setEnabled(canSettlement);
        settleButton.setEnabled(canSettlement);
        // This is the amount still missing to reach the supplier's start_price, rounded to 2
        // decimals. For example, start_price 100 and money_goods 62.5 give 37.5, which the tip
        // shows. The value is zero or negative once the minimum is met.
        float availablePayment = cart.getCartInfo().supplierEntity.start_price - cart.getCartInfo().money_goods;
        availablePayment = CommonUtils.roundFloat(availablePayment, 2);
        if (!cart.getCartInfo().canSettlement()) {
            // 还没到最小起购额
            tipView.setVisibility(View.VISIBLE);
            minPriceText.setText(getContext().getString(R.string.vw_supplier, CommonUtils.formatDouble(availablePayment, 2)));
        } else {
            tipView.setVisibility(View.GONE);
        }

        // The collapsed total and the pay button show the same money_goods value, formatted to 2
        // decimals.
        totalText.setText(getContext().getString(R.string.vendor_cart_total, CommonUtils.formatDouble(cart.getCartInfo().money_goods, 2)));
        payText.setText(getContext().getString(R.string.vendor_cart_total, CommonUtils.formatDouble(cart.getCartInfo().money_goods, 2)));

        if (expanded) {
            // The target height is 70dp for the bar, plus 44dp for the header, plus 90dp per goods
            // item up to 3 items, plus 40dp while the minimum is not met. For example, 5 goods
            // still short of the minimum give 70 + 44 + 270 + 40 = 424dp.
            int maxGoodsSize = 3; // 最多显示3个商品
            int goodsSize = CartManager.getInstance().getCart(supplier).getGoodsList().size() > maxGoodsSize ? maxGoodsSize : CartManager.getInstance().getCart(supplier).getGoodsList().size();
            int itemHeight = CommonUtils.dipToPx(getContext(), 90.0F); // 每个商品的高度
            int promptHeight = CommonUtils.dipToPx(getContext(), 40.0F); // 起购价提示的高度
            int headerHeight = CommonUtils.dipToPx(getContext(), 70.0F) + CommonUtils.dipToPx(getContext(), 44.0F) + itemHeight * goodsSize;
            expandedHeight = headerHeight;
            if (availablePayment > 0) {
                expandedHeight += promptHeight;
            }

            // An empty cart shrinks the open container back to the 70dp bar height.
            if (CartManager.getInstance().getCart(supplier).getGoodsList().size() == 0) {
                expandedHeight = CommonUtils.dipToPx(getContext(), 70.0F);
            }

            // The animation starts from the container's current height, so an open cart resizes
            // smoothly within 100 ms after a change.
            ValueAnimator animator = ValueAnimator.ofInt(cartContainer.getHeight(), expandedHeight);
            animator.addUpdateListener(new ExpandUpdateListener(this));
            animator.addListener(new ExpandAnimatorListener(this));
            animator.setDuration(100);
            animator.start();
        } else {
            // While collapsed, the adapter's backing list is replaced with the cart's goods.
            // expandedHeight is computed ahead for the next toggleExpand. There is no empty-cart
            // override here, but onClick blocks opening an empty cart.
            goodsList.clear();
            goodsList.addAll(CartManager.getInstance().getCart(supplier).getGoodsList());

            int maxGoodsSize = 3; // 最多显示3个商品
            int goodsSize = goodsList.size() > maxGoodsSize ? maxGoodsSize : goodsList.size();
            int itemHeight = CommonUtils.dipToPx(getContext(), 90.0F); // 每个商品的高度
            int promptHeight = CommonUtils.dipToPx(getContext(), 40.0F); // 起购价提示的高度
            int headerHeight = CommonUtils.dipToPx(getContext(), 70.0F) + CommonUtils.dipToPx(getContext(), 44.0F) + itemHeight * goodsSize;
            expandedHeight = headerHeight;
            if (availablePayment > 0) {
                expandedHeight += promptHeight;
            }

            // The adapter is notified only after the backing list has been replaced.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 清空购物车
     */
    public final void clearCart() {
        // The supplier's cart in CartManager is emptied first, and refresh then redraws the bar
        // from that empty state.
        CartManager.getInstance().getCart(supplier).clearCart();
        refresh();
    }

    /**
     * 点击事件处理
     */
    @Override
    public void onClick(View v) {
        if (v == expandIcon) {
            // 展开、收缩购物车列表
            if (supplier != null && CartManager.getInstance().getCart(supplier).getGoodsList().size() > 0) {
                toggleExpand();
            }
        } else if (v == clearButton) {
            // 清空购物车
            if (!fragmentManager.isDestroyed()) {
                // The confirmation dialog's primary action goes to ClearCartCallback with this
                // layout. The isDestroyed check avoids showing a dialog on a destroyed
                // FragmentManager.
                new ConfirmDialogBuilder().setMessage(getContext().getString(R.string.vendor_cart_clear_prompt)).setPrimaryListener(new ClearCartCallback(this)).build().show(fragmentManager, "showClearCartConfirmDialog");
            }
        } else if (v == checkoutButton || v == settleButton) {
            // 提交
            if (supplier == null) {
                LogUtil.logInfo("CartLayout", "无商铺");
                return;
            }

            // The submitting flag drops repeated taps while a checkout request is in flight. This
            // method only sets it to true.
            if (submitting) {
                return;
            }

            submitting = true;
            // The buttons and the expand icon are re-synced from the cart state before the request
            // is sent.
            checkoutButton.setEnabled(CartManager.getInstance().getCart(supplier).getCartInfo().canSettlement());
            settleButton.setEnabled(CartManager.getInstance().getCart(supplier).getCartInfo().canSettlement());
            expandIcon.setEnabled(CartManager.getInstance().getCart(supplier).getTotalCount() > 0);
            // The supplier's current goods are serialized to JSON by buildCartParam and sent with
            // the supplier's sid. The result comes back through CheckoutCallback.
            String json = CommonUtils.buildCartParam(new CartInfo(supplier, CartManager.getInstance().getCart(supplier).getGoodsList()));
            ApiService.buyerBuyStep1(supplier.sid, json, new CheckoutCallback(this));
        } else if (v == maskTop || v == maskBottom || v == tipView) {
            // 单击遮罩层，展开时收缩购物车，收缩时不需要处理
            if (expanded) {
                toggleExpand();
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        // The child views exist only after inflation, so every field used by refresh and onClick
        // is bound here.
        super.onFinishInflate();

        cartContainer = findView(this, R.id.vw_shop_cart_container);

        expandIcon = findView(this, R.id.icon_expand);
        expandIcon.setOnClickListener(this);
        maskTop = findView(this, R.id.mask_top);
        maskBottom = findView(this, R.id.mask_bottom);

        collapseHint = findView(this, R.id.collapse_hint);
        settleButton = findView(this, R.id.btn_settle);
        checkoutButton = findView(this, R.id.btn_checkout);
        clearButton = findView(this, R.id.btn_clear);
        totalText = findView(this, R.id.total);
        payText = findView(this, R.id.pay);
        goodsListView = findView(this, R.id.goods_list);

        countText = findView(this, R.id.count);

        tipView = findView(this, R.id.vw_vendor_cart_tips);
        tipView.setOnClickListener(this);
        minPriceText = findView(this, R.id.tv_vendor_cart_min_price);

        // The adapter receives this layout, and goodsList must hold its data before the list is
        // shown.
        adapter = new CartGoodsAdapter(this);
        goodsListView.setAdapter(adapter);

        // The masks start fully transparent and non-clickable, so they do not block touches while
        // the cart is collapsed.
        maskTop.setAlpha(0);
        maskBottom.setAlpha(0);

        maskTop.setFocusable(false);
        maskBottom.setFocusable(false);
        maskTop.setClickable(false);
        maskBottom.setClickable(false);

        clearButton.setOnClickListener(this);
        checkoutButton.setOnClickListener(this);
        settleButton.setOnClickListener(this);

        // In the initial collapsed state, the hint and the clear button are hidden, and the total
        // and the settle button are visible.
        collapseHint.setVisibility(GONE);
        clearButton.setVisibility(GONE);
        totalText.setVisibility(VISIBLE);
        settleButton.setVisibility(VISIBLE);
    }
}
