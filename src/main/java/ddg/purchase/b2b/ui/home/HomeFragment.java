package ddg.purchase.b2b.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.entity.AdvObject;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.B2BHomeEntity;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.net.ApiCallback;
import ddg.purchase.b2b.ui.activity.B2BGoodsSearchActivity;
import ddg.purchase.b2b.ui.activity.B2BMainActivity;
import ddg.purchase.b2b.ui.activity.NewProductRequireActivity;
import ddg.purchase.b2b.ui.activity.NewsListActivity;
import ddg.purchase.b2b.ui.dialog.LoadingDialog;
import ddg.purchase.b2b.ui.widget.AggLoadErrorView;
import ddg.purchase.b2b.ui.widget.AggPtrHeaderView;
import ddg.purchase.b2b.ui.widget.AggScrollView;
import ddg.purchase.b2b.ui.widget.BannerViewPager;
import ddg.purchase.b2b.ui.widget.HomeRecommendView;
import ddg.purchase.b2b.ui.widget.OnIdleListener;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.SharedPrefs;
import ddg.purchase.b2b.util.UserManager;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public final class HomeFragment extends BaseFragment
        implements View.OnClickListener, CartItemListener, OnIdleListener {

    AggScrollView scrollView;
    BannerViewPager<AdvObject> bannerPager;
    GridView gridView;
    B2BHomeEntity homeEntity;
    RelativeLayout searchBar;
    ImageView messageIcon;
    HomeRecommendView recommendView;
    PtrClassicFrameLayout refreshLayout;
    AggLoadErrorView errorView;
    LinearLayout loadingLayout;
    protected LoadingDialog progressDialog;
    TextView newProductButton;

    public HomeFragment() {

    }

    private TextView searchText;
    private ImageView newsIcon;
    private SupplierEntity supplier;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supplier = new SupplierEntity();
        supplier.sid = SharedPrefs.getStoreId();

        ApiService.setRegistrationId(UserManager.getInstance().getUsername(),
                JPushInterface.getRegistrationID(getActivity()), new ApiCallback());
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = (PtrClassicFrameLayout) findView(R.id.refresh_layout);

        bannerPager = (BannerViewPager<AdvObject>) findView(R.id.product_banner);
        bannerPager.setAspectRatio(0.4);

        gridView = (GridView) findView(R.id.home_function_grid);

        scrollView = (AggScrollView) findView(R.id.view_home_scroll);
        searchBar = (RelativeLayout) findView(R.id.layout_home_action);

        searchText = (TextView) findView(R.id.tv_btn_search);
        newsIcon = (ImageView) findView(R.id.iv_news_trigger);
        messageIcon = (ImageView) findView(R.id.iv_message_notify);

        loadingLayout = (LinearLayout) findView(R.id.layout_content_loading);
        errorView = (AggLoadErrorView) findView(R.id.error_view);

        progressDialog = new LoadingDialog(getActivity());
        newProductButton = (TextView) findView(R.id.tv_new_product_enquiry);
        newProductButton.setOnClickListener(this);

        errorView.setOnIdleListener(this);
        errorView.setVisibility(View.GONE);

        bannerPager.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
        newProductButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        refreshLayout.setDurationToCloseHeader(1000);
        final AggPtrHeaderView headerView = new AggPtrHeaderView(getActivity());
        // The header is both the displayed view and the pull state handler
        refreshLayout.setHeaderView(headerView);
        refreshLayout.addPtrUIHandler(headerView);
        refreshLayout.setKeepHeaderWhenRefresh(true);
        refreshLayout.setPtrHandler(new HomeRefreshHandler(this));

        searchText.setOnClickListener(this);
        newsIcon.setOnClickListener(this);

        bannerPager.setBinder(new AdvBannerListener(this));

        loadNewsCount();
    }

    @Override
    public final void onResume() {
        super.onResume();

        loadHomeData();
        loadNewsCount();
    }

    final void loadNewsCount() {
        ApiService.getMessageList(1, new NewsCountCallback(this));
    }

    @Override
    public final void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_news_trigger:
                startActivity(new Intent(getActivity(), NewsListActivity.class));
                break;

            case R.id.tv_btn_search:
                Intent intent = new Intent(getContext(), B2BGoodsSearchActivity.class);
                intent.putExtra("supplierEntity", supplier);
                startActivity(intent);
                break;

            case R.id.tv_new_product_enquiry:
                startActivity(new Intent(getActivity(), NewProductRequireActivity.class));
                break;
        }
    }

    final void loadHomeData() {
        progressDialog.show();
        ApiService.getHomeInfo(SharedPrefs.getStoreId(), new HomeDataCallback(this));
    }

    @Override
    public final void onIdle() {
        loadHomeData();
    }

    @Override
    public final void onGoodsClick(B2BGoods goods, boolean isAdd, View targetView) {
        if (goods != null) {
            B2BMainActivity.addGoodsToCart(goods, isAdd, targetView);
        }
    }
}
