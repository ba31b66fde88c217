/*
 * Search screen for a supplier: a search page shows hot words and saved history, and a submitted
 * query swaps that page for a result area holding a CartGoodsFragment. History is a comma-joined
 * string under search_history in the login_info preferences. It is loaded in onCreate, shown in
 * onActivityCreated after hot words are requested, rewritten on each search and cleared by
 * onDismiss. SearchTextWatcher and HotGoodsHandler use the package-visible view fields, which
 * exist only after onViewCreated.
 */
package ddg.purchase.b2b.ui.home;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.Editable;
import android.text.Selection;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ddg.purchase.b2b.R;
import ddg.purchase.b2b.entity.SupplierEntity;
import ddg.purchase.b2b.ui.widget.DefaultSearchPage;
import ddg.purchase.b2b.ui.widget.OnInputCallback;
import ddg.purchase.b2b.util.ApiService;
import ddg.purchase.b2b.util.CommonUtils;

public final class SearchFragment extends OrderBaseFragment
				implements View.OnClickListener, OnInputCallback {

	public RelativeLayout bannerLayout;
	private Button searchButton;
	DefaultSearchPage searchPage;

	private String query;

	/** 搜索历史记录 */
	private String[] history;
	/**
	 * Joined form of history as written to preferences; it is null until the first save in this
	 * instance and again after onDismiss.
	 */
	private StringBuilder historyBuilder;
	private SharedPreferences prefs;

	EditText searchInput;
	ImageView clearButton;
	/**
	 * Toggled together with searchPage, so exactly one of the two is visible after each handler in
	 * this class.
	 */
	View resultContainer;

	private FragmentManager fragmentManager;
	private SupplierEntity supplier;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fragmentManager = getChildFragmentManager();
		Bundle bundle = getArguments();
		if (bundle != null) {
			this.supplier = (SupplierEntity) bundle.getSerializable("supplierEntity");
		}
		this.prefs = getActivity().getSharedPreferences("login_info", Context.MODE_PRIVATE);
		String savedHistory = this.prefs.getString("search_history", null);
		if (savedHistory != null) {
			// A stored "a,b" becomes {"a","b"}, so a query that contains a comma comes back as two
			// separate entries.
			this.history = savedHistory.split(",");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_search, container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		this.bannerLayout = (RelativeLayout) findView(R.id.bannerLayout);

		this.searchInput = (EditText) findView(R.id.searchInput);
		this.clearButton = (ImageView) findView(R.id.clearButton);
		this.searchButton = (Button) findView(R.id.searchButton);
		this.searchPage = (DefaultSearchPage) findView(R.id.searchPage);
		this.resultContainer = findView(R.id.resultContainer);

		this.searchButton.setOnClickListener(this);
		this.clearButton.setOnClickListener(this);

		// initially, show the search page, hide the results
		this.resultContainer.setVisibility(View.GONE);
		this.searchPage.setVisibility(View.VISIBLE);
		this.searchPage.setOnInputCallback(this);
		this.searchInput.addTextChangedListener(new SearchTextWatcher(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Hot words arrive later through HotGoodsHandler, while history is shown at once; a null
		// history is passed to showHistory as is.
		ApiService.getRecommendGoods(new HotGoodsHandler(this));
		this.searchPage.showHistory(this.history);
	}

	private void showResults(String searchText) {
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		// Each search adds a new result fragment with its own back-stack entry, so pressing back
		// removes the latest results first.
		CartGoodsFragment resultFragment = new CartGoodsFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("supplierEntity", this.supplier);
		bundle.putString("search_str", searchText);
		resultFragment.setArguments(bundle);
		fragmentTransaction.add(R.id.fragment_container, resultFragment);
		fragmentTransaction.addToBackStack(null);
		fragmentTransaction.commit();
	}

	/**
	 * Puts the caret after the last character, both after text is set in code and on every
	 * non-empty text change.
	 */
	final void moveCursorToEnd() {
		Editable editable = this.searchInput.getText();
		Selection.setSelection(editable, editable.length());
	}

	private void saveHistory(String query) {
		if (this.history != null) {
			// The builder from joinWithFirst becomes the stored string, and splitting it on commas
			// rebuilds the array, so memory and storage hold the same list.
			this.historyBuilder = CommonUtils.joinWithFirst(this.history, query);
			this.history = this.historyBuilder.toString().split(",");
		} else {
			this.historyBuilder = new StringBuilder();
			this.historyBuilder.append(query);
			this.history = new String[] { query };
		}
		this.prefs.edit().putString("search_history", this.historyBuilder.toString()).commit();
		this.searchPage.showHistory(this.history);
	}

	@Override
	public void onClick(View v) {
		if (v == this.searchButton) {
			// Trimmed, so input made only of spaces starts no search.
			String searchText = this.searchInput.getText().toString().trim();
			if (!android.text.TextUtils.isEmpty(searchText)) {
				this.query = searchText;
				this.searchPage.setVisibility(View.GONE);
				this.resultContainer.setVisibility(View.VISIBLE);
				saveHistory(this.query);
				showResults(this.query);
			}
		} else if (v == this.clearButton) {
			// Setting empty text also fires SearchTextWatcher, which hides the clear button.
			this.searchInput.setText("");
			this.searchPage.setVisibility(View.VISIBLE);
			this.resultContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onTextSubmitted(String text) {
		if (!android.text.TextUtils.isEmpty(text)) {
			this.query = text;
			// Unlike the button path, this text is not trimmed. Setting it fires
			// SearchTextWatcher, which already moves the cursor for non-empty text.
			this.searchInput.setText(this.query);
			this.searchPage.setVisibility(View.GONE);
			this.resultContainer.setVisibility(View.VISIBLE);
			saveHistory(this.query);
			showResults(this.query);
			moveCursorToEnd();
		}
	}

	@Override
	public void onDismiss() {
		// History is cleared in memory, in preferences and on screen; in SharedPreferences,
		// putString with null removes the key.
		this.history = null;
		this.historyBuilder = null;
		this.prefs.edit().putString("search_history", null).commit();
		this.searchPage.showHistory(this.history);
	}
}
