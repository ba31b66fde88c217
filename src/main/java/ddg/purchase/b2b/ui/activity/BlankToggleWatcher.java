package ddg.purchase.b2b.ui.activity;

import android.text.Editable;
import android.view.View;

import ddg.purchase.b2b.listener.SimpleTextWatcher;

/**
 * Shows the clear icon only when the password input has a character that is not whitespace.
 */
final class BlankToggleWatcher extends SimpleTextWatcher {
    private CheckPhoneActivity activity;

    BlankToggleWatcher(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    // 当输入改变之后决定清空符号是否显示
    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the password input, not the edited text passed in, so it fits that field.
        CharSequence s = activity.passwordInput.getText().toString();
        boolean isBlank;
        if (s == null || s.length() == 0) {
            isBlank = true;
        } else {
            // Blank until a non-whitespace character is found; "  " stays blank and " a" does not.
            isBlank = true;
            for (int i = 0, l = s.length(); i < l; i++) {
                if (!Character.isWhitespace(s.charAt(i))) {
                    isBlank = false;
                    break;
                }
            }
        }
        if (!isBlank) {
            activity.clearIcon.setVisibility(View.VISIBLE);
        } else {
            activity.clearIcon.setVisibility(View.GONE);
        }
        // Also refreshes the submit button, like SubmitEnableWatcher.
        activity.submitView.setEnabled(activity.isInputComplete());
    }
}
