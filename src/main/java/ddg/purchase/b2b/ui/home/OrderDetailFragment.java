/*
 * Shows one order's detail screen and drives its actions. onCreate reads the order id from the
 * arguments. Each onResume reloads the order through OrderDetailResponseHandler, which stores
 * orderDetail and calls bindOrderDetail; that sets orderInfo and calls updateOrderStateView to
 * pick the layout for order_state. Clicks are routed by state to confirm dialogs, the payment
 * chooser, buy again or the evaluate screen, and the response handlers write back into orderInfo
 * and call the same view methods. Payment and evaluation events arrive through EventBus between
 * onCreate and onDestroy.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.B2BOrderState;
import ddg.purchase.b2b.entity.OrderDetailResult;
import ddg.purchase.b2b.entity.OrderInfo;
import ddg.purchase.b2b.entity.SyncCartResult;
import ddg.purchase.b2b.event.CmbEvent;
import ddg.purchase.b2b.event.OrderEvaluteEvent;
import ddg.purchase.b2b.event.OrderStateChangeEvent;
import ddg.purchase.b2b.event.PaySuccessEvent;
import ddg.purchase.b2b.ui.activity.B2BOrderEvaluteActivity;
import ddg.purchase.b2b.ui.activity.CMBPayActivity;
import ddg.purchase.b2b.ui.dialog.ConfirmDialogBuilder;
import ddg.purchase.b2b.ui.dialog.CustomDialog;
import ddg.purchase.b2b.ui.dialog.CustomDialogBuilder;
import ddg.purchase.b2b.ui.widget.CartSubmitDetailView;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.CustomToast;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.SharedPrefs;

import de.greenrobot.event.EventBus;

import java.util.List;

public final class OrderDetailFragment extends PageLoadFragment implements View.OnClickListener {
    /**
     * 要查询的订单id
     */
    int orderId;
    /**
     * 订单详情
     */
    OrderDetailResult orderDetail;

    /**
     * These view references are filled in onCreateView and are null before it. bindOrderDetail
     * writes the buyer fields, time, serial number and payment text.
     */
    TextView buyerName;
    TextView buyerPhone;
    TextView buyerAddress;
    LinearLayout detailContainer;

    /**
     * The payment click listeners also rewrite paymentText when a method is picked, before pay()
     * runs.
     */
    TextView paymentText;//支付方式
    TextView orderMessage;
    TextView addTime;
    TextView orderSn;
    private View bottomView;

    /**
     * updateOrderStateView shows or hides these per order state. cancelButton also serves as the
     * evaluate entry in the ready-to-evaluate state, and is disabled once an OrderEvaluteEvent for
     * this order arrives.
     */
    private LinearLayout actionLayout;
    private TextView cancelButton;
    private TextView confirmButton;
    private View countdownView;
    private View evaluateView;
    /**
     * 倒计时
     */
    private PayCountdownTimer countdownTimer;


    /**
     * payLayout is shown only while the order awaits payment. stateLayout, with stateText and
     * stateLabel, takes its place in the other states. Both texts are click targets routed in
     * onClick.
     */
    LinearLayout payLayout;
    RelativeLayout stateLayout;
    TextView stateText;
    TextView stateLabel;

    TextView extraText;

    /**
     * submitButton opens the payment chooser dialog in onClick.
     */
    private Button submitButton;

    /**
     * A new CartSubmitDetailView replaces this one on every bind, so refreshCartDetail always
     * reaches the latest one.
     */
    CartSubmitDetailView cartDetailView;
    /**
     * orderInfo points to orderDetail.data.order and is null until the first successful bind. The
     * response handlers change its order_state in place.
     */
    OrderInfo orderInfo;


    /**
     * Returns a fragment with no arguments. The caller must set an "order_id" int argument,
     * because orderId otherwise stays 0 and every request method skips its call.
     */
    public static OrderDetailFragment newInstance() {
        return new OrderDetailFragment();
    }

    /**
     * Before the first bind the view is null, and this does nothing.
     */
    void refreshCartDetail(int state) {
        if (cartDetailView != null) {
            cartDetailView.setOrderState(state);
        }
    }

    /**
     * 初始选中的支付方式
     */
    String paymentCode = "offline";

    /**
     * Compares paymentCode with each of the four codes, so at most one view is selected; an
     * unknown code leaves all four unselected. The field starts as "offline".
     */
    final void updatePaymentSelection(TextView alipay, TextView wxpay, TextView offlinePay, TextView textCmb) {
        alipay.setSelected(paymentCode.equals("alipay"));
        wxpay.setSelected(paymentCode.equals("wx_ptb_app"));
        offlinePay.setSelected(paymentCode.equals("offline"));
        textCmb.setSelected(paymentCode.equals("merchants_bank"));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注册事件
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing bundle or key leaves orderId at 0, which blocks every request below.
            orderId = bundle.getInt("order_id");
            LogUtil.logWarning(logTag(), "order_id:" + orderId);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_order_detail, container, false);

        buyerName = (TextView) view.findViewById(R.id.buyer_name);
        buyerPhone = (TextView) view.findViewById(R.id.buyer_phone);
        buyerAddress = (TextView) view.findViewById(R.id.buyer_address);
        detailContainer = (LinearLayout) view.findViewById(R.id.cart_detail_container);


        paymentText = (TextView) view.findViewById(R.id.payment_state_text);
        orderMessage = (TextView) view.findViewById(R.id.order_message);
        addTime = (TextView) view.findViewById(R.id.add_time);
        orderSn = (TextView) view.findViewById(R.id.order_sn);
        bottomView = view.findViewById(R.id.bottom_view);


        actionLayout = (LinearLayout) view.findViewById(R.id.layout_opt);
        cancelButton = (TextView) view.findViewById(R.id.btn_cancel_order);
        confirmButton = (TextView) view.findViewById(R.id.btn_confirm_receipt);
        countdownView = view.findViewById(R.id.pay_timer);
        evaluateView = view.findViewById(R.id.btn_evalute_order);

        extraText = (TextView) view.findViewById(R.id.extra_text);
        submitButton = (Button) view.findViewById(R.id.sbtn);
        // Only these five views use this fragment as click listener, and onClick switches on their
        // ids.
        submitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        stateLayout = (RelativeLayout) view.findViewById(R.id.layout_pay_state);
        payLayout = (LinearLayout) view.findViewById(R.id.layout_pay);
        stateText = (TextView) view.findViewById(R.id.pay_state_text);
        stateLabel = (TextView) view.findViewById(R.id.pay_state_label);
        stateText.setOnClickListener(this);
        stateLabel.setOnClickListener(this);


        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this unregister, EventBus would keep a reference to the destroyed fragment and
        // go on delivering events to it.
        EventBus.getDefault().unregister(this);
    }


    public void onEventMainThread(CmbEvent cmbEvent) {
        // A true result shows a toast, posts a state-change event and reloads with progress. A
        // false result only reloads. The reload steps are skipped when the fragment is not added.
        if (cmbEvent.getPayResultState()) {
            // 支付成功并更新数据
            CustomToast.makeToast(getContext(), R.string.pay_success, 0).show();
            onPaySucceeded();
        } else {
            // 支付失败并更新数据
            reloadOrder();
        }
    }

    /**
     * 评论结束 更新状态
     */
    public void onEventMainThread(OrderEvaluteEvent event) {
        // orderInfo is only set after the first successful load. An event arriving before that
        // has nothing to update.
        if (orderInfo != null && orderInfo.order_state == B2BOrderState.ORDER_STATE_READY_TO_EVALUATE) {
            // Only an event for the displayed order changes the button: it gets the evaluated
            // text, is disabled and greyed. The order is not reloaded.
            if (event.orderId == orderInfo.order_id) {
                cancelButton.setText(getString(R.string.c2_order_evaluted));
                cancelButton.setEnabled(false);
                cancelButton.setTextColor(getResources().getColor(R.color.shallow_gray));
            }
        }

    }

    /**
     * 支付成功的回调
     */
    public void onEventMainThread(PaySuccessEvent paySuccessEvent) {
        // Value 1 takes the success path: toast, state-change event, reload. Value 2 only reloads.
        // Any other value does nothing.
        if (paySuccessEvent.getWhichPaySuc() == 1) {
            CustomToast.makeToast(getContext(), R.string.pay_success, 0).show();
            paySuccessEvent.getOrderInfo();
            onPaySucceeded();
        } else if (paySuccessEvent.getWhichPaySuc() == 2) {
            paySuccessEvent.getOrderInfo();
            reloadOrder();
        }
    }


    /**
     * action is 1 for cancel, 2 for delete and 3 for confirm receipt. The same code is passed on
     * to OrderActionConfirmListener, which picks the request. Any other value gives a dialog with a null
     * message.
     */
    private void showConfirmDialog(int action) {
        String confirmMsg = null;
        switch (action) {
            case 1:
                confirmMsg = getString(R.string.cancel_order) + "?";
                break;
            case 2:
                confirmMsg = getString(R.string.delete_order) + "?";
                break;
            case 3:
                confirmMsg = getString(R.string.confirm_receipt) + "?";
                break;
            default:
                break;

        }

        // The dialog is shown through the child fragment manager. Confirming reaches
        // OrderActionConfirmListener, which runs the request and dismisses the dialog.
        new ConfirmDialogBuilder()
                .setMessage(confirmMsg)
                .setPrimaryListener(new OrderActionConfirmListener(this, action))
                .build().showDialog(getChildFragmentManager());

    }

    /**
     * 取消后刷新
     */
    void cancelOrder() {
        // An orderId of 0 means no id was passed, so no request is sent and the handler never
        // runs.
        if (orderId != 0) {
            ApiService.cancelOrder(orderId, new CancelOrderResponseHandler(this));
        }
    }

    /**
     * 删除订单
     */
    void deleteOrder() {
        // The same zero guard applies. On success, DeleteOrderResponseHandler finishes the hosting
        // activity.
        if (orderId != 0) {
            ApiService.deleteOrder(orderId, new DeleteOrderResponseHandler(this));
        }
    }

    /**
     * 收货后刷新
     */
    void confirmReceipt() {
        // On success the order moves to the ready-to-evaluate state locally, without a reload.
        if (orderId != 0) {
            ApiService.confirmReceipt(orderId, new ConfirmReceiptResponseHandler(this));
        }
    }

    /**
     * 按照订单的状态刷新界面
     */
    final void updateOrderStateView() {
        // Returns before the first bind. Each branch sets only some views, and any view a branch
        // leaves alone keeps what an earlier state gave it; for example, the cancel branch does
        // not touch actionLayout.
        if (orderInfo == null) {
            return;
        }
        switch (orderInfo.order_state) {
            // Cancelled: the pay area is hidden and stateLabel shows the order_pending string.
            // Tapping the label buys again (see onClick).
            case B2BOrderState.ORDER_STATE_CANCEL:
                payLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.GONE);
                stateLabel.setText(getString(R.string.order_pending));
                bottomView.setVisibility(View.VISIBLE);
                break;
            // Awaiting delivery: stateLabel shows the cancel text, and tapping it asks to cancel
            // with action 1.
            case B2BOrderState.ORDER_STATE_READY_TO_DELIVERY:
                payLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.GONE);
                stateLabel.setText(getString(R.string.cancel_order));
                countdownView.setVisibility(View.GONE);
                evaluateView.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                break;
            // Awaiting receipt: stateLabel shows the confirm text, and tapping it asks with action
            // 3.
            case B2BOrderState.ORDER_STATE_READY_TO_RECEIVE:
                //收货确认
                payLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.GONE);
                stateLabel.setText(getString(R.string.confirm_receipt));
                countdownView.setVisibility(View.GONE);
                evaluateView.setVisibility(View.GONE);
                bottomView.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                break;
            // Awaiting payment: the pay controls and actions are visible, and cancelButton shows
            // the cancel text.
            case B2BOrderState.ORDER_STATE_READY_TO_PAY:
                payLayout.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                stateLayout.setVisibility(View.GONE);
                cancelButton.setText(getString(R.string.cancel_order));

                evaluateView.setVisibility(View.GONE);
                // Both values are numeric strings treated as seconds, and parseLong throws on null
                // or non-numeric text. The gap is turned into milliseconds: cancel 1000 and
                // current 400 give 600000 ms, which is ten minutes.
                long currentTime = Long.parseLong(orderInfo.current_time);
                long cancelTime = Long.parseLong(orderInfo.cancel_time);
                long diff = 1000 * (cancelTime - currentTime);
                if (diff > 0) {
                    countdownView.setVisibility(View.VISIBLE);
                    // Ticks every 1000 ms. A new timer is made on each redraw, after the previous
                    // one is cancelled, so onPause cancels the only one running.
                    if (countdownTimer != null) {
                        countdownTimer.cancel();
                    }
                    countdownTimer = new PayCountdownTimer(this, diff, 1000);
                    countdownTimer.start();
                } else {
                    // With a zero or negative gap, the screen and cart detail take the cancelled
                    // look. orderInfo.order_state stays ready-to-pay, so onClick still takes the
                    // ready-to-pay branches.
                    payLayout.setVisibility(View.GONE);
                    stateLayout.setVisibility(View.VISIBLE);
                    stateText.setVisibility(View.GONE);
                    stateLabel.setText(getString(R.string.order_pending));
                    refreshCartDetail(B2BOrderState.ORDER_STATE_CANCEL);
                }
                // The bottom area is hidden only in this state.
                bottomView.setVisibility(View.GONE);
                break;
            case B2BOrderState.ORDER_STATE_READY_TO_EVALUATE:

                // Awaiting evaluation: stateText, which buys again, and stateLabel are both shown.
                // An evaluation_state of 0 gives the c_order_evalute text, and any other value
                // gives c_order_frush.
                payLayout.setVisibility(View.GONE);
                stateLayout.setVisibility(View.VISIBLE);
                stateText.setVisibility(View.VISIBLE);
                stateLabel.setText(orderInfo.evaluation_state == 0 ?
                        getActivity().getString(R.string.c_order_evalute) : getActivity().getString(R.string.c_order_frush));
                evaluateView.setVisibility(View.VISIBLE);
                bottomView.setVisibility(View.VISIBLE);
                actionLayout.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }


    }

    @Override
    public final void onClick(View v) {
        // The state-based cases read orderInfo, which is set only after the first bind.
        switch (v.getId()) {
            case R.id.btn_cancel_order: {
                // cancelButton's action follows the state: cancel for ready-to-pay and
                // ready-to-delivery, confirm receipt for ready-to-receive, and the evaluate screen
                // for ready-to-evaluate.
                switch (orderInfo.order_state) {
                    case B2BOrderState.ORDER_STATE_READY_TO_PAY:
                        showConfirmDialog(1);
                        break;
                    case B2BOrderState.ORDER_STATE_READY_TO_DELIVERY:
                        showConfirmDialog(1);
                        break;
                    case B2BOrderState.ORDER_STATE_READY_TO_RECEIVE:
                        showConfirmDialog(3);
                        break;
                    case B2BOrderState.ORDER_STATE_READY_TO_EVALUATE: {
                        Intent intent = new Intent(getContext(), B2BOrderEvaluteActivity.class);
                        intent.putExtra("order_id", orderInfo.order_id);
                        getContext().startActivity(intent);
                        break;
                    }
                    default:
                        break;
                }
            }
            break;
            case R.id.btn_confirm_receipt:
                // confirmButton acts only in the ready-to-evaluate state, where it asks to delete
                // the order with action 2.
                if (orderInfo.order_state == B2BOrderState.ORDER_STATE_READY_TO_EVALUATE) {
                    showConfirmDialog(2);
                }
                break;
            case R.id.sbtn:
                // The chooser layout is inflated with no parent, so its layout params are set by
                // hand to full width and centred.
                View selectPay = LayoutInflater.from(getContext()).inflate(R.layout.dialog_online_pay, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                selectPay.setLayoutParams(layoutParams);
                LinearLayout payAlipay = (LinearLayout) selectPay.findViewById(R.id.ll_app_alipay);
                LinearLayout payWxPay = (LinearLayout) selectPay.findViewById(R.id.ll_wx_pay);
                LinearLayout payOffline = (LinearLayout) selectPay.findViewById(R.id.ll_offline);
                LinearLayout payCmb = (LinearLayout) selectPay.findViewById(R.id.ll_merchants_bank);

                final TextView textAlipay = (TextView) selectPay.findViewById(R.id.tv_alipay_select);
                final TextView textWxPay = (TextView) selectPay.findViewById(R.id.tv_wxpay_select);
                final TextView textOffline = (TextView) selectPay.findViewById(R.id.tv_offline_select);
                final TextView textCmb = (TextView) selectPay.findViewById(R.id.tv_cmb_select);

                //标记当前选中的支付方式
                updatePaymentSelection(textAlipay, textWxPay, textOffline, textCmb);

                CustomDialog dialog = new CustomDialogBuilder()
                        .setTitleVisible(true)
                        .setTitle(R.string.select_payment)
                        .setCustomView(selectPay)
                        .setCloseVisible(true)
                        .setButtonsVisible(false)
                        .build();
                // The listeners are attached after showDialog. Each receives the four markers and
                // the dialog, so it can mark its choice, dismiss the dialog and call pay().
                dialog.showDialog(getFragmentManager());
                payAlipay.setOnClickListener(new PayAlipayClickListener(this, textAlipay, textWxPay, textOffline, textCmb, dialog));
                payWxPay.setOnClickListener(new PayWxClickListener(this, textAlipay, textWxPay, textOffline, textCmb, dialog));
                payOffline.setOnClickListener(new PayOfflineClickListener(this, textAlipay, textWxPay, textOffline, textCmb, dialog));
                payCmb.setOnClickListener(new PayCmbClickListener(this, textAlipay, textWxPay, textOffline, textCmb, dialog));
                break;
            case R.id.pay_state_text:
                // stateText is visible only in the ready-to-evaluate state.
                buyAgain();
                break;

            case R.id.pay_state_label:
                // Each action matches the label text set in updateOrderStateView. In ready-to-pay,
                // the label is reached only when the pay window has passed. In ready-to-evaluate,
                // it opens the evaluate screen only while evaluation_state is 0.
                switch (orderInfo.order_state) {
                    case B2BOrderState.ORDER_STATE_CANCEL:
                        buyAgain();
                        break;
                    case B2BOrderState.ORDER_STATE_READY_TO_PAY:
                        buyAgain();
                        break;
                    case B2BOrderState.ORDER_STATE_READY_TO_DELIVERY:
                        showConfirmDialog(1);
                        break;
                    case B2BOrderState.ORDER_STATE_READY_TO_RECEIVE:
                        showConfirmDialog(3);
                        break;
                    case B2BOrderState.ORDER_STATE_READY_TO_EVALUATE:
                        if (orderInfo.evaluation_state == 0) {
                            Intent intent = new Intent(getContext(), B2BOrderEvaluteActivity.class);
                            intent.putExtra("order_id", orderInfo.order_id);
                            getContext().startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }


    private void buyAgain() {
        // Clears the selected flag on every goods entry already in the store's cart, then sends
        // the request. After BuyAgainResponseHandler adds the order's goods, the earlier items are
        // therefore unselected. A null list is skipped.
        List<B2BGoods> goodEntityList = CartManager.getInstance().getCart(SharedPrefs.getStoreId()).getGoodsList();
        if (goodEntityList != null) {
            for (int i = 0; i < goodEntityList.size(); i++) {
                goodEntityList.get(i).setSelected(false);
            }

        }
        ApiService.buyAgain(orderId, new BuyAgainResponseHandler(this));

    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the countdown when the screen leaves the foreground. onResume reloads the order,
        // and a new timer is built from fresh times.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    protected final void requestData() {
    }

    @Override
    public final void onResume() {
        // The reload runs on every resume, the first one included, without a progress indicator.
        super.onResume();
        //每次返回这个页面时刷新页面
        loadOrderDetail(false);
    }

    @Override
    protected final int getTotalRequests() {
        // Matches the single getOrderDetail request made per load.
        return 1;
    }

    final void onPaySucceeded() {
        // The isAdded guard covers event and payment callbacks that arrive after the fragment is
        // detached. The reload shows progress.
        if (isAdded()) {
            // 发送订单状态变化通知
            EventBus.getDefault().post(new OrderStateChangeEvent());
            loadOrderDetail(true);
        }
    }

    final void reloadOrder() {
        if (isAdded()) {
            loadOrderDetail(true);
        }
    }

    private void loadOrderDetail(boolean isShowProgress) {
        // isShowProgress goes to the handler, which calls showLoading and hideLoading only when it
        // is true.
        if (orderId != 0) {
            ApiService.getOrderDetail(orderId, new OrderDetailResponseHandler(this, isShowProgress));
        }
    }

    /**
     * 具体绑定订单详情页的数据
     */
    void bindOrderDetail() {
        // Any missing part of the response aborts before a view changes, leaving the previous bind
        // in place.
        if (orderDetail == null || orderDetail.data == null || orderDetail.data.s_info == null || orderDetail.data.order == null || orderDetail.data.extend_order_goods == null) {
            return;
        }
        cartDetailView = new CartSubmitDetailView(getActivity());
        cartDetailView.setOrderDetail(orderDetail);
        detailContainer.removeAllViews();
        detailContainer.addView(cartDetailView);
        orderInfo = orderDetail.data.order;
        refreshCartDetail(orderInfo.order_state);
        // add_time must be numeric text, because parseLong throws otherwise.
        addTime.setText(CommonUtils.formatTimestamp(Long.parseLong(orderInfo.add_time), "yyyy-MM-dd HH:mm"));
        orderSn.setText(orderInfo.order_sn);
        // Two codes map to the alipay text. An unknown code leaves paymentText as it was.
        if ("alipay".equals(orderInfo.payment_code) || "ddg_alipay".equals(orderInfo.payment_code)) {
            paymentText.setText(getString(R.string.pay_way_alipay));
        } else if ("wx_ptb_app".equals(orderInfo.payment_code)) {
            paymentText.setText(getString(R.string.pay_way_weixin));
        } else if ("offline".equals(orderInfo.payment_code)) {
            paymentText.setText(getString(R.string.pay_way_offline));
        } else if ("ddg_zh".equals(orderInfo.payment_code)) {
            paymentText.setText(getString(R.string.pay_way_merchants_bank));
        }

        if (!TextUtils.isEmpty(orderInfo.order_message)) {
            orderMessage.setText(orderInfo.order_message);
        }

        // orderInfo is already non-null here. An order_id of 0 or less leaves the buyer fields and
        // state views unchanged. The address bean only holds the three values on their way to the
        // text views.
        if (orderInfo != null && orderInfo.order_id > 0) {
            //地址信息
            SyncCartResult.DataBean.AddressInfoBean addressInfoBean = new SyncCartResult.DataBean.AddressInfoBean();
            addressInfoBean.address = orderDetail.data.order.buyer_address;
            addressInfoBean.buyer_name = orderDetail.data.order.buyer_name;
            addressInfoBean.buyer_phone = orderDetail.data.order.buyer_mobile;
            buyerName.setText(addressInfoBean.buyer_name);
            buyerPhone.setText(addressInfoBean.buyer_phone);
            buyerAddress.setText(addressInfoBean.address);
            updateOrderStateView();
        }

    }

    /**
     * Uses the method in paymentCode, set by a chooser listener just before this call; an unknown
     * code does nothing. "alipay" runs AliPayThread. "wx_ptb_app" and "offline" call payOrder with
     * the order's pay_sn. "merchants_bank" opens CMBPayActivity with a URL built for code
     * "ddg_zh", the same code bindOrderDetail maps to the merchants bank text.
     */
    void pay() {// 根据不同支付方式进行跳转 并付款
        if (orderInfo == null) {
            return;
        }
        if (paymentCode.equals("alipay")) {
            new AliPayThread(this).start();
        } else if (paymentCode.equals("wx_ptb_app")) {
            OrderInfo order = orderInfo;
            WxPayCallback callback = new WxPayCallback(this, order);
            ApiService.payOrder(order.pay_sn, "wx_ptb_app", callback);
        } else if (paymentCode.equals("offline")) {
            if (orderInfo != null) {
                ApiService.payOrder(orderInfo.pay_sn, "offline", new OrderRefreshCallback(this));
            }
        } else if (paymentCode.equals("merchants_bank")) {
            if (orderInfo == null) {
                return;
            }
            String url = ApiService.buildPaymentUrl(orderInfo.pay_sn, "ddg_zh");
            startActivity(new Intent(getActivity(), CMBPayActivity.class).putExtra("EXTRA_URL", url));
        }

    }


}
