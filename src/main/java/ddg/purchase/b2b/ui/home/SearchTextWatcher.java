package ddg.purchase.b2b.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

	private SearchFragment mf;

	SearchTextWatcher(SearchFragment fragment) {
		this.mf = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		String searchText = this.mf.searchInput.getText().toString().trim();
		if (android.text.TextUtils.isEmpty(searchText)) {
			this.mf.searchPage.setVisibility(View.VISIBLE);
			this.mf.resultContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (this.mf.searchInput.getText().length() > 0) {
			this.mf.clearButton.setVisibility(View.VISIBLE);
			this.mf.moveCursorToEnd();
		} else {
			this.mf.clearButton.setVisibility(View.GONE);
		}
	}
}
