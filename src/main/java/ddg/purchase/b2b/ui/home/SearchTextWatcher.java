/*
 * Text watcher for the search input. It shows the clear button and keeps the cursor at the end
 * while there is text, and brings back the search page when the trimmed text is empty.
 */
package ddg.purchase.b2b.ui.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

final class SearchTextWatcher implements TextWatcher {

	private SearchFragment fragment;

	SearchTextWatcher(SearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field rather than s, and trims it, so text of only spaces counts as empty and
		// hides the results.
		String searchText = this.fragment.searchInput.getText().toString().trim();
		if (android.text.TextUtils.isEmpty(searchText)) {
			this.fragment.searchPage.setVisibility(View.VISIBLE);
			this.fragment.resultContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (this.fragment.searchInput.getText().length() > 0) {
			this.fragment.clearButton.setVisibility(View.VISIBLE);
			this.fragment.moveCursorToEnd();
		} else {
			this.fragment.clearButton.setVisibility(View.GONE);
		}
	}
}
