package ddg.purchase.b2b.ui.activity;

import android.text.Editable;
import android.view.View;

import ddg.purchase.b2b.listener.SimpleTextWatcher;

/**
 * Shows the clear icon while there is input, and the start page again once the input is empty.
 */
final class SupplierKeywordWatcher extends SimpleTextWatcher {
    private B2BSupplierSearchActivity activity;

    SupplierKeywordWatcher(B2BSupplierSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed input that is empty brings back the start page, even though the clear icon may
        // still show.
        if (android.text.TextUtils.isEmpty(activity.searchInput.getText().toString().trim())) {
            activity.searchPage.setVisibility(View.VISIBLE);
            activity.resultView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Checks the untrimmed length, so whitespace alone keeps the clear icon visible.
        activity.clearIcon.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
