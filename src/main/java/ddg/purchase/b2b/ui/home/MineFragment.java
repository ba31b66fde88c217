/*
 * Shows the buyer's personal center: order shortcuts, store details, an unread-news marker and
 * links to account, help and other screens. onViewCreated looks up the views, hides the three
 * pending-order badges and registers the fragment as click listener for each tappable view.
 * onClick then tells the views apart by identity and opens the matching screen. Every onResume
 * sends two requests, and their callbacks write unread state, order counts and store details back
 * into the package-visible view fields. Those fields must therefore be set in onViewCreated before
 * a response can arrive.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.B2BOrderState;
import ddg.purchase.b2b.ui.activity.AccountManagementActivity;
import ddg.purchase.b2b.ui.activity.B2BMyOrderActivity;
import ddg.purchase.b2b.ui.activity.CommonQuestionActivity;
import ddg.purchase.b2b.ui.activity.MyCollectionActivity;
import ddg.purchase.b2b.ui.activity.MyWarehouseActivity;
import ddg.purchase.b2b.ui.activity.NewProductRequireActivity;
import ddg.purchase.b2b.ui.activity.NewWebActivity;
import ddg.purchase.b2b.ui.activity.NewsListActivity;
import ddg.purchase.b2b.ui.activity.SuggestActivity;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.AppConfig;
import ddg.purchase.b2b.util.CommonUtils;

public final class MineFragment extends OrderBaseFragment implements View.OnClickListener {
    ImageView storeLogoView;
    TextView storeNameView;
    private TextView accountView;
    private View allOrdersView;
    private View unpaidOrdersView;
    private View undeliveredOrdersView;
    private View receivedOrdersView;
    private View commonQuestionView;
    private RelativeLayout introView;
    private RelativeLayout contactUsView;
    private RelativeLayout suggestView;
    /**
     * Package-visible so PersonInfoCallback can set or hide this count badge; it starts hidden in
     * onViewCreated.
     */
    TextView needDeliverCountView;
    /**
     * Set visible or gone by NewsUnreadCallback according to the unread count.
     */
    ImageView unreadNewsDot;
    private ImageView newsListView;
    TextView needReceiptCountView;
    TextView needPayCountView;
    private TextView warehouseView;
    private TextView collectionView;
    private TextView productRequireView;
    private View afterSaleView;
    private TextView versionView;

    /**
     * Passes the given state as EXTRA_ORDER_STATE, so every order shortcut shares one intent shape
     * and differs only in the state constant.
     */
    private void openOrderList(int orderState) {
        Intent intent = new Intent(getActivity(), B2BMyOrderActivity.class);
        intent.putExtra("EXTRA_ORDER_STATE", orderState);
        startActivity(intent);
    }

    @Override
    public final void onClick(View v) {
        // Views are matched by reference against the fields set in onViewCreated; a click from any
        // other view falls through with no effect.
        if (v == allOrdersView) {
            openOrderList(B2BOrderState.ORDER_STATE_ALL);
        } else if (v == unpaidOrdersView) {
            openOrderList(B2BOrderState.ORDER_STATE_READY_TO_PAY);
        } else if (v == this.undeliveredOrdersView) {
            openOrderList(B2BOrderState.ORDER_STATE_READY_TO_DELIVERY);
        } else if (v == receivedOrdersView) {
            openOrderList(B2BOrderState.ORDER_STATE_READY_TO_RECEIVE);
        } else if (v == afterSaleView) {
            openOrderList(B2BOrderState.ORDER_STATE_READY_TO_EVALUATE);
        } else if (v == warehouseView) {
            startActivity(new Intent(getActivity(), MyWarehouseActivity.class));
        } else if (v == productRequireView) {
            startActivity(new Intent(getActivity(), NewProductRequireActivity.class));
        } else if (v == introView) {
            // The page address is the configured base URL with "intro.html" appended, opened in
            // the in-app web activity with a title bar and the intro title.
            String url = AppConfig.getBaseUrl() + "intro.html";
            Intent intent = new Intent(getActivity(), NewWebActivity.class);
            intent.putExtra("EXTRA_NEED_POST", false);
            intent.putExtra("EXTRA_LOAD_URL_MANUALLY", false);
            intent.putExtra("EXTRA_SHOW_TITLE_BAR", true);
            intent.putExtra("EXTRA_TITLE_TEXT", getString(R.string.about_intro));
            intent.putExtra("EXTRA_URL", url);
            startActivity(intent);
        } else if (v == contactUsView) {
            // An implicit ACTION_VIEW intent, so the system chooses the app that handles the
            // contact address taken from resources.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.contact_us_url))));
        } else if (v == suggestView) {
            startActivity(new Intent(getActivity(), SuggestActivity.class));
        } else if (v == accountView) {
            startActivity(new Intent(getActivity(), AccountManagementActivity.class));
        } else if (v == commonQuestionView) {
            // Same base URL scheme as the intro page, here with "qa.html", handed to the question
            // screen as EXTRA_URL.
            String url = AppConfig.getBaseUrl() + "qa.html";
            Intent intent = new Intent(getActivity(), CommonQuestionActivity.class);
            intent.putExtra("EXTRA_URL", url);
            startActivity(intent);
        } else if (v == newsListView) {
            startActivity(new Intent(getActivity(), NewsListActivity.class));
        } else if (v == collectionView) {
            startActivity(new Intent(getActivity(), MyCollectionActivity.class));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fg_mine, container, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Both requests run on every resume, so the unread dot, counts and store details refresh
        // whenever the user returns to this screen; page 1 of the message list is requested.
        ApiService.getMessageList(1, new NewsUnreadCallback(this));
        ApiService.getBuyerIndex(new PersonInfoCallback(this));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All lookups run before any listener or text is set, because the later steps dereference
        // these fields.
        storeLogoView = (ImageView) findView(R.id.store_logo);
        storeNameView = (TextView) findView(R.id.store_name);
        accountView = (TextView) findView(R.id.tv_account);
        afterSaleView = findView(R.id.tv_after_sale_count);
        allOrdersView = findView(R.id.tv_all_orders);
        unpaidOrdersView = findView(R.id.layout_unpaid);
        undeliveredOrdersView = findView(R.id.layout_undelivered);
        receivedOrdersView = findView(R.id.layout_received);
        needPayCountView = (TextView) findView(R.id.tv_need_pay_order_num);
        needDeliverCountView = (TextView) findView(R.id.tv_need_deliver_order_num);
        needReceiptCountView = (TextView) findView(R.id.tv_need_receipt_order_num);
        warehouseView = (TextView) findView(R.id.tv_product_warehouse);
        productRequireView = (TextView) findView(R.id.layout_product_require);
        collectionView = (TextView) findView(R.id.tv_collection);
        commonQuestionView = findView(R.id.tv_common_question);
        introView = (RelativeLayout) findView(R.id.layout_intro);
        contactUsView = (RelativeLayout) findView(R.id.layout_contact_us);
        suggestView = (RelativeLayout) findView(R.id.layout_suggest);
        afterSaleView = findView(R.id.tv_after_sale_count);
        newsListView = (ImageView) findView(R.id.news_list);
        unreadNewsDot = (ImageView) findView(R.id.notice_dot);
        versionView = (TextView) findView(R.id.tv_version);
        // Badges start hidden and are shown only when PersonInfoCallback sees a count above zero.
        needPayCountView.setVisibility(View.GONE);
        needDeliverCountView.setVisibility(View.GONE);
        needReceiptCountView.setVisibility(View.GONE);
        // Each tappable view gets this fragment as its listener, and onClick then decides by which
        // field the view matches.
        accountView.setOnClickListener(this);
        allOrdersView.setOnClickListener(this);
        unpaidOrdersView.setOnClickListener(this);
        undeliveredOrdersView.setOnClickListener(this);
        receivedOrdersView.setOnClickListener(this);
        commonQuestionView.setOnClickListener(this);
        newsListView.setOnClickListener(this);
        introView.setOnClickListener(this);
        contactUsView.setOnClickListener(this);
        suggestView.setOnClickListener(this);
        afterSaleView.setOnClickListener(this);
        warehouseView.setOnClickListener(this);
        productRequireView.setOnClickListener(this);
        collectionView.setOnClickListener(this);
        // The label from resources and the app's version name are simply concatenated.
        versionView.setText(getString(R.string.app_version) + CommonUtils.getVersionName(getActivity()));
    }
}
