/*
 * Searches goods inside one supplier. A default page with history and hot words is shown until a
 * keyword is submitted; the content area is then replaced by a CartGoodsFragment for that supplier
 * and keyword, and the cart bar is bound to the same supplier. History is stored as a comma-joined
 * string under "search_history" in the "login_info" preferences, and onDismiss clears it. Goods
 * taps arrive in onGoodsClick, which updates the supplier's CartManager cart. A CartChangedEvent,
 * received through EventBus between onCreate and onDestroy, refreshes the cart bar on the main
 * thread.
 */
package ddg.purchase.b2b.ui.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.cart.CartItemListener;
import ddg.purchase.b2b.cart.CartLayout;
import ddg.purchase.b2b.cart.CartManager;
import ddg.purchase.b2b.entity.B2BGoods;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.event.CartChangedEvent;
import ddg.purchase.b2b.ui.home.CartGoodsFragment;
import ddg.purchase.b2b.ui.widget.DefaultSearchPage;
import ddg.purchase.b2b.ui.widget.OnInputCallback;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;
import ddg.purchase.b2b.util.LogUtil;
import ddg.purchase.b2b.util.CustomToast;

import de.greenrobot.event.EventBus;

/**
 * 在供应商内搜索商品，带购物车。
 */
public class B2BMarketSearchActivity extends BaseActivity implements View.OnClickListener, CartItemListener, OnInputCallback {

    /**
     * 根View布局
     */
    private RelativeLayout searchContainer;

    /**
     * 返回按钮
     */
    private View backButton;

    /**
     * 关键字输入框
     */
    EditText searchInput;

    /**
     * 搜索按钮
     */
    private Button searchButton;

    /**
     * 清空按钮
     */
    ImageView clearIcon;

    /**
     * 默认的搜索页面
     */
    DefaultSearchPage searchPage;

    /**
     * 搜索结果view
     */
    View resultView;

    /**
     * 访问SharedPreferences接口
     */
    private SharedPreferences prefs;

    /**
     * 搜索记录
     */
    private String[] history;

    /**
     * 用于保存历史记录
     */
    private StringBuilder historyBuilder;

    /**
     * 搜索关键词
     */
    private String keyword;

    /**
     * 供应商实体
     */
    private SupplierEntity supplier;

    /**
     * 购物车
     */
    private CartLayout cartLayout;

    /**
     * 显示搜索结果
     */
    private void showResult(String key) {
        // Each search builds a new fragment, and replace keeps only one fragment in R.id.content.
        // This activity is the fragment's cart listener, so goods taps reach onGoodsClick.
        CartGoodsFragment fragment = CartGoodsFragment.newInstance(supplier, key);
        fragment.setCartChangeListener(this);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
        // setSupplier triggers a cart refresh when the supplier's sid is positive.
        cartLayout.setSupplier(supplier);
    }

    /**
     * 保存历史记录
     */
    private void saveHistory(String key) {
        if (history != null) {
            // joinWithFirst builds the joined history with the new key, and the result is split
            // back on commas. A keyword that itself contains a comma becomes several entries.
            historyBuilder = CommonUtils.joinWithFirst(history, key);
            history = historyBuilder.toString().split(",");
        } else {
            historyBuilder = new StringBuilder();
            historyBuilder.append(key);
            history = new String[]{key};
        }

        // commit writes synchronously, so the history is stored before the page redraws it.
        prefs.edit().putString("search_history", historyBuilder.toString()).commit();
        searchPage.showHistory(history);
    }

    final void moveCursorToEnd() {
        Editable editable = searchInput.getText();
        // Places the caret after the last character once setText has replaced the input.
        Selection.setSelection(editable, editable.length());
    }

    @Override
    public final void onGoodsClick(B2BGoods goods, boolean increase, View startPoint) {
        if (goods != null) {
            // The animation plays only when addGoods reports a change; +1 or -1 per tap.
            if (CartManager.getInstance().getCart(supplier).addGoods(goods, increase ? 1 : -1)) {
                CartManager.getInstance().getCart(supplier).animateAddToCart(searchContainer, startPoint, cartLayout.getExpandIcon(), cartLayout.getCountText(), increase);
            }
        }
    }

    @Override
    public final void onTextSubmitted(String keyword) {
        // Null or empty keywords are ignored. This path does not trim, while the search button
        // path does.
        if (!android.text.TextUtils.isEmpty(keyword)) {
            this.keyword = keyword;
            searchInput.setText(this.keyword);

            searchPage.setVisibility(View.GONE);
            resultView.setVisibility(View.VISIBLE);

            saveHistory(this.keyword);

            showResult(keyword);

            moveCursorToEnd();
        }
    }

    @Override
    public final void onDismiss() {
        // Clearing removes the stored key and shows an empty history by passing null to
        // showHistory.
        historyBuilder = null;
        history = null;
        prefs.edit().putString("search_history", null).commit();
        searchPage.showHistory(history);
    }

    @Override
    public void onClick(View v) {
        if (v == searchButton) {
            // 搜索按钮
            String key = searchInput.getText().toString().trim();
            // Whitespace-only input trims to empty and is ignored. The input keeps its text, so
            // the caret is not moved here.
            if (!android.text.TextUtils.isEmpty(key)) {
                keyword = key;
                searchPage.setVisibility(View.GONE);
                resultView.setVisibility(View.VISIBLE);

                saveHistory(keyword);

                showResult(key);
            }
        } else if (v == clearIcon) {
            // 清空按钮
            searchInput.setText("");
            // Clearing the input returns to the default page. The history and the last result
            // fragment are left untouched.
            searchPage.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
        } else if (v == backButton) {
            // 返回按钮
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_b2b_market_search);

        if (getIntent().getExtras() != null) {
            supplier = (SupplierEntity) getIntent().getExtras().getSerializable("supplierEntity");
        }
        if (supplier == null) {
            CustomToast.makeToast(this, "取不到供应商信息", Toast.LENGTH_SHORT).show();
            finish();
        }
        // The supplier search screen uses the same preferences file and key, so both screens read
        // and write one shared history.
        prefs = getSharedPreferences("login_info", Context.MODE_PRIVATE);
        String savedHistory = prefs.getString("search_history", null);
        if (savedHistory != null) {
            history = savedHistory.split(",");
        }
        searchContainer = (RelativeLayout) findView(R.id.container);
        backButton = findView(R.id.back);
        searchInput = (EditText) findView(R.id.search_input);

        clearIcon = (ImageView) findView(R.id.delete);
        searchButton = (Button) findView(R.id.search);
        searchPage = (DefaultSearchPage) findView(R.id.search_page);
        resultView = findView(R.id.result_view);
        cartLayout = (CartLayout) findView(R.id.cart);
        // The cart bar needs the fragment manager before any clear or checkout click is handled.
        cartLayout.setFragmentManager(getSupportFragmentManager());
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        resultView.setVisibility(View.GONE);
        searchPage.setVisibility(View.VISIBLE);
        searchPage.setOnInputCallback(this);
        searchInput.addTextChangedListener(new KeywordWatcher(this));

        // Hot words are fetched asynchronously and delivered to MarketHotWordsCallback with this
        // activity.
        ApiService.getRecommendGoods(new MarketHotWordsCallback(this));
        searchPage.showHistory(history);
        // Registration lets onEventMainThread receive cart changes until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(CartChangedEvent event) {
        LogUtil.logWarning(getClass().getSimpleName(), "CartChangedEvent");
        // EventBus calls methods named onEventMainThread on the main thread, so the views can be
        // updated directly here.
        cartLayout.refresh();
    }

}
