/*
 * Keeps PowerfulEditText's end drawable in step with its content: in mode 0 the clear button shows
 * only while the text is non-empty. PowerfulEditText registers it in its constructor, but only
 * when an end drawable exists.
 */
package ddg.purchase.b2b.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;

final class ClearButtonWatcher implements TextWatcher {
    private PowerfulEditText editText;

    ClearButtonWatcher(PowerfulEditText editText) {
        this.editText = editText;
    }

    @Override public final void afterTextChanged(Editable editable) {
        TextWatcher textWatcher = null;
        if (textWatcher != null) {
            textWatcher.afterTextChanged(editable);
        }
    }

    @Override public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        TextWatcher textWatcher = null;
        if (textWatcher != null) {
            textWatcher.beforeTextChanged(charSequence, start, count, after);
        }
    }

    @Override public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (editText.mode == 0) {
            // The length is checked without trimming, so text made only of spaces still shows the
            // button, unlike the constructor's trimmed check.
            editText.setEndDrawableVisible(charSequence.length() > 0);
        }
        TextWatcher textWatcher = null;
        if (textWatcher != null) {
            textWatcher.onTextChanged(charSequence, start, before, count);
        }
    }
}
