package ddg.purchase.b2b.ui.activity;

import android.text.Editable;
import android.view.View;

import ddg.purchase.b2b.listener.SimpleTextWatcher;

/**
 * Shows the captcha image only when the code input has a character that is not whitespace.
 */
final class BlankToggleWatcher extends SimpleTextWatcher {
    private CheckPhoneActivity activity;

    BlankToggleWatcher(CheckPhoneActivity activity) {
        this.activity = activity;
    }

    // 当输入改变之后决定清空符号是否显示
    @Override
    public final void afterTextChanged(Editable editable) {
        // Reads the code input, not the edited text passed in, so it fits that field.
        CharSequence s = activity.codeInput.getText().toString();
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
            activity.captchaImage.setVisibility(View.VISIBLE);
        } else {
            activity.captchaImage.setVisibility(View.GONE);
        }
        // Also refreshes the send button, like SubmitEnableWatcher.
        activity.sendCodeView.setEnabled(activity.isInputComplete());
    }
}
