/*
 * Searches suppliers by keyword. A default page with history and hot words is shown until a
 * keyword is submitted from the page or the search button; the content area is then replaced by a
 * SupplierListFragment for that keyword. History is a comma-joined string under "search_history"
 * in the "login_info" preferences, which the goods search screen also uses. New keywords are
 * merged with joinWithFirst, and onDismiss clears the stored history.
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

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.ui.home.SupplierListFragment;
import ddg.purchase.b2b.ui.widget.DefaultSearchPage;
import ddg.purchase.b2b.ui.widget.OnInputCallback;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;

/**
 * 搜索供应商。
 */
public class B2BSupplierSearchActivity extends BaseActivity implements View.OnClickListener, OnInputCallback {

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
     * 显示搜索结果
     */
    private void showResult(String key) {
        // Each search creates a new fragment, and replace keeps only one in R.id.content.
        SupplierListFragment fragment = SupplierListFragment.newInstance(key);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    /**
     * 保存历史记录
     */
    private void saveHistory(String key) {
        if (history != null) {
            // joinWithFirst builds the joined history with the new key, and the result is split
            // back on commas. A keyword containing a comma becomes several entries.
            historyBuilder = CommonUtils.joinWithFirst(history, key);
            history = historyBuilder.toString().split(",");
        } else {
            historyBuilder = new StringBuilder();
            historyBuilder.append(key);
            history = new String[]{key};
        }

        // commit writes synchronously before the page redraws the list.
        prefs.edit().putString("search_history", historyBuilder.toString()).commit();
        searchPage.showHistory(history);
    }

    final void moveCursorToEnd() {
        Editable editable = searchInput.getText();
        // Places the caret after the last character once setText has replaced the input.
        Selection.setSelection(editable, editable.length());
    }

    @Override
    public final void onTextSubmitted(String keyword) {
        // Null or empty keywords are ignored, and the keyword is used without trimming.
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
        historyBuilder = null;
        history = null;
        // Storing null removes the key; showHistory then receives null.
        prefs.edit().putString("search_history", null).commit();
        searchPage.showHistory(history);
    }

    @Override
    public void onClick(View v) {
        if (v == searchButton) {
            // 搜索按钮
            String key = searchInput.getText().toString().trim();
            // Trimmed input is used, so whitespace-only input is ignored and the input text is
            // left as typed.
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
            // Clearing the input only switches back to the default page. The history and the last
            // result stay as they were.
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

        setContentView(R.layout.activity_supplier_search);

        // The preferences file and key match the goods search screen, so both screens share one
        // history list.
        prefs = getSharedPreferences("login_info", Context.MODE_PRIVATE);
        String savedHistory = prefs.getString("search_history", null);
        // Missing history leaves the array null, which showHistory is then given.
        if (savedHistory != null) {
            history = savedHistory.split(",");
        }

        backButton = findView(R.id.back);
        searchInput = (EditText) findView(R.id.search_input);
        clearIcon = (ImageView) findView(R.id.delete);
        searchButton = (Button) findView(R.id.search);
        searchPage = (DefaultSearchPage) findView(R.id.search_page);
        resultView = findView(R.id.result_view);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        resultView.setVisibility(View.GONE);
        searchPage.setVisibility(View.VISIBLE);
        searchPage.setOnInputCallback(this);
        // SupplierKeywordWatcher receives this activity to react to edits in the keyword input.
        searchInput.addTextChangedListener(new SupplierKeywordWatcher(this));

        // Hot words load asynchronously through SupplierHotWordsCallback while the saved history
        // is shown right away.
        ApiService.getRecommendGoods(new SupplierHotWordsCallback(this));
        searchPage.showHistory(history);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
