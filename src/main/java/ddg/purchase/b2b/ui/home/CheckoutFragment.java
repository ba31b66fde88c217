/*
 * Shows the checkout page for a cart result passed in arguments, lets the user choose online or
 * offline payment and a pay type, and submits the order. onCreate reads the cart and registers on
 * EventBus, and onCreateView fills the address, goods and totals from the first supplier entry.
 * payMode and payType are shared state: the tab and dialog listeners set them, refreshPriceDisplay
 * redraws totals from payMode, and SubmitOrderCallback reads both after submitOrder to choose the
 * payment route. Results arrive as EventBus events or direct callbacks and end in navigateAfterPay
 * or navigateToPendingOrders, which open an order screen and finish the activity.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.CartInfo;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.entity.SyncAllCartResult;
import ddg.purchase.b2b.event.CmbEvent;
import ddg.purchase.b2b.event.PaySuccessEvent;
import ddg.purchase.b2b.ui.activity.B2BMyOrderActivity;
import ddg.purchase.b2b.ui.activity.B2BOrderDetailActivity;
import ddg.purchase.b2b.ui.adapter.GoodsListAdapter;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogBuilder;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.SharedPrefs;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public final class CheckoutFragment extends PageLoadFragment implements
        View.OnClickListener {

    /**
     * Package-visible so that the pay-type option listeners can change the row text.
     */
    TextView payTypeText;
    /**
     * Disabled on creation and enabled only when a cart result is present. submitOrder makes it
     * unclickable, and SubmitOrderCallback.onFinish restores it.
     */
    Button submitButton;
    /**
     * Read from the "key_sync_cart_result" argument in onCreate. It is null when no arguments were
     * given; the page then shows no data and cannot submit.
     */
    SyncAllCartResult cartResult;

    private EditText remarkEdit;
    private TextView totalText;
    private TextView carriageText;
    private GoodsListAdapter goodsAdapter;

    private TextView consigneeText;
    private TextView addressText;
    private ListView goodsList;

    private TextView goodsTotalText;
    private TextView discountText;
    private TextView payableText;
    private LinearLayout discountLayout;

    private TextView onlineTab;
    private RelativeLayout offlineTab;
    private RelativeLayout payTypeRow;

    /**
     * Starts as "alipay". Only the dialog listeners and the offline tab change it, and
     * SubmitOrderCallback reads it only when payMode is 1.
     */
    String payType = "alipay"; //支付类型 alipay、wx_ptb_app、merchants_bank、offline
    /**
     * Sent to the order request as it stands. The pay-type row sets 1 and the offline tab sets 3;
     * isDiscountApplicable treats any other value as no discount.
     */
    int payMode = 1; //支付方式 1、标准模式，3、打款模式
    /**
     * Set by SubmitOrderCallback from the order response. The CmbEvent handler and AliPayCallback2
     * read it, so they need an order to have been created first.
     */
    OrderInfo order;

    /**
     * Decides whether the discounted totals and the special price column apply. Example: payMode 3
     * with is_offline_discount 0 returns false, so refreshPriceDisplay shows all_money_goods and
     * hides the discount row.
     */
    private boolean isDiscountApplicable() {
        if (payMode == 1) {
            // 在线支付享受优惠
            return true;
        } else if (payMode == 3) {
            // 线下支付如有权限也享受优惠
            return (cartResult.data.is_offline_discount == 1);
        } else {
            return false;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_checkout, container, false);

        consigneeText = (TextView) root.findViewById(R.id.tv_consignee);
        addressText = (TextView) root.findViewById(R.id.tv_address);
        payTypeText = (TextView) root.findViewById(R.id.tv_pay_type);
        goodsTotalText = (TextView) root.findViewById(R.id.tv_goods_total);
        discountLayout = (LinearLayout) root.findViewById(R.id.layout_discount);
        discountText = (TextView) root.findViewById(R.id.tv_discount);
        payableText = (TextView) root.findViewById(R.id.tv_net_price);

        carriageText = (TextView) root.findViewById(R.id.tv_carriage);
        remarkEdit = (EditText) root.findViewById(R.id.edit_remark);
        totalText = (TextView) root.findViewById(R.id.price);
        submitButton = (Button) root.findViewById(R.id.pay);
        goodsList = (ListView) root.findViewById(R.id.lv_goods);
        onlineTab = (TextView) root.findViewById(R.id.tab_online);
        offlineTab = (RelativeLayout) root.findViewById(R.id.tab_offline);
        payTypeRow = (RelativeLayout) root.findViewById(R.id.layout_pay_type);

        submitButton.setOnClickListener(this);
        payTypeRow.setOnClickListener(this);
        offlineTab.setOnClickListener(this);
        // Online is the default tab, matching the initial payMode of 1.
        onlineTab.setSelected(true);

        // Stays disabled when there is no cart result, so submitOrder cannot be reached without
        // data.
        submitButton.setEnabled(false);

        // Everything below reads only s_info.get(0), so only the first supplier entry's goods and
        // prices are shown.
        if (cartResult != null) {
            //收货人地址
            SyncAllCartResult.DataBean.AddressInfoBean address
                    = cartResult.data.address_info;
            addressText.setText(address.address);
            consigneeText.setText(address.buyer_name + " " + address.buyer_phone);

            //购物清单
            goodsAdapter = new GoodsListAdapter(cartResult.data.s_info.get(0).goods_list);
            // With the initial payMode of 1 this is always true, so the special column starts
            // visible.
            goodsAdapter.setShowSpecial(isDiscountApplicable()); //如果可优惠，显示特价栏
            goodsList.setAdapter(goodsAdapter);

            //费用
            carriageText.setText(getActivity()
                    .getString(R.string.price_string, String.valueOf(cartResult.data.s_info.get(0).carriage)));
            goodsTotalText.setText(getActivity()
                    .getString(R.string.price_string, String.valueOf(cartResult.data.s_info.get(0).all_goods_total)));
            // Both the payable line and the bottom total start at all_goods_reduce_total. These
            // are the same values refreshPriceDisplay shows in the discounted case.
            payableText.setText(getString(R.string.price_string, String.valueOf(
                    cartResult.data.s_info.get(0).all_goods_reduce_total)));
            // The discount row appears only for a positive discount_price; zero or a negative
            // value hides it.
            if (cartResult.data.s_info.get(0).discount_price > 0) {
                discountLayout.setVisibility(View.VISIBLE);
                discountText.setText("- ¥" + String.valueOf(cartResult.data.s_info.get(0).discount_price));
            } else {
                discountLayout.setVisibility(View.GONE);
            }

            totalText.setText(getString(R.string.price_string, String.valueOf(
                    cartResult.data.s_info.get(0).all_goods_reduce_total)));
            submitButton.setEnabled(true);

        }

        // Makes the consignee line focusable and gives it the initial focus, which keeps focus off
        // the remark field.
        consigneeText.setFocusable(true);
        consigneeText.setFocusableInTouchMode(true);
        consigneeText.requestFocus();

        return root;
    }

    @Override
    protected int getTotalRequests() {
        return 0;
    }

    @Override
    protected void requestData() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        findView(R.id.ll_step).setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pay: {
                submitOrder();
            }
            break;
            case R.id.layout_pay_type: {
                // Tapping the pay-type row always switches to online payment. The tab flags and
                // button text change only when offline was selected before.
                if (!onlineTab.isSelected()) {
                    //Tab item不一致，清除原有选项，设置新的选项
                    onlineTab.setSelected(true);
                    offlineTab.setSelected(false);

                    //刷新底部金额和按钮状态
                    submitButton.setText(getResources().getString(R.string.checkout_btn));

                }
                // Set even when online was already selected, so the totals are redrawn on every
                // tap of the row.
                payMode = 1;
                refreshPriceDisplay();

                //弹出支付方式选择框
                View dialogView = LayoutInflater.from(getContext())
                        .inflate(R.layout.dialog_contact_service, null);

                LinearLayout.LayoutParams byLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                byLayoutParams.gravity = Gravity.CENTER;
                dialogView.setLayoutParams(byLayoutParams);

                LinearLayout payByAlipay = (LinearLayout) dialogView.findViewById(R.id.pay_by_alipay);
                LinearLayout payByWeiXin = (LinearLayout) dialogView.findViewById(R.id.pay_by_weixin);
                LinearLayout payByOffline = (LinearLayout) dialogView.findViewById(R.id.pay_by_offline);
                // The offline row is hidden, so offline payment is reached only through the
                // offline tab.
                payByOffline.setVisibility(View.GONE);
                LinearLayout payByMerchants = (LinearLayout) dialogView.findViewById(R.id.pay_by_merchants_bank);

                TextView ivAlipay = (TextView) dialogView.findViewById(R.id.iv_alipay_selected);
                TextView ivWeixin = (TextView) dialogView.findViewById(R.id.iv_weixin_selected);
                TextView ivMerchants = (TextView) dialogView.findViewById(R.id.iv_merchants_bank_selected);
                // Marks the row that matches the current payType. When payType is "offline", left
                // by the offline tab, none of the three marks is set.
                setPayTypeSelected(ivAlipay, ivWeixin, ivMerchants);

                CustomDialog dialog = new CustomDialogBuilder().setTitleVisible(true)
                        .setTitle(R.string.select_pay_type)
                        .setCustomView(dialogView).setCloseVisible(true).setButtonsVisible(false).build();

                dialog.showDialog(getFragmentManager());
                // Each listener gets the same three mark views and the dialog, so the chosen
                // option can update the marks and close the dialog itself.
                payByAlipay.setOnClickListener(new AliPayOptionListener(
                        this, ivAlipay, ivWeixin, ivMerchants, dialog));
                payByWeiXin.setOnClickListener(new WxPayOptionListener(
                        this, ivAlipay, ivWeixin, ivMerchants, dialog));
                payByOffline.setOnClickListener(new OfflinePayOptionListener(
                        this, ivAlipay, ivWeixin, ivMerchants, dialog));
                payByMerchants.setOnClickListener(new MerchantsBankOptionListener(
                        this, ivAlipay, ivWeixin, ivMerchants, dialog));

            }
            break;
            case R.id.tab_offline: {
                // Acts only when switching from online; tapping the already selected offline tab
                // again changes nothing.
                if (!offlineTab.isSelected()) {
                    //Tab item不一致，清除原有选项，设置新的选项
                    offlineTab.setSelected(true);
                    onlineTab.setSelected(false);

                    //刷新底部金额和按钮状态
                    payMode = 3;
                    // Offline mode always uses payType "offline" and overrides the last dialog
                    // choice. Tapping the pay-type row later restores payMode 1 but not payType.
                    payType = "offline";
                    submitButton.setText(getResources().getString(R.string.checkout_btn_offline));

                    refreshPriceDisplay();
                }
            }
            break;
        }
    }

    /**
     * Sets at most one of the three marks. A payType outside the three dialog types, such as
     * "offline", clears all of them.
     */
    final void setPayTypeSelected(TextView ivAlipay, TextView ivWeixin, TextView ivMerchants) {
        ivAlipay.setSelected(payType.equals("alipay"));
        ivWeixin.setSelected(payType.equals("wx_ptb_app"));
        ivMerchants.setSelected(payType.equals("merchants_bank"));
    }

    /**
     * Recomputes the totals and the special price column for the current mode. Does nothing
     * without a cart result, since goodsAdapter exists only when the view was built with one.
     */
    final void refreshPriceDisplay() {
        if (cartResult == null) {
            return;
        }
        // In the discounted case both totals show all_goods_reduce_total, and the discount row
        // follows the positive discount_price rule used in onCreateView.
        if (isDiscountApplicable()) {
            totalText.setText(getString(R.string.price_string, String.valueOf(
                    cartResult.data.s_info.get(0).all_goods_reduce_total)));
            payableText.setText(getString(R.string.price_string, String.valueOf(
                    cartResult.data.s_info.get(0).all_goods_reduce_total)));
            if (cartResult.data.s_info.get(0).discount_price > 0) {
                discountLayout.setVisibility(View.VISIBLE);
                discountText.setText("- ¥" + String.valueOf(
                        cartResult.data.s_info.get(0).discount_price));
            } else {
                discountLayout.setVisibility(View.GONE);
            }
        } else {
            // Undiscounted case, for example offline mode without is_offline_discount: both totals
            // show the full all_money_goods and the discount row is hidden.
            totalText.setText(getString(R.string.price_string, String.valueOf(
                    cartResult.data.all_money_goods)));
            payableText.setText(getString(R.string.price_string, String.valueOf(
                    cartResult.data.all_money_goods)));
            discountLayout.setVisibility(View.GONE);
        }

        //刷新列表显示
        goodsAdapter.setShowSpecial(isDiscountApplicable());
        // Together with setShowSpecial above, this redraws the list so that the special price
        // column follows the same discount rule as the totals.
        goodsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // Registered for the whole fragment lifetime and paired with unregister in onDestroy, so
        // the onEventMainThread handlers below receive events in that span.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            cartResult = (SyncAllCartResult) bundle.getSerializable(
                    "key_sync_cart_result");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }



    /**
     * Sends the order for the buyable goods of the first supplier entry. Does nothing without a
     * cart result.
     */
    private void submitOrder() {

        if (cartResult != null) {
            // Blocks repeated taps until SubmitOrderCallback.onFinish makes the button clickable
            // again.
            submitButton.setClickable(false);

            showLoadingDialog(false);

            //组装购物车参数
            ArrayList<B2BGoods> data = new ArrayList<B2BGoods>();
            for (int i = 0; i < cartResult.data.s_info.get(0).goods_list.size(); i++) {
                // Only goods with buyalbe 1 or 2 are sent. SubmitOrderCallback removes the same
                // set from the local cart after a successful response.
                if (cartResult.data.s_info.get(0).goods_list.get(i).buyalbe == 1 ||
                        cartResult.data.s_info.get(0).goods_list.get(i).buyalbe == 2) {
                    data.add(cartResult.data.s_info.get(0).goods_list.get(i));
                }
            }
            SupplierEntity supplierEntity = new SupplierEntity();
            // The supplier is identified by the stored store id. The same entity keys the cart
            // that SubmitOrderCallback clears.
            supplierEntity.sid = SharedPrefs.getStoreId();

            CartInfo cartInfo = new CartInfo(supplierEntity, data);
            String cartParam = CommonUtils.buildCartParam(cartInfo);
            String remark = remarkEdit.getText().toString();

            // payMode goes to the server as it stands (1 or 3). payType is not sent here; it is
            // used only after the order comes back.
            ApiService.buyerBuyStep2(cartParam, payMode, remark,
                    new SubmitOrderCallback(this, supplierEntity));
        }
    }

    /**
     * Handles a CmbEvent for the order stored by SubmitOrderCallback. Success shows a toast and
     * opens the paid view; failure opens the pending view.
     */
    public void onEventMainThread(CmbEvent event) {

        if (event.getPayResultState()) {
            CustomToast.makeToast(getContext(), R.string.pay_state_suc, Toast.LENGTH_SHORT).show();
            navigateAfterPay(order);
        } else {
            navigateToPendingOrders(order);
        }
    }

    /**
     * Acts only on codes 1 and 2. Code 0, which AliPayCallback2 and the zero-amount path in
     * SubmitOrderCallback post, is ignored here, and those callers navigate on their own.
     */
    public void onEventMainThread(PaySuccessEvent event) {
        //在线支付成功
        if (event.getWhichPaySuc() == 1) {
            CustomToast.makeToast(getContext(), R.string.pay_state_suc, Toast.LENGTH_SHORT).show();
            navigateAfterPay(event.getOrderInfo());
        }
        //未支付
        else if (event.getWhichPaySuc() == 2) {
            navigateToPendingOrders(event.getOrderInfo());
        }
    }

    /**
     * Opens the order's detail screen when order_id is positive; otherwise it opens the order list
     * with state 20, so order_id 0 lands on the list. It then finishes the activity. Nothing
     * happens when the fragment is not attached, since there is no activity to start from or
     * finish.
     */
    final void navigateAfterPay(OrderInfo order) {
        if (isAdded()) {
            if (order.order_id > 0) {
                Intent intent = new Intent(getContext(), B2BOrderDetailActivity.class);
                intent.putExtra("order_id", order.order_id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), B2BMyOrderActivity.class);
                intent.putExtra("EXTRA_ORDER_STATE", 20);
                startActivity(intent);
            }
            getActivity().finish();
        }
    }

    /**
     * Follows the same steps as navigateAfterPay, except that the list fallback uses state 10. It
     * is called when payment failed or was not completed.
     */
    void navigateToPendingOrders(OrderInfo order) {
        if (isAdded()) {
            if (order.order_id > 0) {
                Intent intent = new Intent(getContext(), B2BOrderDetailActivity.class);
                intent.putExtra("order_id", order.order_id);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), B2BMyOrderActivity.class);
                intent.putExtra("EXTRA_ORDER_STATE", 10);
                startActivity(intent);
            }
            getActivity().finish();
        }

    }
}
